/*
 * Holds int ids in public static fields that are not final, so readers see the current value
 * instead of a compile-time copy, and any reassignment changes every later read.
 */
package resources;

public final class AttrIds {
    public static int alpha = 2130968634;

    public static int font = 2130969194;

    /**
     * The fontProvider fields take consecutive values 2130969196 through 2130969203, and values
     * ascend in declaration order across the class.
     */
    public static int fontProviderAuthority = 2130969196;

    public static int fontProviderCerts = 2130969197;

    public static int fontProviderFallbackQuery = 2130969198;

    public static int fontProviderFetchStrategy = 2130969199;

    public static int fontProviderFetchTimeout = 2130969200;

    public static int fontProviderPackage = 2130969201;

    public static int fontProviderQuery = 2130969202;

    public static int fontProviderSystemFontFamily = 2130969203;

    public static int fontStyle = 2130969204;

    public static int fontVariationSettings = 2130969205;

    public static int fontWeight = 2130969206;

    public static int lStar = 2130969328;

    public static int nestedScrollViewStyle = 2130969587;

    public static int queryPatterns = 2130969676;

    public static int shortcutMatchRequired = 2130969755;

    public static int ttcIndex = 2130970033;
}
