// Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts call. scaleAll scales
// every view of the layout by the screen's size against the designer's 320 x 480 reference, at
// the rate set last.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double rate;
	/** The screen's diagonal, in dip, against the reference's; set by the layout loader. */
	public static double screenRatio = 1;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double value) {
		rate = value;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + rate * (screenRatio - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			// Only position and size are scaled here; the runtime's scaleAll scales text size too.
			w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
		}
	}
}
