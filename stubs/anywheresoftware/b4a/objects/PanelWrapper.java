// Stand-in for the panel wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A BALayout (absolute layout) holding child views at given positions. Raises eventName + "_click"
 * and eventName + "_touch"(action, x, y) when the module has those subs. As a BA.IterableList it
 * gives its child views.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    public static final int TOUCH_ACTION_DOWN = 0;
    public static final int TOUCH_ACTION_UP = 1;
    public static final int TOUCH_ACTION_MOVE = 2;

    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        attachTouch();
    }

    /** Adds a view (a View passed as Object) at left/top with the given size in pixels. */
    public void AddView(Object view, int left, int top, int width, int height) {
        getObject().addView((View) view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Number of child views. */
    @Override
    public int getSize() {
        return getObject().getChildCount();
    }

    /** The child view at the index. */
    @Override
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
}
