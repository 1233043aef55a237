/*
 * Holds integer resource ids for the blviewxt color resources, one static field per color, so code
 * can refer to each color by name.
 */
package app.view.bridge;

public final class ViewxtColorIds {
    /**
     * The 28 values are consecutive, each one greater than the last in declaration order. The
     * fields are static but not final, so they are not compile-time constants: they cannot serve
     * as switch case labels, and any code may reassign them at runtime.
     */
    public static int blviewxt_black = 2131099689;
    public static int blviewxt_clickable_color = 2131099690;
    public static int blviewxt_clickable_color_dark_grey = 2131099691;
    public static int blviewxt_clickable_color_red = 2131099692;
    public static int blviewxt_clock_header_ampm_text_background_color = 2131099693;
    public static int blviewxt_clock_header_ampm_text_color = 2131099694;
    public static int blviewxt_clock_header_text_background_color = 2131099695;
    public static int blviewxt_clock_header_text_color = 2131099696;
    public static int blviewxt_clock_kbinput_text_background_color = 2131099697;
    public static int blviewxt_clock_text_background_color = 2131099698;
    public static int blviewxt_clock_text_color = 2131099699;
    public static int blviewxt_jalletia_green = 2131099700;
    public static int blviewxt_jalletia_green_light = 2131099701;
    public static int blviewxt_jalletia_green_lighter = 2131099702;
    public static int blviewxt_jalletia_muted_stone = 2131099703;
    public static int blviewxt_light_grey = 2131099704;
    public static int blviewxt_ripple_color = 2131099705;
    public static int blviewxt_ripple_color_dark_grey = 2131099706;
    public static int blviewxt_ripple_color_red = 2131099707;
    public static int blviewxt_system_error = 2131099708;
    public static int blviewxt_text_bg_color = 2131099709;
    public static int blviewxt_text_disabled = 2131099710;
    public static int blviewxt_text_disabled_lighter = 2131099711;
    public static int blviewxt_text_primary = 2131099712;
    public static int blviewxt_text_primary_faded = 2131099713;
    public static int blviewxt_text_primary_lighter = 2131099714;
    public static int blviewxt_white = 2131099715;
    public static int blviewxt_white_50 = 2131099716;
}
