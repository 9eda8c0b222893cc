// Stand-in for the wrapper base class (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

/** Holds the wrapped object; equality and text follow the wrapped object. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    /** The wrapped object; a wrapper that holds none is an error to use. */
    @Override
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    @Override
    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o into w and returns w; the caller casts the result to w's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object ConvertToWrapper(ObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other instanceof AbsObjectWrapper)
            other = ((AbsObjectWrapper<?>) other).object;
        return object == null ? other == null : object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        if (object == null)
            return "(" + getClass().getSimpleName() + ") Not initialized";
        return object.toString();
    }
}
