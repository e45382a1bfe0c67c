// Stand-in for the B4A runtime's ViewWrapper: the base of every view wrapper, with the position,
// size and click event that the generated code and designer scripts use.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T object;
	protected BA ba;
	protected String eventName;

	public T getObject() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(View view) {
		object = (T) view;
	}

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Makes the view (unless a layout gave it) and wires its events under the event name. */
	@SuppressWarnings("unchecked")
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject)
			object = (T) createView(ba.context);
		if (ba.subExists(eventName + "_click")) {
			object.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(object, eventName + "_click");
				}
			});
		}
	}

	protected View createView(Context context) {
		return new View(context);
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams lp = object.getLayoutParams();
		if (lp == null) {
			lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
			object.setLayoutParams(lp);
		}
		return lp;
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = lp();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : object.getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = lp();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : object.getTop();
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) lp).x = left;
		object.setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) lp).y = top;
		object.setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = lp();
		lp.width = width;
		object.setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = lp();
		lp.height = height;
		object.setLayoutParams(lp);
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		object.setEnabled(enabled);
	}

	public void setColor(int color) {
		object.setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		object.setBackground(drawable);
	}

	public void RemoveView() {
		if (object.getParent() instanceof ViewGroup)
			((ViewGroup) object.getParent()).removeView(object);
	}
}
