// Stand-in for the B4A runtime's LabelWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected View createView(Context context) {
		return new TextView(context);
	}
}
