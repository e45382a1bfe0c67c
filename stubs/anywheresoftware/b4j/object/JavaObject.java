// Stand-in for the JavaObject library, written from the generated code's calls: methods of the
// activity (or the application's context) called by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject {
	private Object target;

	public void InitializeContext(BA ba) {
		target = ba.activity != null ? ba.activity : BA.applicationContext;
	}

	/** Calls the public method of that name whose parameters take the arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return m.invoke(target, args);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t == int.class)
				t = Integer.class;
			else if (t == boolean.class)
				t = Boolean.class;
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
