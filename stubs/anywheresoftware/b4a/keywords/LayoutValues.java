// Stand-in for the device layout values (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords;

/** The display's size in pixels and its density (Scale, 1 = 160 dpi). */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    /** The diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
    }
}
