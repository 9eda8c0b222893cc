// Stand-in for the List collection (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A list of objects over java.util.ArrayList; it must be initialized before use. */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

    /** Starts a new empty list. */
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    /** Adds all items of the other list. */
    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }

    public void Clear() {
        getObject().clear();
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    /** The index of the first item equal to the value, or -1. */
    public int IndexOf(Object value) {
        return getObject().indexOf(value);
    }

    /** Sorts numbers by value and everything else by its string form. */
    public void Sort(boolean ascending) {
        Comparator<Object> order = (a, b) -> {
            if (a instanceof Number && b instanceof Number)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return String.valueOf(a).compareTo(String.valueOf(b));
        };
        Collections.sort(getObject(), ascending ? order : order.reversed());
    }
}
