/*
 * Sets the layout builder's scale rate, then places two views horizontally at fixed fractions of
 * the layout width.
 */
package velveto.shiftplanner.Trail.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_widget5x2ohne {
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(.3d);
		// Both "imgdown" and "imgup" must be in views; with width 500, imgdown's left edge lands
		// at 350.
		views.get("imgdown").vw.setLeft((int)(0.7d * width));	
		// The int cast truncates, so with width 500 imgup sits at 400, 50 pixels right of imgdown.
		views.get("imgup").vw.setLeft((int)(0.8d * width));	
	}

}
