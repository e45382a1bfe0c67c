/*
 * Scales the login layout at rate 0.3, makes imageview1 and scrollview1 span the screen, with
 * scrollview1 also screen-tall, and centres the wait image and its label.
 */
package b4a.Contabilon.designerscripts;

public class LS_telalogin{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Set after scaleAll, so it does not change the scaling above.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
 views.get("imageview1").vw.setWidth((int)((1d*width)));
 views.get("scrollview1").vw.setWidth((int)((1d*width)));
 views.get("scrollview1").vw.setHeight((int)((1d*height)));
 views.get("imageviewwait").vw.setLeft((int)((0.5d*width) - views.get("imageviewwait").vw.getWidth() / 2));
 views.get("lblaguarde").vw.setLeft((int)((0.5d*width) - views.get("lblaguarde").vw.getWidth() / 2));
}
}
