// Stand-in for the B4A runtime's ImageViewWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View createView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		object.setImageBitmap(bitmap);
	}
}
