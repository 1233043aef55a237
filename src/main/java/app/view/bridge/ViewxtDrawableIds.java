/*
 * Holds integer resource ids for the blviewxt drawables and icons, one static non-final field per
 * drawable, so code can refer to each drawable by name.
 */
package app.view.bridge;

public final class ViewxtDrawableIds {
    /**
     * The thirteen blviewxt_ ids run consecutively, and the four ic_blviewxt_ ids form a second
     * consecutive run higher up.
     */
    public static int blviewxt_circle = 2131230857;
    public static int blviewxt_circle_padded = 2131230858;
    public static int blviewxt_clock_hand = 2131230859;
    public static int blviewxt_drop_down_arrow = 2131230860;
    public static int blviewxt_lightbulb = 2131230861;
    public static int blviewxt_pin_pad = 2131230862;
    public static int blviewxt_qr_viewfinder = 2131230863;
    public static int blviewxt_rounded_corners = 2131230864;
    public static int blviewxt_rounded_corners_am = 2131230865;
    public static int blviewxt_rounded_corners_border = 2131230866;
    public static int blviewxt_rounded_corners_border_thick = 2131230867;
    public static int blviewxt_rounded_corners_pm = 2131230868;
    public static int blviewxt_rounded_corners_white = 2131230869;
    public static int ic_blviewxt_clock = 2131230990;
    public static int ic_blviewxt_flashlight = 2131230991;
    public static int ic_blviewxt_keyboard = 2131230992;
    public static int ic_blviewxt_system_close = 2131230993;
}
