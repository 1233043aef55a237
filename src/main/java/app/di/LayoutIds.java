/*
 * Holds the integer ids of layout resources, one public static int per layout, for code that
 * inflates or sets a layout by id. The fields are sorted by name, and their values rise strictly
 * in that same order, from 2131558428 for about_fragment up to 2131558726 for
 * view_profile_fragment, so no two fields share a value. The fields are static but not final, so
 * javac does not copy their values into the classes that read them; every read fetches whatever
 * this class holds at that moment.
 */
package app.di;

/**
 * Layout resource ids; each field names a file inside res/layout/.
 */
public final class LayoutIds {

    /**
     * Smallest value in the class; the next two names in sorted order take 2131558429 and
     * 2131558430, one step apart each.
     */
    public static int about_fragment = 2131558428;

    public static int account_item = 2131558429;

    public static int account_selection_fragment = 2131558430;

    /**
     * Activities
     */
    public static int activities_event_header = 2131558431;

    /**
     * From activities_event_header onward the activities_ names run with no gaps, one value per
     * name, up to activities_vouchers_fragment at 2131558441.
     */
    public static int activities_event_item = 2131558432;

    public static int activities_events_fragment = 2131558433;

    public static int activities_fragment = 2131558434;

    public static int activities_history_event_item = 2131558435;

    public static int activities_history_promo_item = 2131558436;

    public static int activities_history_voucher_item = 2131558437;

    public static int activities_perk_item = 2131558438;

    public static int activities_perks_fragment = 2131558439;

    public static int activities_voucher_item = 2131558440;

    public static int activities_vouchers_fragment = 2131558441;

    /**
     * Base
     */
    public static int activity_base = 2131558443;

    public static int activity_event_attendance_remarks_fragment = 2131558444;

    /**
     * The value jumps from 2131558444 to 2131558446 here, so no field in this class holds
     * 2131558445; values are distinct and ascending but not contiguous, and code must not step
     * from one id to the next by adding one.
     */
    public static int activity_splash = 2131558446;

    /**
     * Another gap: after 2131558446 the next value is 2131558451, skipping four numbers.
     */
    public static int app_feedback_fragment = 2131558451;

    public static int app_lock_fragment = 2131558452;

    /**
     * The booking_ names start at 2131558459, seven above app_lock_fragment's 2131558452, then run
     * without gaps to 2131558474 at booking_type_selection_fragment.
     */
    public static int booking_cancellation_fragment = 2131558459;

    public static int booking_creation_fragment = 2131558460;

    public static int booking_credit_item = 2131558461;

    public static int booking_credits_fragment = 2131558462;

    public static int booking_details_fragment = 2131558463;

    public static int booking_editor_fragment = 2131558464;

    public static int booking_instance_list_fragment = 2131558465;

    public static int booking_instance_list_page_fragment = 2131558466;

    public static int booking_item = 2131558467;

    /**
     * Exactly one above booking_item, because this name extends booking_item and so sorts directly
     * after it; each other _placeholder name here that extends a shorter name likewise sits one
     * above it, such as facility_item at 2131558530 and facility_item_placeholder at 2131558531.
     */
    public static int booking_item_placeholder = 2131558468;

    public static int booking_list_fragment = 2131558469;

    public static int booking_list_page_fragment = 2131558470;

    public static int booking_payment_details_fragment = 2131558471;

    public static int booking_summary_fragment = 2131558472;

    public static int booking_summary_fragment_placeholder = 2131558473;

    public static int booking_type_selection_fragment = 2131558474;

    public static int cancellation_item = 2131558477;

    public static int card_details_fragment = 2131558478;

    public static int carpark_available_item = 2131558479;

    public static int change_password_fragment = 2131558480;

    public static int circulars_item = 2131558481;

    public static int community_carousel_item = 2131558482;

    public static int community_directory_details_fragment = 2131558483;

    public static int community_directory_filter_fragment = 2131558484;

    public static int community_directory_fragment = 2131558485;

    public static int community_directory_item = 2131558486;

    public static int community_event_cancellation_fragment = 2131558487;

    public static int community_event_enrolled_item = 2131558488;

    public static int community_event_slot_item = 2131558489;

    public static int community_evt_prk_item = 2131558490;

    public static int community_fragment = 2131558491;

    public static int community_market_place_fragment = 2131558492;

    public static int community_perk_details_fragment = 2131558493;

    public static int community_perks_fragment = 2131558494;

    public static int compose_month_year_date_picker_dialog = 2131558495;

    /**
     * Four above compose_month_year_date_picker_dialog's 2131558495, so 2131558496 to 2131558498
     * are held by no field here.
     */
    public static int custom_pref_header = 2131558499;

    public static int custom_pref_row = 2131558500;

    /**
     * Day selection
     */
    public static int day_selection_fragment = 2131558501;

    public static int delete_account_layout = 2131558502;

    /**
     * Seventeen above delete_account_layout's 2131558502; none of the sixteen values between is
     * held by any field in this class.
     */
    public static int event_cancellation_fragment = 2131558519;

    public static int event_details_fragment = 2131558520;

    public static int event_details_fragment_placeholder = 2131558521;

    public static int event_editor_fragment = 2131558522;

    public static int event_instance_list_fragment = 2131558523;

    public static int event_instance_list_page_fragment = 2131558524;

    public static int event_list_fragment = 2131558525;

    public static int event_type_selection_fragment = 2131558526;

    /**
     * Facility details
     */
    public static int facility_details_fragment = 2131558528;

    public static int facility_details_fragment_placeholder = 2131558529;

    public static int facility_item = 2131558530;

    public static int facility_item_placeholder = 2131558531;

    public static int facility_selection_fragment = 2131558532;

    public static int filter_item = 2131558533;

    public static int floor_item = 2131558535;

    public static int floor_list_fragment = 2131558536;

    /**
     * The fm_ac_extension_ names fill 2131558537 to 2131558548 with no gaps, in the same order as
     * their names.
     */
    public static int fm_ac_extension_ahu_item = 2131558537;

    public static int fm_ac_extension_ahu_selection_fragment = 2131558538;

    public static int fm_ac_extension_details_fragment = 2131558539;

    public static int fm_ac_extension_instance_cancellation_fragment = 2131558540;

    public static int fm_ac_extension_instance_cancellation_item = 2131558541;

    public static int fm_ac_extension_instance_item = 2131558542;

    public static int fm_ac_extension_instance_list_fragment = 2131558543;

    public static int fm_ac_extension_instance_list_page_fragment = 2131558544;

    public static int fm_ac_extension_item = 2131558545;

    public static int fm_ac_extension_list_fragment = 2131558546;

    public static int fm_ac_extension_list_page_fragment = 2131558547;

    public static int fm_ac_extension_type_selection_fragment = 2131558548;

    public static int fm_ac_recurring_extension_cancellation_fragment = 2131558549;

    public static int fm_carpark_availability = 2131558550;

    public static int fm_circulars_list_fragment = 2131558551;

    public static int fm_concierge_services_fragment = 2131558552;

    public static int fm_eb_attendance_fragment = 2131558553;

    /**
     * EB Attendance
     */
    public static int fm_eb_no_response_item = 2131558554;

    public static int fm_eb_responded_item = 2131558555;

    /**
     * EB Tag
     */
    public static int fm_eb_tag_item = 2131558556;

    public static int fm_handyman_fragment = 2131558557;

    public static int fm_loan_request_fragment = 2131558558;

    public static int fm_loans_list_fragment = 2131558559;

    public static int fm_new_adhoc_extension_fragment = 2131558560;

    public static int fm_new_recurring_extension_fragment = 2131558561;

    public static int fm_new_recurring_extension_time_fragment = 2131558562;

    public static int fm_recurring_extension_time_item = 2131558563;

    public static int fm_recurring_extension_time_list_fragment = 2131558564;

    public static int fm_recurring_extension_time_view_item = 2131558565;

    /**
     * FM Services
     */
    public static int fm_service_item = 2131558566;

    public static int fm_services_fragment = 2131558567;

    /**
     * One value, 2131558568, lies between fm_services_fragment and this field and is held by no
     * field here.
     */
    public static int fragment_payment_sheet_dialog = 2131558569;

    public static int fragment_project_fm_season_parking_creation = 2131558570;

    public static int general_feedback_fragment = 2131558571;

    public static int guest_details_fragment = 2131558572;

    public static int guest_item = 2131558573;

    public static int guest_item_placeholder = 2131558574;

    public static int guest_list_fragment = 2131558575;

    /**
     * Five above guest_list_fragment's 2131558575; the four values between belong to no field in
     * this class.
     */
    public static int instance_item = 2131558580;

    public static int instance_item_placeholder = 2131558581;

    /**
     * Internal Browser
     */
    public static int internal_browser_bottom_sheet_fragment = 2131558582;

    public static int internal_browser_fragment = 2131558583;

    /**
     * List items
     */
    public static int list_item_filter = 2131558585;

    public static int list_item_placeholder_1 = 2131558586;

    public static int list_item_placeholder_2 = 2131558587;

    public static int list_item_sort = 2131558588;

    public static int loan_item_item = 2131558589;

    public static int loan_item_item_placeholder = 2131558590;

    /**
     * Login
     */
    public static int login_dialog_fragment = 2131558591;

    public static int login_fragment = 2131558592;

    /**
     * The widest gap in the class: login_fragment holds 2131558592 and this field holds
     * 2131558644, a difference of 52.
     */
    public static int namecard_fragment = 2131558644;

    /**
     * Network
     */
    public static int no_connection_banner = 2131558645;

    public static int no_connection_banner_empty = 2131558646;

    /**
     * Notifications
     */
    public static int notification_details_fragment = 2131558649;

    public static int notification_item = 2131558650;

    public static int notification_item_placeholder = 2131558651;

    /**
     * Fourteen above notification_item_placeholder at 2131558651; nothing here holds the values
     * between.
     */
    public static int notifications_fragment = 2131558665;

    public static int office_item = 2131558666;

    public static int office_selection_item = 2131558667;

    /**
     * Past events
     */
    public static int past_event_item = 2131558668;

    public static int past_event_item_placeholder = 2131558669;

    public static int past_events_fragment = 2131558670;

    /**
     * Promo redemption
     */
    public static int promo_redemption_fragment = 2131558687;

    public static int recurring_booking_item = 2131558688;

    public static int recurring_booking_item_placeholder = 2131558689;

    public static int recurring_booking_list_fragment = 2131558690;

    public static int recurring_booking_list_page_fragment = 2131558691;

    public static int relogin_fragment = 2131558692;

    public static int reset_password_fragment = 2131558693;

    /**
     * Follows reset_password_fragment at 2131558693, so 2131558694 to 2131558696 are held by no
     * field here.
     */
    public static int shortcut_page = 2131558697;

    /**
     * Sign up
     */
    public static int sign_up_account_info_fragment = 2131558698;

    public static int sign_up_fragment = 2131558699;

    public static int sign_up_office_selection_fragment = 2131558700;

    public static int sign_up_otp_fragment = 2131558701;

    public static int smart_control_item_light = 2131558702;

    public static int smart_controls_light_fragment = 2131558703;

    public static int smart_controls_light_fragment_placeholder = 2131558704;

    public static int system_data_item = 2131558706;

    public static int system_data_spinner_view = 2131558707;

    public static int terms_and_conditions_dialog_fragment = 2131558708;

    public static int terms_and_conditions_fragment = 2131558709;

    public static int timeslot_item = 2131558710;

    /**
     * Upcoming events
     */
    public static int upcoming_event_item = 2131558719;

    public static int upcoming_event_item_placeholder = 2131558720;

    public static int upcoming_events_fragment = 2131558721;

    public static int update_profile_fragment = 2131558722;

    public static int verify_trusted_device_fragment = 2131558723;

    /**
     * Largest value in the class; a new name that sorts after view_profile_fragment needs a value
     * above 2131558726 to keep the ascending order.
     */
    public static int view_profile_fragment = 2131558726;

}
