/*
 * Scales the views, then pins panel1 to the top-left corner and widens it to the full screen.
 */
package b4a.Contabilon.designerscripts;

public class LS_telaboletosincluirpanel{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Overrides the 0.3 above, so scaleAll scales at rate 1.0.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("panel1").vw.setTop((int)(0));
 views.get("panel1").vw.setLeft((int)(0));
 views.get("panel1").vw.setWidth((int)((1d*width)));
}
}
