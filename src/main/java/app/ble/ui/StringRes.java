/*
 * Table of int string identifiers; the code passes them to Fragment.getString(int) to get display
 * text. The fields are static but not final, so they are not compile-time constants: they cannot
 * serve as switch case labels, their reads are not inlined into other classes, and any code can
 * reassign one, which changes what every later reader receives.
 */
package app.ble.ui;

public final class StringRes {
    /**
     * Each value must be an id the resource lookup can resolve, since getString throws
     * Resources.NotFoundException for an unknown one.
     */
    public static int activated = 2131951675;
    public static int activating_card = 2131951676;
    public static int activation_seos_id_mismatch = 2131951677;
    public static int activation_success = 2131951678;
    public static int activation_success_ble_only = 2131951679;
    public static int alert_title_mobile_access = 2131951699;
    public static int app_name = 2131951710;
    public static int bluetooth_permission_denied = 2131951752;
    public static int close = 2131951942;
    public static int connection_time_out = 2131951986;
    public static int device_registered = 2131952041;
    public static int dialog_permission_title = 2131952069;
    public static int double_activation_error = 2131952087;
    public static int enable_twist_and_go = 2131952102;
    public static int error_acknowledge_to_backend = 2131952123;
    public static int error_ble_communication_failed = 2131952137;
    public static int error_ble_or_location_turned_off = 2131952138;
    public static int error_ble_or_nfc_turned_off = 2131952139;
    public static int error_ble_turned_off = 2131952140;
    public static int error_key_not_found = 2131952175;
    public static int error_nfc_turned_off = 2131952187;
    public static int error_opening_type_not_supported = 2131952199;
    public static int error_reader_anti_passback = 2131952202;
    public static int error_reader_busy = 2131952203;
    public static int error_reader_failure = 2131952204;
    public static int error_reader_motion_not_supported = 2131952205;
    public static int error_reader_not_in_range = 2131952206;
    public static int error_reader_tap_not_supported = 2131952207;
    public static int error_time_out = 2131952212;
    public static int got_it = 2131952339;
    public static int how_to_use_title = 2131952383;
    public static int location_permission_denied = 2131952486;
    public static int location_required = 2131952487;
    public static int location_settings = 2131952488;
    public static int mobile_access = 2131952639;
    public static int mobile_access_activation = 2131952640;
    public static int mobile_access_activation_code_invalid = 2131952641;
    public static int mobile_access_ble_not_supported = 2131952643;
    public static int mobile_access_card_transmitted = 2131952644;
    public static int mobile_access_instr_card_activated = 2131952647;
    public static int mobile_access_instr_delete_not_app = 2131952648;
    public static int mobile_access_nfc_not_supported = 2131952649;
    public static int mobile_access_resi_tutorial_1 = 2131952650;
    public static int mobile_access_resi_tutorial_2 = 2131952651;
    public static int mobile_access_resi_tutorial_3 = 2131952652;
    public static int mobile_access_tenant_tutorial_01 = 2131952653;
    public static int mobile_access_tenant_tutorial_02 = 2131952654;
    public static int mobile_access_tenant_tutorial_03 = 2131952655;
    public static int mobile_access_tutorial_1 = 2131952656;
    public static int mobile_access_tutorial_2 = 2131952657;
    public static int mobile_access_tutorial_3 = 2131952658;
    public static int mobile_access_tutorial_4 = 2131952659;
    public static int mobile_access_tutorial_rsvp = 2131952660;
    /**
     * Read by EndpointReadyRunnable2, which shows the resolved text as the success message after
     * KeyPollingTask stops polling.
     */
    public static int mobile_access_visitor_endpoint_ready = 2131952661;
    public static int mobile_endpoint_not_setup = 2131952662;
    public static int mobile_rejected = 2131952666;
    public static int need_help = 2131952755;
    public static int nfc_required = 2131952768;
    public static int nfc_settings = 2131952769;
    public static int no_mobile_id_issued = 2131952801;
    public static int not_activated = 2131952818;
    public static int ok = 2131952842;
    public static int permission_location = 2131952910;
    public static int permission_near_by_device = 2131952911;
    public static int photo_guideline = 2131952912;
    public static int please_hold = 2131952921;
    public static int registering_device = 2131953050;
    public static int settings = 2131953191;
    public static int unsupported_device = 2131953370;
    public static int visitor_mobile_access_tutorial_1 = 2131953450;
    public static int visitor_mobile_access_tutorial_2 = 2131953451;
    public static int visitor_mobile_access_tutorial_3 = 2131953452;
    public static int visitor_mobile_access_tutorial_4 = 2131953453;
    /**
     * Read by KeyPollingTask on every pass while the fragment is at least CREATED, so the status
     * is shown again every 5000 ms until keys appear or the 60 passes run out.
     */
    public static int waiting_for_mobile_key = 2131953456;
}
