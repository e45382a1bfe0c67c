/*
 * Scales the views at rate 1.0, makes panel1 full width, 1.2 screens tall and flush left, and
 * centres panel2, panel3, the login button and its image, with the two panels at 90% width.
 */
package b4a.Contabilon.designerscripts;

public class LS_telaloginpanel{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("panel1").vw.setLeft((int)((0.5d*width) - views.get("panel1").vw.getWidth() / 2));
 // The left of 0 replaces the centred value just computed from the old width.
 views.get("panel1").vw.setLeft((int)(0));
 views.get("panel1").vw.setWidth((int)((1d*width)));
 views.get("panel1").vw.setHeight((int)((1.2d*height)));
 views.get("panel2").vw.setWidth((int)((0.9d*width)));
 views.get("panel2").vw.setLeft((int)((0.5d*width) - views.get("panel2").vw.getWidth() / 2));
 views.get("panel3").vw.setWidth((int)((0.9d*width)));
 // The fixed left of 17 is replaced by the centring on the next line: at width 720, a 648-wide
 // panel ends at left 36.
 views.get("panel3").vw.setLeft((int)(17));
 views.get("panel3").vw.setLeft((int)((0.5d*width) - views.get("panel3").vw.getWidth() / 2));
 views.get("btnlogin").vw.setLeft((int)((0.5d*width) - views.get("btnlogin").vw.getWidth() / 2));
 views.get("imgbtnlogin").vw.setLeft((int)((0.5d*width) - views.get("imgbtnlogin").vw.getWidth() / 2));
}
}
