package b4a.Contabilon.designerscripts;

/**
 * Every key looked up here must exist in the layout: a missing name makes get return null and the
 * .vw access throws NullPointerException.
 */
public class LS_1{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
int ScrollHeight = 0;
 ScrollHeight = views.get("seekbar1").vw.getTop();
 // when the seek bar sits below the picture size button, stretch it across the screen
 if (ScrollHeight >= views.get("btnpicturesize").vw.getHeight() + views.get("btnpicturesize").vw.getTop()) {
  views.get("seekbar1").vw.setLeft((int)(2*scale));
  // Leaves 2*scale on each side; e.g. width 720, scale 2 gives left 4 and width 712.
  views.get("seekbar1").vw.setWidth((int)((1d*width) - (2*scale) - (2*scale)));
}
}
}
