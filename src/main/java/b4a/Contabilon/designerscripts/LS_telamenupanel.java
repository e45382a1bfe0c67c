/*
 * Sizes and places the views of one layout for the given screen width and height. All views are
 * scaled first. The panel pnlsetup is then set to full width and 2.1 times the height. Seven
 * buttons are each made 95% of the width and centred horizontally, and webviewmenu spans the full
 * width from the top.
 */
package b4a.Contabilon.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_telamenupanel{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Scale all Views
			LayoutBuilder.setScaleRate(0.3);
			// The rate set last, 1, is the one in effect when scaleAll runs below.
			LayoutBuilder.setScaleRate(1d);
		LayoutBuilder.scaleAll(views);
		//automatic
		views.get("pnlsetup").vw.setWidth((int)((1d) * (width)));
		// The panel ends up taller than the screen, e.g. a height of 800 gives 1680.
		views.get("pnlsetup").vw.setHeight((int)((2.1d) * (height)));
		//automatic
		views.get("btndespesa").vw.setWidth((int)((0.95d) * (width)));
		// Centring: with width 1000 the button is 950 wide, so left = 500 - 475 = 25. The other
		// buttons repeat this.
		views.get("btndespesa").vw.setLeft((int)((0.5d) * (width) - ((views.get("btndespesa").vw.getWidth())/2)));
		//automatic
		views.get("btnreceita").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnreceita").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnreceita").vw.getWidth())/2)));
		//automatic
		views.get("btnlancamentos").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnlancamentos").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnlancamentos").vw.getWidth())/2)));
		//automatic
		views.get("btnemitirnf").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnemitirnf").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnemitirnf").vw.getWidth())/2)));
		//automatic
		views.get("btnlancarboleto").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnlancarboleto").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnlancarboleto").vw.getWidth())/2)));
		//automatic
		views.get("btnpendencia").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnpendencia").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnpendencia").vw.getWidth())/2)));
		//automatic
		views.get("btnsobre").vw.setWidth((int)((0.95d) * (width)));
		views.get("btnsobre").vw.setLeft((int)((0.5d) * (width) - ((views.get("btnsobre").vw.getWidth())/2)));
		//automatic
		views.get("webviewmenu").vw.setWidth((int)((1d) * (width)));
		views.get("webviewmenu").vw.setTop((int)(0));
    
}
}
