// Stand-in for the check box / radio button wrappers (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/** Checked state of a CompoundButton; raises eventName + "_checkedchange"(checked) when the sub exists. */
public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper.TextViewWrapper<T> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final T view = getObject();
        final String checkedChange = eventName + "_checkedchange";
        if (ba.subExists(checkedChange))
            view.setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(view, checkedChange, checked));
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    /** Radio buttons with the same parent form one group: checking one unchecks the others. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context) {
                @Override
                public void setChecked(boolean checked) {
                    super.setChecked(checked);
                    if (checked && getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) getParent();
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            View child = parent.getChildAt(i);
                            if (child != this && child instanceof RadioButton)
                                ((RadioButton) child).setChecked(false);
                        }
                    }
                }
            };
        }
    }
}
