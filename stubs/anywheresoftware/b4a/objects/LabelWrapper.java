// Stand-in for the label wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A TextView with 15 sp text, placed at the top left as a plain TextView places it. */
public class LabelWrapper extends ViewWrapper.TextViewWrapper<TextView> {

    @Override
    protected TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(15);
        view.setGravity(Gravity.LEFT | Gravity.TOP);
        return view;
    }
}
