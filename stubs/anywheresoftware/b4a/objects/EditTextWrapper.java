// Stand-in for the edit text wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * A single-line EditText. Raises eventName + "_textchanged"(old, new) and
 * eventName + "_focuschanged"(hasFocus) when the module has those subs.
 */
public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {

    @Override
    protected EditText createView(Context context) {
        EditText view = new EditText(context);
        view.setSingleLine(true);
        return view;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText view = getObject();
        final String textChanged = eventName + "_textchanged";
        if (ba.subExists(textChanged)) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(view, textChanged, old, s.toString());
                }
            });
        }
        final String focusChanged = eventName + "_focuschanged";
        if (ba.subExists(focusChanged))
            view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(view, focusChanged, hasFocus));
    }
}
