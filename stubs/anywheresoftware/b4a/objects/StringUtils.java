// Stand-in for StringUtils (B4A library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

/** Text measuring for labels. */
public class StringUtils {

    /**
     * The height in pixels that the TextView (passed as Object) needs to show the text at its
     * current width (its layout params width, else its laid-out width), font and size, paddings
     * included.
     */
    public int MeasureMultilineTextHeight(Object textView, CharSequence text) {
        TextView view = (TextView) textView;
        if (text == null)
            text = "";
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null && lp.width >= 0 ? lp.width : view.getWidth();
        int available = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), available)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
        return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
