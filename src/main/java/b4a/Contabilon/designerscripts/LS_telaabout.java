/*
 * Scales every view in the about layout, then stretches pnlabout to full screen width and centres
 * it on both axes, and centres lblaboutlanguage1 horizontally.
 */
package b4a.Contabilon.designerscripts;

public class LS_telaabout{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// This rate replaces the 0.3 set just before, so scaleAll runs at 0.5.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("pnlabout").vw.setWidth((int)((1d*width)));
 views.get("pnlabout").vw.setLeft((int)((0.5d*width) - views.get("pnlabout").vw.getWidth() / 2));
 // The height is not changed here, so the scaled height is centred: screen height 1280 and panel
 // 600 give top 340.
 views.get("pnlabout").vw.setTop((int)((0.5d*height) - views.get("pnlabout").vw.getHeight() / 2));
 views.get("lblaboutlanguage1").vw.setLeft((int)((0.5d*width) - views.get("lblaboutlanguage1").vw.getWidth() / 2));
}
}
