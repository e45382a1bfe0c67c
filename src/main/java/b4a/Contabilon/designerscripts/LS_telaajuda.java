/*
 * Scales the help layout's views at rate 0.3, then centres the back button, its image, the help
 * label and the help image horizontally, each at the width scaleAll left it.
 */
package b4a.Contabilon.designerscripts;

public class LS_telaajuda{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // Left is half the screen minus half the view: width 720 and view 200 give 260, and an odd view
 // width loses a pixel to integer division.
 views.get("btnvoltarajuda").vw.setLeft((int)((0.5d*width) - views.get("btnvoltarajuda").vw.getWidth() / 2));
 views.get("imgbtnvoltar").vw.setLeft((int)((0.5d*width) - views.get("imgbtnvoltar").vw.getWidth() / 2));
 views.get("lblajuda").vw.setLeft((int)((0.5d*width) - views.get("lblajuda").vw.getWidth() / 2));
 views.get("imgajuda").vw.setLeft((int)((0.5d*width) - views.get("imgajuda").vw.getWidth() / 2));
}
}
