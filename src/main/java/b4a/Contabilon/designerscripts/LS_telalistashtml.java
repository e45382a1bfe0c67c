/*
 * Scales the views at rate 0.3, then moves webviewmenu to the left edge and widens pnlsetup to the
 * full screen.
 */
package b4a.Contabilon.designerscripts;

public class LS_telalistashtml{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("webviewmenu").vw.setLeft((int)((0.5d*width) - views.get("webviewmenu").vw.getWidth() / 2));
 // Replaces the centred left from the line above, so the final left is 0.
 views.get("webviewmenu").vw.setLeft((int)(0));
 views.get("pnlsetup").vw.setWidth((int)((1d*width)));
}
}
