// Stand-in for the exception wrapper (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Holds an exception (Common.LastException). */
public class B4AException extends AbsObjectWrapper<Exception> {

    /** The exception's message, or its class name when it has none. */
    public String getMessage() {
        Exception e = getObject();
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
