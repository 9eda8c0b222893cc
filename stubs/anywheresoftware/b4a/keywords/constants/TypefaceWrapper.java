// Stand-in for the typeface constants (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

/** The platform's default typefaces. */
public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
