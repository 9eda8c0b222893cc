// Stand-in for the spinner wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * An android.widget.Spinner over a list of strings. A selection made by the user raises
 * eventName + "_itemclick"(position, value); selections made by the code raise nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The index the code selected last (or the platform selects by itself); -1 when empty. */
    private int codeIndex = -1;

    @Override
    protected Spinner createView(Context context) {
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new StringAdapter(context));
        return spinner;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        codeIndex = -1;
        final Spinner spinner = getObject();
        final String itemClick = eventName + "_itemclick";
        if (ba.subExists(itemClick)) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == codeIndex)
                        return;
                    codeIndex = position;
                    ba.raiseEvent(spinner, itemClick, position, adapter().getItem(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private StringAdapter adapter() {
        return (StringAdapter) getObject().getAdapter();
    }

    public void Add(String item) {
        adapter().add(item);
        selectFirstIfNone();
    }

    /** Adds every item of the list as a string. */
    public void AddAll(List items) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < items.getSize(); i++)
            strings.add(BA.ObjectToString(items.Get(i)));
        adapter().addAll(strings);
        selectFirstIfNone();
    }

    /** An empty spinner selects its first item once it has items, as the platform does at layout. */
    private void selectFirstIfNone() {
        if (getObject().getSelectedItemPosition() < 0 && adapter().getCount() > 0)
            setSelectedIndex(0);
    }

    public void Clear() {
        adapter().clear();
        codeIndex = -1;
        getObject().setSelection(-1);
    }

    public int IndexOf(String item) {
        return adapter().getPosition(item);
    }

    /** The selected string, or "" when nothing is selected. */
    public String getSelectedItem() {
        int index = getSelectedIndex();
        return index < 0 || index >= adapter().getCount() ? "" : adapter().getItem(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        codeIndex = index;
        getObject().setSelection(index);
    }

    /** Text size of the items in sp. */
    public void setTextSize(float size) {
        adapter().textSize = size;
        adapter().notifyDataSetChanged();
    }

    /** Shows the strings in the platform's spinner rows at the set text size. */
    private static class StringAdapter extends ArrayAdapter<String> {
        float textSize;

        StringAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_item, new ArrayList<>());
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return sized(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return sized(super.getDropDownView(position, convertView, parent));
        }

        private View sized(View view) {
            if (textSize > 0 && view instanceof TextView)
                ((TextView) view).setTextSize(textSize);
            return view;
        }
    }
}
