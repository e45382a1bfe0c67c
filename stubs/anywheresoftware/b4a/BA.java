// Stand-in for the B4A runtime's BA (written from the generated code's calls): keeps a module's
// subs and raises its events on them, on Android's own classes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Every activity that made a BA, so that ExitApplication can finish them. */
	public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
		public Exception lastException;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String className;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;

	public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
		this.context = context;
		this.vg = vg;
		this.className = cls;
		this.eventsTarget = null;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			activity = null;
			sharedProcessBA = new SharedProcessBA();
		} else {
			activity = (Activity) context;
			activities.add(new WeakReference<Activity>(activity));
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		}
	}

	/** A class module's BA: its subs are invoked on the instance. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String cls) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.className = cls;
		this.eventsTarget = target;
		this.htSubs = htSubs;
		this.sharedProcessBA = parent.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public boolean runHook(String sub, Object target, Object[] args) {
		if (!subExists(sub))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(null, true, sub, false, args == null ? new Object[0] : args));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && eventsTarget == null && sharedProcessBA.isActivityPaused)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean allowDuringPause, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, allowDuringPause, event, false, params);
			}
		});
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	/** Results of activities started for a result reach the listeners that asked; none is registered here. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/** The process BA of a module given as its class, its name or a class instance. */
	public static BA moduleBA(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		try {
			Class<?> cls = component instanceof Class ? (Class<?>) component
					: Class.forName(applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(cul));
			return (BA) cls.getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void LogInfo(String text) {
		android.util.Log.i("B4A", text);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false here; the B4A runtime answers by whether the app runs in its debug shell.
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d))
			return String.valueOf((long) d);
		return String.valueOf(d);
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append("=").append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}
}
