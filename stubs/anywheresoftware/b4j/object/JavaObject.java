// Stand-in for JavaObject (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Calls public methods of the wrapped object by name.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

	/**
	 * Calls the public method with this name and as many parameters as args; boxed numbers and
	 * booleans go to primitive parameters.
	 */
	public Object RunMethod(String method, Object[] args) {
		Object o = getObject();
		if (args == null)
			args = new Object[0];
		for (Method m : o.getClass().getMethods()) {
			if (!m.getName().equals(method) || m.getParameterTypes().length != args.length || !fits(m, args))
				continue;
			try {
				m.setAccessible(true);
				return m.invoke(o, args);
			} catch (java.lang.reflect.InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("Method not found: " + method);
	}

	private static boolean fits(Method m, Object[] args) {
		Class<?>[] types = m.getParameterTypes();
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive())
				t = java.lang.invoke.MethodType.methodType(t).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
