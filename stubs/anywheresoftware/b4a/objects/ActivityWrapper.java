// Stand-in for the B4A runtime's ActivityWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity as the generated code sees it: its root panel. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		this.eventName = name;
		object = ba.vg;
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutLoader.load(object, name, ba);
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		object.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveViewAt(int index) {
		object.removeViewAt(index);
	}

	public int getNumberOfViews() {
		return object.getChildCount();
	}
}
