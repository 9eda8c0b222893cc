// Stand-in for the wrapper interface (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a;

/** A wrapper around one platform object. */
public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
