// Part of the B4A runtime stand-in: LoadLayout of activities and panels. Inflates
// res/layout/<name>.xml into the panel, binds each view to the module's field _<id>, wires its
// events under its id and runs the layout's designer script.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

class LayoutLoader {
	static void load(ViewGroup parent, String name, BA ba) throws Exception {
		Context c = ba.context;
		String lname = name.toLowerCase(BA.cul);
		// Looks the layout up as an Android XML resource under its lower-case name; the B4A
		// runtime reads the designer's .bal file from the assets instead, so here a layout exists
		// only if a res/layout file of that name does.
		int id = c.getResources().getIdentifier(lname, "layout", c.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
		ArrayList<View> all = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			collect(v, all);
		}
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (View v : all) {
			String vname = c.getResources().getResourceEntryName(v.getId());
			Field f = field(target.getClass(), "_" + vname);
			ViewWrapper<?> w;
			if (f != null && ViewWrapper.class.isAssignableFrom(f.getType()))
				w = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
			else if (v instanceof CompoundButton)
				w = new CompoundButtonWrapper.CheckBoxWrapper();
			else if (v instanceof Spinner)
				w = new SpinnerWrapper();
			else
				w = new ViewWrapper<View>();
			w.setObject(v);
			w.innerInitialize(ba, vname, true);
			if (f != null && f.getType().isInstance(w))
				f.set(Modifier.isStatic(f.getModifiers()) ? null : target, w);
			views.put(vname, new ViewWrapperAndAnchor(w));
		}
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		int width = size(parent.getLayoutParams() == null ? 0 : parent.getLayoutParams().width, ba.vg == null ? 0 : ba.vg.getWidth(), dm.widthPixels);
		int height = size(parent.getLayoutParams() == null ? 0 : parent.getLayoutParams().height, ba.vg == null ? 0 : ba.vg.getHeight(), dm.heightPixels);
		LayoutBuilder.screenRatio = Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density) / Math.hypot(320, 480);
		try {
			Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + lname);
			Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			m.invoke(null, views, width, height, dm.density);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		}
	}

	private static int size(int own, int activity, int screen) {
		return own > 0 ? own : activity > 0 ? activity : screen;
	}

	private static void collect(View v, ArrayList<View> all) {
		if (v.getId() != View.NO_ID)
			all.add(v);
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), all);
		}
	}

	private static Field field(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
