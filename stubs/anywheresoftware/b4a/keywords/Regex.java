// Stand-in for the Regex keyword (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expressions with Java's syntax. */
public class Regex {
    /**
     * Splits text around matches of pattern as Java's Pattern.split(text) does: empty pieces are kept except
     * trailing ones, and an empty text gives one empty piece. Trailing empty pieces must go: clssql's
     * _initializedatabase splits the setting names "Schichten$...$Schichtzuschläge$" (18 names, trailing "$")
     * and reads the 18 defaults by the same index, on every fresh install.
     */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
