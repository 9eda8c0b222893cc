// Stand-in for the key code constants (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

/** Key codes as passed to activity_keypress. */
public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
