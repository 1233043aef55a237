/*
 * Public static int constants, one per name, with names in alphabetical order and values rising in
 * that same order. They are not final, so any code can reassign them and later readers get the
 * stored value. There are no methods.
 */
package app.res;

public final class AttrIds {
    public static int alpha = 2130968634;
    public static int coordinatorLayoutStyle = 2130968937;
    public static int font = 2130969194;
    public static int fontProviderAuthority = 2130969196;
    public static int fontProviderCerts = 2130969197;
    public static int fontProviderFetchStrategy = 2130969199;
    public static int fontProviderFetchTimeout = 2130969200;
    public static int fontProviderPackage = 2130969201;
    public static int fontProviderQuery = 2130969202;
    public static int fontStyle = 2130969204;
    public static int fontVariationSettings = 2130969205;
    public static int fontWeight = 2130969206;
    public static int keylines = 2130969327;
    public static int layout_anchor = 2130969341;
    public static int layout_anchorGravity = 2130969342;
    public static int layout_behavior = 2130969343;
    public static int layout_dodgeInsetEdges = 2130969392;
    public static int layout_insetEdge = 2130969405;
    public static int layout_keyline = 2130969406;
    public static int statusBarBackground = 2130969822;
    public static int ttcIndex = 2130970033;
}
