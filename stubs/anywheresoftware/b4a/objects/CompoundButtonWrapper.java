// Stand-in for the B4A runtime's CompoundButtonWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	/** A check box raising <event>_CheckedChange(checked). */
	public static class CheckBoxWrapper extends TextViewWrapper<CompoundButton> {
		@Override
		protected View createView(Context context) {
			return new CheckBox(context);
		}

		@Override
		public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
			super.innerInitialize(ba, eventName, keepOldObject);
			if (ba.subExists(eventName + "_checkedchange")) {
				object.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton b, boolean checked) {
						ba.raiseEvent(object, eventName + "_checkedchange", checked);
					}
				});
			}
		}

		public boolean getChecked() {
			return object.isChecked();
		}

		public void setChecked(boolean checked) {
			object.setChecked(checked);
		}
	}
}
