/*
 * Holds int ids in public static fields that are not final, so any of them can be reassigned and
 * each read fetches the current value. Fields are sorted by name and their values strictly ascend
 * in that order, so no two fields share a value. A number inside a field name is only part of the
 * name, not an offset from which to compute the value.
 */
package resources;

public final class ViewIds {
    /**
     * This is the lowest value here, 2131361811, one below the first custom action.
     */
    public static int accessibility_action_clickable_span = 2131361811;

    /**
     * The 32 accessibility_custom_action fields hold consecutive values 2131361812 through
     * 2131361843, but they are assigned in name order, not numeric order: _0 is 2131361812, _1 is
     * 2131361813, _10 is 2131361814 and _2 is 2131361824. As a result, the first value plus an
     * index lands on the wrong field for every index from 2 to 31.
     */
    public static int accessibility_custom_action_0 = 2131361812;

    public static int accessibility_custom_action_1 = 2131361813;

    public static int accessibility_custom_action_10 = 2131361814;

    public static int accessibility_custom_action_11 = 2131361815;

    public static int accessibility_custom_action_12 = 2131361816;

    public static int accessibility_custom_action_13 = 2131361817;

    public static int accessibility_custom_action_14 = 2131361818;

    public static int accessibility_custom_action_15 = 2131361819;

    public static int accessibility_custom_action_16 = 2131361820;

    public static int accessibility_custom_action_17 = 2131361821;

    public static int accessibility_custom_action_18 = 2131361822;

    public static int accessibility_custom_action_19 = 2131361823;

    public static int accessibility_custom_action_2 = 2131361824;

    public static int accessibility_custom_action_20 = 2131361825;

    public static int accessibility_custom_action_21 = 2131361826;

    public static int accessibility_custom_action_22 = 2131361827;

    public static int accessibility_custom_action_23 = 2131361828;

    public static int accessibility_custom_action_24 = 2131361829;

    public static int accessibility_custom_action_25 = 2131361830;

    public static int accessibility_custom_action_26 = 2131361831;

    public static int accessibility_custom_action_27 = 2131361832;

    public static int accessibility_custom_action_28 = 2131361833;

    public static int accessibility_custom_action_29 = 2131361834;

    public static int accessibility_custom_action_3 = 2131361835;

    public static int accessibility_custom_action_30 = 2131361836;

    public static int accessibility_custom_action_31 = 2131361837;

    public static int accessibility_custom_action_4 = 2131361838;

    public static int accessibility_custom_action_5 = 2131361839;

    public static int accessibility_custom_action_6 = 2131361840;

    public static int accessibility_custom_action_7 = 2131361841;

    public static int accessibility_custom_action_8 = 2131361842;

    public static int accessibility_custom_action_9 = 2131361843;

    /**
     * Despite the shared prefix, these values are not consecutive: 2131361855, 2131361857,
     * 2131361858, 2131361864, then actions at 2131361865.
     */
    public static int action_container = 2131361855;

    public static int action_divider = 2131361857;

    public static int action_image = 2131361858;

    public static int action_text = 2131361864;

    public static int actions = 2131361865;

    public static int async = 2131361889;

    public static int blocking = 2131361931;

    public static int chronometer = 2131362062;

    public static int dialog_button = 2131362118;

    public static int edit_text_id = 2131362155;

    public static int forever = 2131362219;

    public static int hide_ime_id = 2131362265;

    public static int icon = 2131362278;

    public static int icon_group = 2131362280;

    public static int info = 2131362340;

    public static int italic = 2131362347;

    /**
     * line1 and line3 hold adjacent values, 2131362371 and 2131362372.
     */
    public static int line1 = 2131362371;

    public static int line3 = 2131362372;

    public static int normal = 2131362474;

    /**
     * The three notification fields run consecutively from 2131362476 to 2131362478.
     */
    public static int notification_background = 2131362476;

    public static int notification_main_column = 2131362477;

    public static int notification_main_column_container = 2131362478;

    /**
     * right_icon and right_side are adjacent, 2131362599 and 2131362600.
     */
    public static int right_icon = 2131362599;

    public static int right_side = 2131362600;

    /**
     * The 15 tag_ fields run consecutively from 2131362730 to 2131362744, and text and text2
     * follow directly after them.
     */
    public static int tag_accessibility_actions = 2131362730;

    public static int tag_accessibility_clickable_spans = 2131362731;

    public static int tag_accessibility_heading = 2131362732;

    public static int tag_accessibility_pane_title = 2131362733;

    public static int tag_compat_insets_dispatch = 2131362734;

    public static int tag_on_apply_window_listener = 2131362735;

    public static int tag_on_receive_content_listener = 2131362736;

    public static int tag_on_receive_content_mime_types = 2131362737;

    public static int tag_screen_reader_focusable = 2131362738;

    public static int tag_state_description = 2131362739;

    public static int tag_system_bar_state_monitor = 2131362740;

    public static int tag_transition_group = 2131362741;

    public static int tag_unhandled_key_event_manager = 2131362742;

    public static int tag_unhandled_key_listeners = 2131362743;

    public static int tag_window_insets_animation_callback = 2131362744;

    public static int text = 2131362745;

    public static int text2 = 2131362746;

    /**
     * time and title hold the highest values, 2131363158 and 2131363160, two apart.
     */
    public static int time = 2131363158;

    public static int title = 2131363160;
}
