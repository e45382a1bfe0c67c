// Stand-in for the B4A runtime's PanelWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		object.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutLoader.load(object, name, ba);
	}

	public int getNumberOfViews() {
		return object.getChildCount();
	}
}
