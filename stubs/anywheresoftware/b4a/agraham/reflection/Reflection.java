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
	 * Calls the public method of Target with one parameter of the given type ("java.lang.int" and so
	 * on for primitives); arg is the value as text.
	 */
	public Object RunMethod2(String method, String arg, String type) {
		Class<?> c = typeOf(type);
		return invoke(Target.getClass(), Target, method, new Object[] { fromString(arg, c) }, new Class<?>[] { c });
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

	private static Class<?> typeOf(String type) {
		switch (type) {
		case "java.lang.int":
			return int.class;
		case "java.lang.long":
			return long.class;
		case "java.lang.float":
			return float.class;
		case "java.lang.double":
			return double.class;
		case "java.lang.boolean":
			return boolean.class;
		case "java.lang.short":
			return short.class;
		case "java.lang.byte":
			return byte.class;
		case "java.lang.char":
			return char.class;
		default:
			try {
				return Class.forName(type);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static Object fromString(String s, Class<?> c) {
		if (c == int.class)
			return (int) Double.parseDouble(s);
		if (c == long.class)
			return (long) Double.parseDouble(s);
		if (c == float.class)
			return Float.parseFloat(s);
		if (c == double.class)
			return Double.parseDouble(s);
		if (c == boolean.class)
			return Boolean.parseBoolean(s);
		if (c == short.class)
			return (short) Double.parseDouble(s);
		if (c == byte.class)
			return (byte) Double.parseDouble(s);
		if (c == char.class)
			return s.charAt(0);
		return s;
	}
}
