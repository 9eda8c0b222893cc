// Stand-in for the activity module interface (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

/** Implemented by every activity module; menu items added before the menu is built are kept by the module. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
