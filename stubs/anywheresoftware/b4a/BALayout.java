// Stand-in for the B4A runtime's BALayout: the absolute-position panel that every activity and
// panel of the generated code is built on.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
}
