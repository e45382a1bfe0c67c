/*
 * Scales the views at rate 1.0, then makes scvtest fill the screen and imageview1 span its width,
 * both pinned to the left edge.
 */
package b4a.Contabilon.designerscripts;

public class LS_telalancamento{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Replaces the 0.3 rate, so scaleAll uses 1.0.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("scvtest").vw.setLeft((int)((0.5d*width) - views.get("scvtest").vw.getWidth() / 2));
 views.get("scvtest").vw.setWidth((int)((1d*width)));
 views.get("scvtest").vw.setHeight((int)((1d*height)));
 // This left of 0 replaces the centred value computed before the width change, so the view ends
 // flush with the left edge.
 views.get("scvtest").vw.setLeft((int)(0));
 views.get("imageview1").vw.setLeft((int)((0.5d*width) - views.get("imageview1").vw.getWidth() / 2));
 views.get("imageview1").vw.setWidth((int)((1d*width)));
 views.get("imageview1").vw.setLeft((int)(0));
}
}
