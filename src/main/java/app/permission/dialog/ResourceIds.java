/*
 * Holds Android string resource ids as static ints, so code here can look up texts such as the
 * close and confirm labels by name. Each value must match the id generated for the app's
 * resources. If one does not, getString returns a different string or throws
 * Resources.NotFoundException.
 */
package app.permission.dialog;

/** @noinspection unused*/
public final class ResourceIds {

    /**
     * These fields are not final, so a value could be reassigned while the app runs, and every
     * reader sees the current value, not the initial one.
     */
    public static int abc_action_bar_home_description = 2131951621;
    public static int abc_action_bar_up_description = 2131951622;
    public static int abc_action_menu_overflow_description = 2131951623;
    public static int abc_action_mode_done = 2131951624;
    public static int abc_activity_chooser_view_see_all = 2131951625;
    public static int abc_activitychooserview_choose_application = 2131951626;
    public static int abc_capital_off = 2131951627;
    public static int abc_capital_on = 2131951628;
    public static int abc_menu_alt_shortcut_label = 2131951629;
    public static int abc_menu_ctrl_shortcut_label = 2131951630;
    public static int abc_menu_delete_shortcut_label = 2131951631;
    public static int abc_menu_enter_shortcut_label = 2131951632;
    public static int abc_menu_function_shortcut_label = 2131951633;
    public static int abc_menu_meta_shortcut_label = 2131951634;
    public static int abc_menu_shift_shortcut_label = 2131951635;
    public static int abc_menu_space_shortcut_label = 2131951636;
    public static int abc_menu_sym_shortcut_label = 2131951637;
    public static int abc_prepend_shortcut_label = 2131951638;
    public static int abc_search_hint = 2131951639;
    public static int abc_searchview_description_clear = 2131951640;
    public static int abc_searchview_description_query = 2131951641;
    public static int abc_searchview_description_search = 2131951642;
    public static int abc_searchview_description_submit = 2131951643;
    public static int abc_searchview_description_voice = 2131951644;
    public static int abc_shareactionprovider_share_with = 2131951645;
    public static int abc_shareactionprovider_share_with_application = 2131951646;
    public static int abc_toolbar_collapse_description = 2131951647;
    public static int app_name = 2131951710;
    public static int search_menu_title = 2131953133;
    public static int status_bar_notification_info_overflow = 2131953225;
    /**
     * Read by PermissionRequestBase to build its closeText when a request is created.
     */
    public static int tedpermission_close = 2131953259;
    /**
     * Read by PermissionRequestBase to build its confirmText, right after the close label.
     */
    public static int tedpermission_confirm = 2131953260;
    public static int tedpermission_setting = 2131953261;
}
