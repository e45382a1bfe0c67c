// Stand-in for the B4A runtime's SeekBarWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected View createView(Context context) {
		return new SeekBar(context);
	}
}
