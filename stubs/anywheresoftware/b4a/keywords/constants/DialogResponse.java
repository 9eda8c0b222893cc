// Stand-in for the dialog result constants (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** The button that closed a modal dialog (the values of DialogInterface.BUTTON_*). */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
