/*
 * Lays out the entry form panel with views scaled at rate 0.3 and no later rate change:
 * pnllancamento becomes full width and 3.3 screens tall, and each field group gets a label
 * indented by 10 times scale, a 95% wide border and an input or list at 93%, 95% or 90% width,
 * centred. The save button and its image are centred on the middle of the screen. Every centring
 * reads the current width, so within each group widths are set first.
 */
package b4a.Contabilon.designerscripts;

public class LS_telalancamentopanel1{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 views.get("pnllancamento").vw.setWidth((int)((1d*width)));
 // 3.3 times the screen height: at height 1280 this is 4224.
 views.get("pnllancamento").vw.setHeight((int)((3.3d*height)));
 views.get("pnllancamento").vw.setLeft((int)((0.5d*width) - views.get("pnllancamento").vw.getWidth() / 2));
 views.get("bordafonte").vw.setWidth((int)((0.95d*width)));
 views.get("bordafonte").vw.setLeft((int)((0.5d*width) - views.get("bordafonte").vw.getWidth() / 2));
 views.get("lblfonte").vw.setLeft((int)((10d*scale)));
 views.get("spnfonte").vw.setWidth((int)((0.93d*width)));
 views.get("spnfonte").vw.setLeft((int)((0.5d*width) - views.get("spnfonte").vw.getWidth() / 2));
 views.get("bordacliente").vw.setWidth((int)((0.95d*width)));
 views.get("lblcliente").vw.setLeft((int)((10d*scale)));
 // Centred using the width set two lines above; the label line between does not touch this view.
 views.get("bordacliente").vw.setLeft((int)((0.5d*width) - views.get("bordacliente").vw.getWidth() / 2));
 views.get("lstcliente").vw.setWidth((int)((0.95d*width)));
 views.get("lstcliente").vw.setLeft((int)((0.5d*width) - views.get("lstcliente").vw.getWidth() / 2));
 // txtcliente gets the same 95% width as lstcliente, but its left is not changed here, so it keeps
 // the position from scaling.
 views.get("txtcliente").vw.setWidth((int)((0.95d*width)));
 views.get("bordacategoria").vw.setWidth((int)((0.95d*width)));
 views.get("lblcategoria").vw.setLeft((int)((10d*scale)));
 views.get("bordacategoria").vw.setLeft((int)((0.5d*width) - views.get("bordacategoria").vw.getWidth() / 2));
 views.get("lstcategoria").vw.setWidth((int)((0.95d*width)));
 views.get("lstcategoria").vw.setLeft((int)((0.5d*width) - views.get("lstcategoria").vw.getWidth() / 2));
 // Like txtcliente, txtcategoria is widened but keeps its scaled left.
 views.get("txtcategoria").vw.setWidth((int)((0.95d*width)));
 // Only moved to the label indent; its width stays as scaled.
 views.get("lstservicoreceita").vw.setLeft((int)((10d*scale)));
 views.get("lblvalor").vw.setLeft((int)((10d*scale)));
 // In this group all three widths are set before any centring, so each setLeft below sees its
 // final width: at width 720, border 684 and text 648 get lefts 18 and 36.
 views.get("bordavalor").vw.setWidth((int)((0.95d*width)));
 views.get("txtvalor").vw.setWidth((int)((0.9d*width)));
 views.get("pnlvalor").vw.setWidth((int)((0.95d*width)));
 views.get("txtvalor").vw.setLeft((int)((0.5d*width) - views.get("txtvalor").vw.getWidth() / 2));
 views.get("pnlvalor").vw.setLeft((int)((0.5d*width) - views.get("pnlvalor").vw.getWidth() / 2));
 views.get("bordavalor").vw.setLeft((int)((0.5d*width) - views.get("bordavalor").vw.getWidth() / 2));
 views.get("bordadata").vw.setWidth((int)((0.95d*width)));
 views.get("lbldata").vw.setLeft((int)((10d*scale)));
 views.get("pnldata").vw.setWidth((int)((0.95d*width)));
 views.get("txtdata").vw.setWidth((int)((0.9d*width)));
 views.get("txtdata").vw.setLeft((int)((0.5d*width) - views.get("txtdata").vw.getWidth() / 2));
 views.get("pnldata").vw.setLeft((int)((0.5d*width) - views.get("pnldata").vw.getWidth() / 2));
 views.get("bordadata").vw.setLeft((int)((0.5d*width) - views.get("bordadata").vw.getWidth() / 2));
 views.get("bordaobservacao").vw.setWidth((int)((0.95d*width)));
 views.get("lblobservacao").vw.setLeft((int)((10d*scale)));
 views.get("pnlobservacao").vw.setWidth((int)((0.95d*width)));
 views.get("txtobservacao").vw.setWidth((int)((0.9d*width)));
 views.get("txtobservacao").vw.setLeft((int)((0.5d*width) - views.get("txtobservacao").vw.getWidth() / 2));
 views.get("pnlobservacao").vw.setLeft((int)((0.5d*width) - views.get("pnlobservacao").vw.getWidth() / 2));
 views.get("bordaobservacao").vw.setLeft((int)((0.5d*width) - views.get("bordaobservacao").vw.getWidth() / 2));
 views.get("bordafoto").vw.setLeft((int)((0.5d*width) - views.get("bordafoto").vw.getWidth() / 2));
 // The save button and its image are centred at mid-width: a 100-wide button at width 720 gets
 // left 310.
 views.get("btngravarlancamento").vw.setLeft((int)((0.5d*width) - views.get("btngravarlancamento").vw.getWidth() / 2));
 views.get("imggravar").vw.setLeft((int)((0.5d*width) - views.get("imggravar").vw.getWidth() / 2));
 // panel1 and btnfotoinicial share 60% width and centring: at width 720, 432 wide with left 144.
 views.get("panel1").vw.setWidth((int)((0.6d*width)));
 views.get("panel1").vw.setLeft((int)((0.5d*width) - views.get("panel1").vw.getWidth() / 2));
 views.get("btnfotoinicial").vw.setWidth((int)((0.6d*width)));
 views.get("btnfotoinicial").vw.setLeft((int)((0.5d*width) - views.get("btnfotoinicial").vw.getWidth() / 2));
}
}
