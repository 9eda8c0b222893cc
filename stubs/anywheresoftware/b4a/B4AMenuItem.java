// Stand-in for the menu item record (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item; the activity module turns it into a MenuItem that raises eventName + "_click". */
public class B4AMenuItem {
    public final CharSequence title;
    public final Drawable drawable;
    public final String eventName;
    public final boolean addToBar;

    public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
