/*
 * Scales the views at rate 0.3, then makes imageview1 and scrollview1 span the screen width, with
 * scrollview1 given a height equal to that width.
 */
package b4a.Contabilon.designerscripts;

public class LS_telaboletosincluir{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Set after scaleAll, so the views above keep their 0.3 scaling.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
 views.get("imageview1").vw.setWidth((int)((1d*width)));
 views.get("scrollview1").vw.setWidth((int)((1d*width)));
 views.get("scrollview1").vw.setHeight((int)((1d*width)));
}
}
