// Stand-in for the wrapper of any view (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps a view of any kind; the code fills it through setObject or ConvertToWrapper. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
