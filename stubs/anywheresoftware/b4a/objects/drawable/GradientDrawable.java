// Stand-in for the gradient drawable wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Holds an android.graphics.drawable.GradientDrawable. */
public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {

    /** A gradient through the colours in the given direction. */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
