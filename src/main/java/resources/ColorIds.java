/*
 * Six int ids in reassignable static fields, declared in ascending value order, where each pair
 * that shares a name prefix holds adjacent values.
 */
package resources;

public final class ColorIds {
    public static int androidx_core_ripple_material_light = 2131099679;

    public static int androidx_core_secondary_text_default_material_light = 2131099680;

    public static int call_notification_answer_color = 2131099732;

    public static int call_notification_decline_color = 2131099733;

    public static int notification_action_color_filter = 2131100638;

    public static int notification_icon_bg_color = 2131100639;
}
