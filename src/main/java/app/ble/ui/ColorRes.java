/*
 * Holds int values in public static fields that are not final, so they are not compile-time
 * constants: readers load the current value at run time, the fields cannot be switch case labels,
 * and any code can reassign them.
 */
package app.ble.ui;

public final class ColorRes {
    public static int circle_selected = 2131099738;
    public static int circle_unselected = 2131099739;
    public static int color_mobile_access_activation_bg = 2131099752;
    public static int color_mobile_access_body_text = 2131099753;
    public static int color_mobile_access_title_bg = 2131099754;
    public static int color_mobile_access_title_text = 2131099755;
    public static int color_mobile_access_tutorial_background = 2131099756;
    public static int color_mobile_access_tutorial_btn_bg = 2131099757;
    public static int color_mobile_access_tutorial_btn_text = 2131099758;
    public static int color_mobile_access_tutorial_indicator = 2131099759;
    public static int color_mobile_access_tutorial_text = 2131099760;
    public static int color_mobile_access_tutorial_tint = 2131099761;
}
