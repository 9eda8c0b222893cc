// Stand-in for the scroll view wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A vertical ScrollView holding one inner panel (a BALayout) whose height is set by the code
 * (getPanel().setHeight); the inner panel is measured at exactly that height.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    /** Creates the scroll view with an inner panel of the given height in pixels. */
    public void Initialize(BA ba, int height) {
        innerHeight = height;
        innerInitialize(ba, "", false);
    }

    @Override
    protected ScrollView createView(Context context) {
        ScrollView scroll = new ScrollView(context);
        BALayout inner = new BALayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null && lp.height >= 0)
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        scroll.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return scroll;
    }

    /** The inner panel. */
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }

    /** Scrolls to the bottom (true) or the top (false). */
    public void FullScroll(boolean bottom) {
        final ScrollView scroll = getObject();
        afterLayout(() -> scroll.fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP));
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    public void setScrollPosition(int position) {
        final ScrollView scroll = getObject();
        afterLayout(() -> scroll.scrollTo(0, position));
    }

    /**
     * The scroll range is known only after layout: runs now when the scroll view is laid out, else
     * once at its next layout.
     */
    private void afterLayout(Runnable action) {
        ScrollView scroll = getObject();
        if (scroll.isLaidOut() && !scroll.isLayoutRequested()) {
            action.run();
            return;
        }
        scroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}
