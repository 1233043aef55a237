/*
 * Holds a flat table of named int values, one public static field per name and nothing else. No
 * field is final, so each value is read from its field at run time instead of being copied into
 * callers as a constant. Any code can overwrite a field, and every later reader then sees the new
 * value. Fields sharing a prefix such as abc_, notification_template_, preference_ or
 * select_dialog_ sit next to each other, and their values mostly run in consecutive order.
 */
package app.keys.wallet;

/**
 * LayoutResources is final and declares no constructor, so it gets the default public one. An
 * instance holds no state of its own, so every value is reached through the class itself.
 */
public final class LayoutResources {
    /**
     * From here to abc_tooltip the values rise by exactly one per field, 2131558400 through
     * 2131558427. That makes the 28 abc_ entries one unbroken block.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The sequence jumps here. abc_tooltip ends at 2131558427 and this field is 2131558447, a gap
     * of 20 that no field in the table uses. Later jumps, such as 2131558449 to 2131558475, mean a
     * value cannot be read as a position in this list.
     */
    public static int activity_wallet_interaction = 2131558447;
    public static int add_to_google_wallet_button = 2131558448;
    public static int add_to_googlewallet_badge = 2131558449;
    public static int browser_actions_context_menu_page = 2131558475;
    public static int browser_actions_context_menu_row = 2131558476;
    public static int custom_dialog = 2131558498;
    public static int expand_button = 2131558527;
    public static int image_frame = 2131558577;
    public static int ime_base_split_test_activity = 2131558578;
    public static int ime_secondary_split_test_activity = 2131558579;
    /**
     * These two take 2131558647 and 2131558648. The media entries then restart at 2131558652,
     * skipping three values, and run without gaps through notification_template_part_time at
     * 2131558664, thirteen fields in all.
     */
    public static int notification_action = 2131558647;
    public static int notification_action_tombstone = 2131558648;
    public static int notification_media_action = 2131558652;
    public static int notification_media_cancel_action = 2131558653;
    public static int notification_template_big_media = 2131558654;
    public static int notification_template_big_media_custom = 2131558655;
    public static int notification_template_big_media_narrow = 2131558656;
    public static int notification_template_big_media_narrow_custom = 2131558657;
    public static int notification_template_custom_big = 2131558658;
    public static int notification_template_icon_group = 2131558659;
    public static int notification_template_lines_media = 2131558660;
    public static int notification_template_media = 2131558661;
    public static int notification_template_media_custom = 2131558662;
    public static int notification_template_part_chronometer = 2131558663;
    public static int notification_template_part_time = 2131558664;
    /**
     * The preference group runs without gaps from 2131558671 to 2131558686, sixteen fields. File
     * order matches ascending value throughout the table, so a duplicated or out-of-place value
     * stands out when an entry is added.
     */
    public static int preference = 2131558671;
    public static int preference_category = 2131558672;
    public static int preference_category_material = 2131558673;
    public static int preference_dialog_edittext = 2131558674;
    public static int preference_dropdown = 2131558675;
    public static int preference_dropdown_material = 2131558676;
    public static int preference_information = 2131558677;
    public static int preference_information_material = 2131558678;
    public static int preference_list_fragment = 2131558679;
    public static int preference_material = 2131558680;
    public static int preference_recyclerview = 2131558681;
    public static int preference_widget_checkbox = 2131558682;
    public static int preference_widget_seekbar = 2131558683;
    public static int preference_widget_seekbar_material = 2131558684;
    public static int preference_widget_switch = 2131558685;
    public static int preference_widget_switch_compat = 2131558686;
    public static int select_dialog_item_material = 2131558694;
    public static int select_dialog_multichoice_material = 2131558695;
    public static int select_dialog_singlechoice_material = 2131558696;
    public static int support_simple_spinner_dropdown_item = 2131558705;
    public static int tokenization_fragment = 2131558711;
    public static int view_in_google_wallet_button = 2131558724;
    /**
     * At 2131558725 this is the highest value in the table. Values strictly increase from top to
     * bottom, so no two fields share a number and a lookup from number to name is unambiguous.
     */
    public static int view_in_googlewallet_badge = 2131558725;
}
