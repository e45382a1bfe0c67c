// Stand-in for the B4A runtime's keywords (Common), written from the generated code's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final File File = new File();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(ba, String.valueOf(message), String.valueOf(title), "OK", "", "", null);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) {
		return anywheresoftware.b4a.Msgbox.show(ba, String.valueOf(message), String.valueOf(title), positive, cancel, negative, icon);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		int w = ba != null && ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
		return (int) (percentage / 100 * w);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		int h = ba != null && ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels;
		return (int) (percentage / 100 * h);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** Finishes every activity; the process itself is left to the host. */
	public static void ExitApplication() {
		for (WeakReference<Activity> w : BA.activities) {
			Activity a = w.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
	}

	/** Starts an activity given as its class, its module name or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(ba.context, (Class<?>) activity);
		else
			i = new Intent(ba.context, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** Calls a sub of another module (its class) or of a class instance. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		return BA.moduleBA(component).raiseEvent(ba, sub);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		// Copies the array into a growable ArrayList, so Add and Remove work on the result and
		// later changes to the array do not show in it; the B4A runtime wraps the array itself in
		// a fixed-size list.
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

}
