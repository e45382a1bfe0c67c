/*
 * Scales every view of the layout at rate 0.3 and does no further positioning, so width, height
 * and scale go unused.
 */
package b4a.Contabilon.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_telawait{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Scale all Views
			LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

    
}
}
