// Stand-in for the designer layout support (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

/** What the designer scripts (designerscripts/LS_*) use. */
public class LayoutBuilder {
    /** Sets the rate by which a script's AutoScale changes sizes with the screen; the stand-in does not scale. */
    public static void setScaleRate(double rate) {
    }

    /** One view of a layout, by name, as a script sees it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
