/*
 * Scales all views at rate 0.3. Then, only when seekbar1's top lies at or below the bottom edge of
 * btnpicturesize, it stretches seekbar1 across the screen with a 2*scale margin on each side.
 */
package b4a.Contabilon.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_telawebcam{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//Scale all Views
			LayoutBuilder.setScaleRate(0.3);
		// For example, width 720 and scale 2 give seekbar1 left 4 and width 712.
		LayoutBuilder.scaleAll(views);
		//Check (collision)
		if(views.get("seekbar1").vw.getTop() >= (views.get("btnpicturesize").vw.getTop() + views.get("btnpicturesize").vw.getHeight())) {
			//Then
			//automatic
			views.get("seekbar1").vw.setLeft((int)((scale * 2d)));
			//automatic
			views.get("seekbar1").vw.setWidth((int)((1d) * (width) - (scale * 2d) - (scale * 2d)));
		}
    
}
}
