// Stand-in for Reflection (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

/**
 * Calls methods by name on Target or on a class.
 */
public class Reflection {
	public Object Target;

	/**
	 * The activity of the module that owns ba.
	 */
	public Object GetActivity(BA ba) {
		return ba.getActivityBA().activity;
	}

	/**
	 * Calls the public method without parameters of Target.
	 */
	public Object RunMethod(String method) {
		return invoke(Target.getClass(), Target, method, new Object[0], new Class<?>[0]);
	}

	/**
	 * Calls the public method of Target with one parameter of the given type ("java.lang.int"); arg is
	 * the value as text.
	 */
	public Object RunMethod2(String method, String arg, String type) {
		return invoke(Target.getClass(), Target, method, new Object[] { (int) Double.parseDouble(arg) },
				new Class<?>[] { typeOf(type) });
	}

	/**
	 * Calls a public static method. args and types may be null for a method without parameters.
	 */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) {
		Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < classes.length; i++)
			classes[i] = typeOf(types[i]);
		try {
			return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, classes);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object invoke(Class<?> c, Object target, String method, Object[] args, Class<?>[] types) {
		try {
			Method m = c.getMethod(method, types);
			// a public method declared by a class that is not public itself
			m.setAccessible(true);
			return m.invoke(target, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The parameter type; the code passes only "java.lang.int".
	 */
	private static Class<?> typeOf(String type) {
		if (type.equals("java.lang.int"))
			return int.class;
		throw new IllegalArgumentException(type);
	}
}
