// Stand-in for the view wrapper base (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Holds an Android view. Positions and sizes live in the view's BALayout.LayoutParams, so they are
 * known before the first layout pass. Events are raised by name on the BA given to Initialize.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by the generated activity code for each new activity layout. */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the view (see createView), then attaches the listeners the module has subs for. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Makes the wrapped view. Each wrapper that is initialised through Initialize overrides it. */
    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    /**
     * Remembers ba and the lower-cased event name; creates a new view unless keepOldObject; sets a
     * click listener when the module has a sub named eventName + "_click".
     */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(createView(ba.context));
        this.ba = ba;
        this.eventName = eventName;
        final T view = getObject();
        final String click = eventName + "_click";
        if (ba.subExists(click))
            view.setOnClickListener(v -> ba.raiseEvent(view, click));
    }

    /** Raises eventName + "_touch"(action, x, y) for panels and the activity when the sub exists. */
    protected void attachTouch() {
        final T view = getObject();
        final BA ba = this.ba;
        final String touch = eventName + "_touch";
        if (ba.subExists(touch)) {
            view.setOnTouchListener((v, event) -> {
                ba.raiseEvent(view, touch, event.getActionMasked(), event.getX(), event.getY());
                return true;
            });
        }
    }

    /** The view's layout params; new BALayout params are created when the view has none yet. */
    protected ViewGroup.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        return lp;
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).left;
        return getObject().getLeft();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).top;
        return getObject().getTop();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = layoutParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    /** The params width; the laid-out width when the params hold MATCH_PARENT / WRAP_CONTENT or are missing. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp != null && lp.width >= 0)
            return lp.width;
        return getObject().getWidth();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = layoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp != null && lp.height >= 0)
            return lp.height;
        return getObject().getHeight();
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = layoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /** Replaces the background with a plain colour. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** Shows the bitmap stretched over the view; null removes the background. */
    public void SetBackgroundImage(Bitmap bitmap) {
        View view = getObject();
        view.setBackground(bitmap == null ? null : new BitmapDrawable(view.getContext().getResources(), bitmap));
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /** Removes the view from its parent, if it has one. */
    public void RemoveView() {
        View view = getObject();
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Moves the view above its siblings (drawn last). */
    public void BringToFront() {
        View view = getObject();
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            view.bringToFront();
            parent.requestLayout();
            parent.invalidate();
        }
    }

    /** Moves the view below its siblings (drawn first). */
    public void SendToBack() {
        View view = getObject();
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(view, 0, lp);
        }
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    /**
     * Text members shared by the label, button, edit text and compound button wrappers. Text sizes
     * are in sp (scaled pixels).
     */
    public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

        /** Strings and spans as they are; other values through BA.ObjectToCharSequence. */
        public void setText(Object text) {
            getObject().setText(text instanceof CharSequence ? (CharSequence) text : BA.ObjectToCharSequence(text));
        }

        public String getText() {
            return getObject().getText().toString();
        }

        public void setTextColor(int color) {
            getObject().setTextColor(color);
        }

        /** Size in sp. */
        public void setTextSize(float size) {
            getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        /** Size in sp. */
        public float getTextSize() {
            TextView view = getObject();
            return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, view.getTextSize(),
                    view.getResources().getDisplayMetrics());
        }

        public void setTypeface(Typeface typeface) {
            getObject().setTypeface(typeface);
        }
    }
}
