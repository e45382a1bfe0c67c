// Stand-in for the B4A runtime's WebViewWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected View createView(Context context) {
		return new WebView(context);
	}

	/** Shows the html, with the app's assets as its base. */
	public void LoadHtml(String html) {
		object.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
