/*
 * Lays out the entry form panel: views are scaled at rate 0.3, pnllancamento is made full width
 * and two and a half screens tall, and each field group gets a label indented from the left, a
 * border at 95% width and an input at 93% or 90% width, all centred. The save, back and photo
 * controls are centred on 80%, 20% and 50% of the screen width. Each centring reads the width set
 * just before it, so a width must be set before its view is centred. Every name looked up must be
 * in the map, since a missing one yields null.
 */
package b4a.Contabilon.designerscripts;

public class LS_telalancamentopanel{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Set after scaleAll, so the scaling above stays at 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
 views.get("pnllancamento").vw.setWidth((int)((1d*width)));
 // 2.5 times the screen height: with height 1280 the panel is 3200 tall.
 views.get("pnllancamento").vw.setHeight((int)((2.5d*height)));
 views.get("pnllancamento").vw.setLeft((int)((0.5d*width) - views.get("pnllancamento").vw.getWidth() / 2));
 // Labels sit 10 times scale from the left; with scale 2 that is 20.
 views.get("lblfonte").vw.setLeft((int)((10d*scale)));
 // 93% of width: at width 720 this is 669 after truncation, and centring then gives left 360 - 334
 // = 26.
 views.get("spnfonte").vw.setWidth((int)((0.93d*width)));
 views.get("spnfonte").vw.setLeft((int)((0.5d*width) - views.get("spnfonte").vw.getWidth() / 2));
 // Borders are 95% wide, 2% more than the spinner, so the two centred together differ by about 1%
 // of width on each side: 684 against 669 at width 720.
 views.get("bordafonte").vw.setWidth((int)((0.95d*width)));
 views.get("bordafonte").vw.setLeft((int)((0.5d*width) - views.get("bordafonte").vw.getWidth() / 2));
 views.get("lblcliente").vw.setLeft((int)((10d*scale)));
 views.get("bordacliente").vw.setWidth((int)((0.95d*width)));
 views.get("bordacliente").vw.setLeft((int)((0.5d*width) - views.get("bordacliente").vw.getWidth() / 2));
 views.get("spncliente").vw.setWidth((int)((0.93d*width)));
 views.get("spncliente").vw.setLeft((int)((0.5d*width) - views.get("spncliente").vw.getWidth() / 2));
 views.get("lblcategoria").vw.setLeft((int)((10d*scale)));
 views.get("bordacategoria").vw.setWidth((int)((0.95d*width)));
 views.get("bordacategoria").vw.setLeft((int)((0.5d*width) - views.get("bordacategoria").vw.getWidth() / 2));
 views.get("spncategoria").vw.setWidth((int)((0.93d*width)));
 views.get("spncategoria").vw.setLeft((int)((0.5d*width) - views.get("spncategoria").vw.getWidth() / 2));
 // Placed at the label indent; only its left is changed.
 views.get("lstservicoreceita").vw.setLeft((int)((10d*scale)));
 views.get("bordaservico").vw.setWidth((int)((0.95d*width)));
 views.get("bordaservico").vw.setLeft((int)((0.5d*width) - views.get("bordaservico").vw.getWidth() / 2));
 views.get("spnservico").vw.setWidth((int)((0.93d*width)));
 views.get("spnservico").vw.setLeft((int)((0.5d*width) - views.get("spnservico").vw.getWidth() / 2));
 views.get("lblvalor").vw.setLeft((int)((10d*scale)));
 views.get("bordavalor").vw.setWidth((int)((0.95d*width)));
 views.get("bordavalor").vw.setLeft((int)((0.5d*width) - views.get("bordavalor").vw.getWidth() / 2));
 // Text fields take 90% width, narrower than the 95% panel and border of the same group.
 views.get("txtvalor").vw.setWidth((int)((0.9d*width)));
 views.get("txtvalor").vw.setLeft((int)((0.5d*width) - views.get("txtvalor").vw.getWidth() / 2));
 views.get("pnlvalor").vw.setWidth((int)((0.95d*width)));
 views.get("pnlvalor").vw.setLeft((int)((0.5d*width) - views.get("pnlvalor").vw.getWidth() / 2));
 views.get("lbldata").vw.setLeft((int)((10d*scale)));
 views.get("bordadata").vw.setWidth((int)((0.95d*width)));
 views.get("bordadata").vw.setLeft((int)((0.5d*width) - views.get("bordadata").vw.getWidth() / 2));
 views.get("txtdata").vw.setWidth((int)((0.9d*width)));
 views.get("txtdata").vw.setLeft((int)((0.5d*width) - views.get("txtdata").vw.getWidth() / 2));
 views.get("pnldata").vw.setWidth((int)((0.95d*width)));
 views.get("pnldata").vw.setLeft((int)((0.5d*width) - views.get("pnldata").vw.getWidth() / 2));
 views.get("lblobservacao").vw.setLeft((int)((10d*scale)));
 views.get("bordaobservacao").vw.setWidth((int)((0.95d*width)));
 views.get("bordaobservacao").vw.setLeft((int)((0.5d*width) - views.get("bordaobservacao").vw.getWidth() / 2));
 views.get("txtobservacao").vw.setWidth((int)((0.9d*width)));
 views.get("txtobservacao").vw.setLeft((int)((0.5d*width) - views.get("txtobservacao").vw.getWidth() / 2));
 views.get("pnlobservacao").vw.setWidth((int)((0.95d*width)));
 views.get("pnlobservacao").vw.setLeft((int)((0.5d*width) - views.get("pnlobservacao").vw.getWidth() / 2));
 // bordafoto keeps its scaled width and is only centred.
 views.get("bordafoto").vw.setLeft((int)((0.5d*width) - views.get("bordafoto").vw.getWidth() / 2));
 // Centred on 80% of the width rather than the middle: width 720 and a 100-wide button give left
 // 526.
 views.get("btngravarlancamento").vw.setLeft((int)((0.8d*width) - views.get("btngravarlancamento").vw.getWidth() / 2));
 views.get("imggravar").vw.setLeft((int)((0.8d*width) - views.get("imggravar").vw.getWidth() / 2));
 // panel1 and btnfotoinicial both get 60% width and the same centring, so they cover the same
 // horizontal span.
 views.get("panel1").vw.setWidth((int)((0.6d*width)));
 views.get("panel1").vw.setLeft((int)((0.5d*width) - views.get("panel1").vw.getWidth() / 2));
 views.get("btnfotoinicial").vw.setWidth((int)((0.6d*width)));
 views.get("btnfotoinicial").vw.setLeft((int)((0.5d*width) - views.get("btnfotoinicial").vw.getWidth() / 2));
 views.get("btntirarfoto").vw.setLeft((int)((0.5d*width) - views.get("btntirarfoto").vw.getWidth() / 2));
 views.get("imgtirarfoto").vw.setLeft((int)((0.5d*width) - views.get("imgtirarfoto").vw.getWidth() / 2));
 // The back button and its image centre on 20% of the width, opposite the save pair at 80%.
 views.get("btnvoltar").vw.setLeft((int)((0.2d*width) - views.get("btnvoltar").vw.getWidth() / 2));
 views.get("imgvoltar").vw.setLeft((int)((0.2d*width) - views.get("imgvoltar").vw.getWidth() / 2));
 // The wait image and its label keep their scaled widths and are centred.
 views.get("imageviewwait").vw.setLeft((int)((0.5d*width) - views.get("imageviewwait").vw.getWidth() / 2));
 views.get("lblaguarde").vw.setLeft((int)((0.5d*width) - views.get("lblaguarde").vw.getWidth() / 2));
}
}
