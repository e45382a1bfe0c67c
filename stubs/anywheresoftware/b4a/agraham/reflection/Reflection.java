// Stand-in for the Reflection library, written from the generated code's calls: methods, fields
// and objects reached by name on Target. Type names are Java's, with java.lang.int and the like
// for the primitive types; a primitive argument may be given as text.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return BA.applicationContext;
	}

	public Object GetActivity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] {arg}, new String[] {type});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] {arg1, arg2}, new String[] {type1, type2});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, types == null ? new String[0] : types);
	}

	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	public Object CreateObject(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[args.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = type(types[i]);
			values[i] = classes[i].isPrimitive() && args[i] instanceof String ? parse(classes[i], (String) args[i]) : args[i];
		}
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(name, classes);
				m.setAccessible(true);
				return m.invoke(target, values);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return cls.getMethod(name, classes).invoke(target, values);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			case "java.lang.boolean": return boolean.class;
			// Only five primitive names are mapped here, so java.lang.byte, java.lang.char and
			// java.lang.short go on to Class.forName and throw ClassNotFoundException in this
			// stub, while the Reflection library accepts them as the byte, char and short types.
			default: return Class.forName(name);
		}
	}

	private static Object parse(Class<?> c, String s) {
		if (c == int.class) return Integer.parseInt(s);
		if (c == long.class) return Long.parseLong(s);
		if (c == float.class) return Float.parseFloat(s);
		if (c == double.class) return Double.parseDouble(s);
		return Boolean.parseBoolean(s);
	}
}
