// Stand-in for the IME library object (B4A library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Shows and hides the soft keyboard through the InputMethodManager. */
public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Hides the keyboard of the activity that ba belongs to. */
    public void HideKeyboard(BA ba) {
        BA activityBA = ba.getActivityBA();
        Activity activity = activityBA != null ? activityBA.activity : null;
        if (activity == null)
            return;
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Focuses the view and shows the keyboard for it. */
    public void ShowKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
