// Stand-in for the B4A runtime's ScrollViewWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/** A vertical scroll view holding one panel. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected View createView(Context context) {
		return new ScrollView(context);
	}

	public PanelWrapper getPanel() {
		if (object.getChildCount() == 0) {
			object.addView(new BALayout(object.getContext()), new FrameLayout.LayoutParams(
					Math.max(getWidth(), 0), Math.max(getHeight(), 0)));
		}
		PanelWrapper p = new PanelWrapper();
		p.setObject(object.getChildAt(0));
		return p;
	}
}
