// Stand-in for the button wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** An android.widget.Button; a click raises eventName + "_click". */
public class ButtonWrapper extends ViewWrapper.TextViewWrapper<Button> {

    @Override
    protected Button createView(Context context) {
        Button button = new Button(context);
        button.setStateListAnimator(null); // no lift: buttons lie in the order the code adds views, as panels do
        return button;
    }
}
