/*
 * Holds int ids in non-final static fields declared in ascending value order, so each read returns
 * whatever value the field holds at that moment.
 */
package resources;

public final class DrawableIds {
    /**
     * The six ic_call fields hold consecutive values 2131230995 through 2131231000, so each _low
     * variant is its base name's value plus one.
     */
    public static int ic_call_answer = 2131230995;

    public static int ic_call_answer_low = 2131230996;

    public static int ic_call_answer_video = 2131230997;

    public static int ic_call_answer_video_low = 2131230998;

    public static int ic_call_decline = 2131230999;

    public static int ic_call_decline_low = 2131231000;

    public static int notification_action_background = 2131231157;

    /**
     * From here through notification_bg_normal_pressed the values run consecutively from
     * 2131231162.
     */
    public static int notification_bg = 2131231162;

    public static int notification_bg_low = 2131231163;

    public static int notification_bg_low_normal = 2131231164;

    public static int notification_bg_low_pressed = 2131231165;

    public static int notification_bg_normal = 2131231166;

    public static int notification_bg_normal_pressed = 2131231167;

    /**
     * Values 2131231170 through 2131231175 run without a gap.
     */
    public static int notification_icon_background = 2131231170;

    public static int notification_oversize_large_icon_bg = 2131231171;

    public static int notification_template_icon_bg = 2131231172;

    public static int notification_template_icon_low_bg = 2131231173;

    public static int notification_tile_bg = 2131231174;

    public static int notify_panel_notification_icon_bg = 2131231175;
}
