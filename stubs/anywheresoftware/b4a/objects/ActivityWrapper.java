// Stand-in for the activity wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps the activity's BALayout (or any BALayout the code hands over). Raises eventName + "_click"
 * and eventName + "_touch"(action, x, y) when the module has those subs.
 */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    public ActivityWrapper() {
    }

    /** Wraps ba.vg, the layout of the activity that owns ba. */
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    @Override
    protected BALayout createView(Context context) {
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

    /** The layout's width, or the display width while the layout is not measured yet. */
    @Override
    public int getWidth() {
        int width = getObject().getWidth();
        return width != 0 ? width : metrics().widthPixels;
    }

    /** The layout's height, or the display height while the layout is not measured yet. */
    @Override
    public int getHeight() {
        int height = getObject().getHeight();
        return height != 0 ? height : metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return getObject().getContext().getResources().getDisplayMetrics();
    }

    /** The activity that shows this layout: ba.activity, else the layout's context. */
    private Activity activity() {
        if (ba != null && ba.activity != null)
            return ba.activity;
        Context context = getObject().getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public void Finish() {
        Activity activity = activity();
        if (activity != null)
            activity.finish();
    }

    public void setTitle(Object title) {
        Activity activity = activity();
        if (activity != null)
            activity.setTitle(title instanceof CharSequence ? (CharSequence) title : BA.ObjectToCharSequence(title));
    }
}
