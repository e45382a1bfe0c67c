// Stand-in for the B4A runtime's TextView wrappers (labels, buttons, fields), written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return object.getText().toString();
	}

	public void setText(Object text) {
		object.setText(String.valueOf(text));
	}

	public void setTextColor(int color) {
		object.setTextColor(color);
	}
}
