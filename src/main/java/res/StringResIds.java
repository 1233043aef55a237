/*
 * Maps each string resource name that Java code looks up to the integer id Android uses for that
 * entry. The ids are public static int fields on one final class with no methods. Most fields hold
 * a literal id. A few copy their value from the generated R.string class instead, so those follow
 * whatever id the build assigns. A caller passes a field to Context.getString, Resources.getString
 * or a view setter, and the platform returns the text chosen for the current configuration. The
 * static initializer sets every field once, in textual order, the first time any field is read.
 */
package res;

/** String resource ids used by the app. */
public final class StringResIds {
  /**
   * Each literal must equal the id that the packaged resource table holds for a string entry. If
   * an id matches no entry, Resources.getString throws Resources.NotFoundException. If it matches
   * a different entry, that entry's text is shown and no error is raised. Only the field's value
   * takes part in the lookup, never its name. The text itself lives in the resource entry, so
   * changing the wording means editing the resource, and this number stays as it is.
   */
  public static int _1_please_remove_your_mask = 2131951616;

  /**
   * These fields are not final, so none of them is a constant expression. Java rejects them as
   * switch case labels and as annotation values, and every use reads the field at run time instead
   * of having the number inlined. A comparison such as id == StringResIds.add therefore sees
   * whatever value the field holds at the moment of the read.
   */
  public static int _2_hair_should_not_cover_the_eyebrows_eyes_or_ears = 2131951617;

  public static int _3_photo_must_be_taken_at_full_frontal_view = 2131951618;

  /**
   * One way to check a literal against the build is Resources.getIdentifier(name, "string",
   * packageName). It returns the id the table really holds for that name, or 0 when there is none.
   * Android never hands out 0 as a valid resource id, and every literal here is nonzero, starting
   * at 2131951616 for the first field.
   */
  public static int _4_facial_expression_must_be_neutral = 2131951619;

  public static int _5_face_must_occupy_at_least_half_the_photo = 2131951620;

  /**
   * The values are keys, not positions. The first five fields run 2131951616 to 2131951620 in
   * steps of one. This field then jumps to 2131951648, a gap of 28. Adding one to a neighbour's id
   * is no way to reach another field, and code that walks ids arithmetically would land on values
   * that match none of these fields.
   */
  public static int about_app_name = 2131951648;

  public static int about_app_version = 2131951649;

  public static int about_os_build = 2131951650;

  public static int about_os_version = 2131951651;

  /**
   * absent (2131951652) and absent_value (2131951653) are separate entries, and a lookup of one
   * never falls back to the other. When an entry's text holds format specifiers,
   * Context.getString(id, args) fills them with String.format, using the first locale of the
   * current configuration. Plain getString(id) returns the text with its specifiers untouched.
   */
  public static int absent = 2131951652;

  public static int absent_value = 2131951653;

  public static int access_qr_code = 2131951654;

  public static int account_deletion_info = 2131951655;

  public static int account_exists_message = 2131951656;

  public static int account_exists_title = 2131951657;

  public static int account_sign_up = 2131951658;

  public static int acknowledged_at_value = 2131951659;

  public static int activate = 2131951670;

  /**
   * The four activate_mobile_access_* fields hold the consecutive ids 2131951671 to 2131951674.
   * Code that shows them together must look up each one on its own. If two of these values were
   * swapped, the two texts would swap places with no error, because both ids stay valid string
   * entries.
   */
  public static int activate_mobile_access_message = 2131951671;

  public static int activate_mobile_access_negative_button = 2131951672;

  public static int activate_mobile_access_positive_button = 2131951673;

  public static int activate_mobile_access_title = 2131951674;

  public static int active = 2131951680;

  public static int active_fr_pass = 2131951681;

  public static int active_fr_pass_desc = 2131951682;

  public static int activity_attendance_remarks = 2131951683;

  public static int ad_hoc = 2131951684;

  /**
   * TextView.setText has an int overload that resolves the id through the view's resources.
   * Passing one of these fields picks that overload and shows the entry's text. Passing
   * String.valueOf of the field instead would show the raw number, for example the digits
   * 2131951685 for this field.
   */
  public static int add = 2131951685;

  public static int add_account = 2131951686;

  public static int add_more_items = 2131951687;

  public static int add_to_cart = 2131951688;

  public static int additional_vehicle_fee = 2131951690;

  public static int address = 2131951691;

  public static int address_colon_value = 2131951692;

  public static int address_is_a_mandatory_field = 2131951693;

  public static int after_current_booking = 2131951694;

  public static int agreement_marketing_promotional = 2131951695;

  public static int ahu = 2131951696;

  public static int ahu_value = 2131951697;

  public static int aircon_extension = 2131951698;

  public static int all = 2131951700;

  public static int all_day = 2131951701;

  public static int allow_another_vehicle = 2131951702;

  public static int an_additional_surcharge_of_value_applies_to_payment = 2131951703;

  public static int app_installed = 2131951707;

  public static int app_label = 2131951708;

  public static int app_lock = 2131951709;

  public static int applicant_details = 2131951713;

  public static int applicant_on_date = 2131951714;

  public static int application = 2131951715;

  public static int application_information = 2131951716;

  public static int applied_by = 2131951717;

  public static int approved = 2131951718;

  public static int approved_by = 2131951719;

  public static int are_you_a_tenant = 2131951720;

  public static int are_you_sure_you_want_to_cancel_your_registration_for_this_event = 2131951721;

  public static int are_you_sure_you_want_to_cancel_your_waitlist_for_this_event = 2131951722;

  public static int are_you_sure_you_want_to_submit_this_survey = 2131951723;

  public static int attendance = 2131951724;

  public static int attendance_taken = 2131951725;

  public static int attended = 2131951726;

  public static int attended_on = 2131951727;

  public static int available = 2131951728;

  public static int available_timeslots = 2131951729;

  public static int back = 2131951730;

  public static int bank = 2131951731;

  public static int bank_transfer = 2131951732;

  public static int based_hourly_lots = 2131951733;

  public static int before_gst = 2131951734;

  public static int biometric_enable_login_message = 2131951735;

  public static int biometric_enable_login_negative = 2131951736;

  public static int biometric_enable_login_positive = 2131951737;

  public static int biometric_enable_login_title = 2131951738;

  public static int biometric_enroll_message = 2131951739;

  public static int biometric_enroll_negative_use_app_password = 2131951740;

  public static int biometric_enroll_positive = 2131951741;

  public static int biometric_enroll_title = 2131951742;

  public static int biometric_prompt_cancel = 2131951743;

  public static int biometric_prompt_subtitle = 2131951744;

  public static int biometric_prompt_title = 2131951745;

  public static int biometric_prompt_use_app_password = 2131951746;

  public static int blacklisted_chat_message = 2131951747;

  public static int blacklisted_header = 2131951748;

  public static int blacklisted_post_message = 2131951749;

  public static int blank = 2131951750;

  public static int bluetooth_is_not_enabled = 2131951751;

  /**
   * The ids jump from 2131951751 for bluetooth_is_not_enabled to 2131951803 here, a gap of 52.
   * Alphabetically adjacent names can be far apart in value, so the order of fields in this class
   * says nothing about how close their ids are.
   */
  public static int booked_by = 2131951803;

  public static int booking = 2131951804;

  public static int booking_check_in_header = 2131951805;

  public static int booking_check_in_prompt = 2131951806;

  public static int booking_credits = 2131951807;

  public static int booking_credits_item = 2131951808;

  public static int booking_details = 2131951809;

  public static int booking_no_past = 2131951810;

  public static int booking_no_pending = 2131951811;

  public static int booking_no_rights = 2131951812;

  public static int booking_no_upcoming = 2131951813;

  public static int booking_not_enabled = 2131951814;

  public static int booking_summary = 2131951815;

  public static int booking_time_slot2 = 2131951816;

  public static int booking_tnc = 2131951817;

  public static int booking_tnc_clickable = 2131951818;

  public static int bookings = 2131951819;

  public static int bookings_cancelled_message = 2131951820;

  public static int bookings_cancelled_positive_button = 2131951821;

  public static int bookings_cancelled_title = 2131951822;

  public static int brightness = 2131951829;

  public static int broadcast_has_ended = 2131951830;

  public static int building = 2131951831;

  public static int building_is_a_mandatory_field = 2131951832;

  public static int building_services = 2131951833;

  public static int camera = 2131951841;

  /**
   * The JVM runs class initialization once, under its initialization lock. Any thread that reads a
   * field after that point sees the value assigned by the initializer, not the default 0. The
   * first read of any field from any thread triggers that single pass.
   */
  public static int cancel = 2131951842;

  public static int cancel_account_deletion = 2131951843;

  public static int cancel_account_deletion_message = 2131951844;

  public static int cancel_all_bookings = 2131951845;

  public static int cancel_all_meetings = 2131951846;

  public static int cancel_application = 2131951847;

  public static int cancel_booking = 2131951848;

  public static int cancel_booking_2lines = 2131951849;

  /**
   * cancel_booking_message_one_time (2131951850) and cancel_booking_message_recurring (2131951851)
   * are two independent entries. Nothing in this class chooses between them. Whichever field a
   * caller passes decides which text is shown.
   */
  public static int cancel_booking_message_one_time = 2131951850;

  public static int cancel_booking_message_recurring = 2131951851;

  public static int cancel_booking_negative_button = 2131951852;

  public static int cancel_booking_positive_button = 2131951853;

  public static int cancel_booking_title = 2131951854;

  public static int cancel_bookings = 2131951855;

  public static int cancel_loan_confirmation = 2131951856;

  public static int cancel_meeting = 2131951857;

  public static int cancel_meeting_message = 2131951858;

  public static int cancel_meeting_negative_button = 2131951859;

  public static int cancel_meeting_positive_button = 2131951860;

  public static int cancel_meeting_title = 2131951861;

  public static int cancel_meetings = 2131951862;

  public static int cancel_request = 2131951863;

  public static int cancel_season_parking = 2131951864;

  public static int cancel_sign_up = 2131951865;

  public static int cancel_this_booking = 2131951866;

  public static int cancel_this_meeting = 2131951867;

  public static int cancel_waitlist = 2131951868;

  public static int cancelled = 2131951869;

  public static int cancelled_by = 2131951870;

  public static int cancelled_by_name_date = 2131951871;

  public static int cancelled_reason = 2131951872;

  public static int cancelled_requested_by = 2131951873;

  public static int cannot_calculate_amount = 2131951874;

  public static int cannot_launch_email_client = 2131951875;

  public static int capacity = 2131951876;

  public static int capacity_pax = 2131951877;

  public static int card_type = 2131951878;

  public static int carpark = 2131951879;

  public static int carpark_availability = 2131951880;

  public static int cart = 2131951881;

  public static int categories = 2131951882;

  public static int category = 2131951883;

  /**
   * View.setContentDescription accepts only a CharSequence, so a cd_* id must first be resolved
   * with getString or getText. Passing the int directly does not compile. An int turned into a
   * string with String.valueOf would give the number, not the description.
   */
  public static int cd_add_calendar_event = 2131951884;

  public static int cd_btn_notifications = 2131951885;

  public static int cd_btn_share = 2131951886;

  public static int cd_btn_view_profile = 2131951887;

  public static int cd_change_default_floor = 2131951888;

  public static int cd_change_photo = 2131951889;

  public static int cd_default_floor = 2131951890;

  public static int cd_document_picture = 2131951891;

  public static int cd_img_avatar = 2131951892;

  public static int cd_img_chevron_left = 2131951893;

  public static int cd_img_chevron_right = 2131951894;

  public static int cd_img_close = 2131951895;

  public static int cd_img_company_logo = 2131951896;

  public static int cd_img_edit = 2131951897;

  public static int cd_img_emergency = 2131951898;

  public static int cd_img_facility = 2131951899;

  public static int cd_img_feedback_attachment = 2131951900;

  public static int cd_img_feedback_attachment_remove = 2131951901;

  public static int cd_img_item = 2131951902;

  public static int cd_img_light_switch = 2131951903;

  public static int cd_img_mobile_access_qr = 2131951904;

  public static int cd_img_no_connection = 2131951905;

  public static int cd_img_profile_qr = 2131951906;

  public static int cd_img_redeemable = 2131951907;

  public static int cd_img_redeemed = 2131951908;

  public static int cd_img_selected = 2131951909;

  public static int cd_img_seos_logo = 2131951910;

  public static int cd_img_shortcut = 2131951911;

  public static int cd_img_wrong_credentials = 2131951912;

  public static int cd_loan_item_picture = 2131951913;

  public static int cd_office = 2131951914;

  public static int cd_open_map = 2131951915;

  public static int cd_qr_code = 2131951916;

  public static int cd_shortcuts = 2131951917;

  public static int cd_slider_light_brightness = 2131951918;

  public static int change_default_level = 2131951919;

  public static int change_email_address = 2131951920;

  public static int change_of_vehicle = 2131951921;

  public static int change_password = 2131951922;

  public static int change_photo = 2131951923;

  public static int change_request = 2131951924;

  public static int chat = 2131951928;

  public static int chat_has_been_deleted = 2131951929;

  public static int check_in = 2131951930;

  public static int checked_in = 2131951931;

  public static int checking = 2131951932;

  public static int checkout = 2131951933;

  public static int choose_profile_picture = 2131951934;

  public static int choose_your_timelots_below = 2131951935;

  public static int circulars = 2131951936;

  public static int claimed_on = 2131951937;

  public static int clear_category = 2131951938;

  public static int clear_filters = 2131951939;

  public static int clickable_terms_and_conditions = 2131951941;

  public static int close = 2131951942;

  public static int closing_soon = 2131951945;

  public static int code = 2131951946;

  /**
   * Libraries that find their configuration strings by resource name, as Firebase does through the
   * resource table, never read this field. Changing its number therefore leaves what they load
   * unchanged. The field serves only Java code that refers to it directly.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2131951947;

  public static int community_directory = 2131951966;

  public static int community_event_tnc_pp = 2131951967;

  public static int community_events = 2131951968;

  public static int community_market_place = 2131951969;

  public static int community_opc = 2131951970;

  public static int community_perks = 2131951971;

  public static int company = 2131951972;

  public static int company_colon_value = 2131951973;

  public static int company_is_a_mandatory_field = 2131951974;

  public static int completed = 2131951977;

  public static int complimentary_parking = 2131951978;

  public static int concierge_services = 2131951979;

  public static int condition = 2131951980;

  public static int confirm = 2131951981;

  public static int confirm_booking = 2131951982;

  public static int confirm_redemption = 2131951984;

  public static int confirm_sign_up = 2131951985;

  public static int contact = 2131951987;

  public static int contact_colon_value = 2131951988;

  public static int contact_number = 2131951989;

  public static int contact_optional = 2131951990;

  public static int continue_as_guest = 2131951991;

  public static int continue_tnc = 2131951992;

  public static int continue_txt = 2131951993;

  public static int controls = 2131951994;

  public static int copy = 2131951995;

  public static int create_a_new_post = 2131951997;

  public static int create_account = 2131951998;

  public static int create_application = 2131951999;

  public static int create_booking = 2131952000;

  public static int create_booking_message = 2131952001;

  public static int create_booking_negative_button = 2131952002;

  public static int create_booking_positive_button = 2131952003;

  public static int create_booking_title = 2131952004;

  public static int create_extension = 2131952005;

  public static int create_meeting = 2131952006;

  public static int create_or_view_posts = 2131952007;

  public static int create_post = 2131952008;

  public static int current_floor = 2131952010;

  public static int current_users_in_waitlist_colon_value = 2131952011;

  public static int date = 2131952012;

  public static int date_at_time = 2131952013;

  public static int date_colon = 2131952014;

  public static int date_time_range = 2131952015;

  public static int date_value = 2131952016;

  public static int day = 2131952017;

  public static int days_of_week = 2131952018;

  /**
   * The id only selects an entry. getString returns that entry's text exactly as stored for the
   * current configuration. Any date or time formatting built from that text happens in the caller,
   * and the text's content, not this number, decides how values are formatted or parsed.
   */
  public static int dd_mm_yyyy = 2131952019;

  public static int dd_mmm_yyyy = 2131952020;

  public static int dd_mmm_yyyy_range = 2131952021;

  public static int default_floor = 2131952024;

  public static int delete = 2131952027;

  public static int delete_account = 2131952028;

  public static int delete_account_message = 2131952029;

  public static int delete_chat = 2131952030;

  public static int delete_chat_confirmation = 2131952031;

  public static int delete_post = 2131952032;

  public static int delete_post_details = 2131952033;

  public static int description = 2131952037;

  public static int description_optional = 2131952038;

  public static int details = 2131952039;

  public static int details_cannot_be_blank = 2131952040;

  /**
   * The ids jump from 2131952040 for details_cannot_be_blank to 2131952070 for this field, a gap
   * of 30. The four disable_app_lock_* fields then run 2131952070 to 2131952073 in steps of one.
   * Within such runs adjacency holds only because of the values written here, not because any rule
   * keeps it.
   */
  public static int disable_app_lock_message = 2131952070;

  public static int disable_app_lock_negative = 2131952071;

  public static int disable_app_lock_positive = 2131952072;

  public static int disable_app_lock_title = 2131952073;

  public static int discount = 2131952074;

  public static int discount_applied = 2131952075;

  public static int discount_applied_dollar = 2131952076;

  public static int discount_cap_dollar = 2131952077;

  public static int discount_cap_percent = 2131952078;

  public static int dismiss = 2131952079;

  public static int displaying_users_from_value = 2131952080;

  public static int do_s = 2131952081;

  public static int dollar = 2131952082;

  public static int dollar_sign = 2131952083;

  public static int dollar_value_2_decimals = 2131952084;

  public static int don_ts = 2131952085;

  public static int done = 2131952086;

  public static int duration_per_meeting = 2131952089;

  public static int edit = 2131952090;

  public static int edit_booking = 2131952091;

  public static int edit_details = 2131952092;

  public static int edit_meeting = 2131952093;

  public static int edit_timeslot = 2131952094;

  public static int email = 2131952095;

  public static int email_address = 2131952096;

  public static int email_address_ast = 2131952097;

  public static int enable_biometrics = 2131952098;

  public static int enable_biometrics_info = 2131952099;

  public static int enable_keyguard = 2131952100;

  public static int enable_keyguard_info = 2131952101;

  public static int end_date = 2131952103;

  public static int end_time = 2131952104;

  public static int ending_soon = 2131952105;

  public static int enter_3_or_more = 2131952106;

  public static int enter_iu_no = 2131952107;

  public static int enter_plate_no = 2131952108;

  public static int enter_vehicle_iu_no = 2131952109;

  public static int enter_vehicle_make = 2131952110;

  public static int enter_vehicle_model = 2131952111;

  public static int enter_vehicle_plate_no = 2131952112;

  public static int enter_verification_code = 2131952113;

  public static int eotf = 2131952114;

  public static int equipment = 2131952115;

  public static int equipment_requirements = 2131952116;

  /**
   * error (2131952117) and error2 (2131952118) are distinct entries. The same holds for the other
   * pairs told apart by a trailing digit, such as error_connection_failure and
   * error_connection_failure2 or my_account and my_account2. Nothing ties their texts together, so
   * passing one where the other was meant shows a different entry.
   */
  public static int error = 2131952117;

  public static int error2 = 2131952118;

  public static int error_account_locked_button = 2131952120;

  public static int error_account_locked_message = 2131952121;

  public static int error_account_locked_title = 2131952122;

  public static int error_biometric_setup = 2131952124;

  public static int error_biometrics = 2131952125;

  public static int error_blank_booking_title = 2131952126;

  public static int error_blank_details = 2131952127;

  public static int error_blank_end_time = 2131952128;

  public static int error_blank_event_title = 2131952129;

  public static int error_blank_max_visitors = 2131952130;

  public static int error_blank_name = 2131952131;

  public static int error_blank_place_of_visit = 2131952132;

  public static int error_blank_start_date = 2131952133;

  public static int error_blank_start_time = 2131952134;

  public static int error_blank_username = 2131952135;

  public static int error_blank_venue = 2131952136;

  public static int error_calendar_add = 2131952141;

  public static int error_car_iu_format = 2131952142;

  public static int error_certificate_pinning = 2131952143;

  public static int error_concierge_list = 2131952144;

  public static int error_connection_failure = 2131952145;

  public static int error_connection_failure2 = 2131952146;

  public static int error_event_cancellation = 2131952147;

  public static int error_event_registration = 2131952148;

  public static int error_event_slots = 2131952149;

  public static int error_file_write_permission = 2131952150;

  public static int error_floor_list = 2131952151;

  public static int error_floor_update = 2131952152;

  public static int error_getting_questionnaire = 2131952153;

  public static int error_init_data = 2131952155;

  public static int error_invalid_access_time = 2131952156;

  public static int error_invalid_access_token = 2131952157;

  public static int error_invalid_credentials_button = 2131952158;

  public static int error_invalid_credentials_message = 2131952159;

  public static int error_invalid_credentials_title = 2131952160;

  public static int error_invalid_date = 2131952161;

  public static int error_invalid_date_format = 2131952162;

  public static int error_invalid_email = 2131952163;

  public static int error_invalid_end_date = 2131952164;

  public static int error_invalid_facility = 2131952165;

  public static int error_invalid_floor_plan = 2131952166;

  public static int error_invalid_monthly_options = 2131952167;

  public static int error_invalid_password = 2131952168;

  public static int error_invalid_phone = 2131952169;

  public static int error_invalid_start_date = 2131952170;

  public static int error_invalid_time = 2131952171;

  public static int error_invalid_times = 2131952172;

  public static int error_invalid_weekly_options = 2131952173;

  public static int error_invitation_code = 2131952174;

  public static int error_keyguard_setup = 2131952176;

  public static int error_loan_item_cancellation = 2131952177;

  public static int error_loan_item_details = 2131952178;

  public static int error_loan_item_list = 2131952179;

  public static int error_loan_item_request = 2131952180;

  public static int error_loan_item_request_backend = 2131952181;

  public static int error_location_services = 2131952182;

  public static int error_missing_payment_details = 2131952183;

  public static int error_missing_payment_receipt = 2131952184;

  public static int error_missing_smart_device_data = 2131952185;

  public static int error_motorcycle_iu_format = 2131952186;

  public static int error_no_carpark = 2131952188;

  public static int error_no_connection_message = 2131952189;

  public static int error_no_connection_negative = 2131952190;

  public static int error_no_connection_positive = 2131952191;

  public static int error_no_connection_title = 2131952192;

  public static int error_no_invitation_code = 2131952193;

  public static int error_no_iu_number = 2131952194;

  public static int error_no_plate_number = 2131952195;

  public static int error_no_vehicle_category = 2131952196;

  public static int error_no_vehicle_type = 2131952197;

  public static int error_open_link = 2131952198;

  public static int error_password_mismatch = 2131952200;

  public static int error_qr_code_refresh = 2131952201;

  public static int error_refresh_qr = 2131952208;

  public static int error_retype_password_error = 2131952209;

  public static int error_security_settings = 2131952210;

  public static int error_submitting_questionnaire_response = 2131952211;

  public static int error_tnc = 2131952213;

  public static int error_unauthorized = 2131952214;

  public static int error_unknown = 2131952215;

  public static int error_user_canceled_action = 2131952216;

  public static int error_vehicle_iu_duplicate = 2131952217;

  public static int error_vehicle_iu_format = 2131952218;

  public static int error_vehicle_plate_duplicate = 2131952219;

  public static int error_wireless_settings = 2131952220;

  public static int evacuation_attendance = 2131952221;

  public static int event_description_map = 2131952222;

  public static int event_description_tnc = 2131952223;

  public static int event_details = 2131952224;

  public static int event_end_time = 2131952225;

  public static int event_has_been_cancelled = 2131952226;

  public static int event_has_ended = 2131952227;

  public static int event_has_started = 2131952228;

  public static int event_has_started_message = 2131952229;

  public static int event_max_days = 2131952230;

  public static int event_share_message = 2131952231;

  public static int event_sign_up_confirmed = 2131952232;

  public static int event_sign_up_has_been_confirmed = 2131952233;

  public static int event_slots = 2131952234;

  public static int event_start_time = 2131952235;

  public static int event_updates = 2131952236;

  public static int events_cancelled_message = 2131952237;

  public static int events_cancelled_positive_button = 2131952238;

  public static int events_cancelled_title = 2131952239;

  public static int excluded = 2131952240;

  public static int exit = 2131952241;

  public static int expired_on = 2131952243;

  public static int expires_on = 2131952244;

  public static int explore_everything_we_have_to_offer = 2131952245;

  public static int extension_period_value = 2131952247;

  public static int extension_ph_applicable = 2131952248;

  public static int extension_ph_not_applicable = 2131952249;

  public static int extension_termination_confirmation = 2131952250;

  public static int extension_termination_notification = 2131952251;

  public static int extension_time = 2131952252;

  public static int extension_time_must_be_set = 2131952253;

  public static int facial_recognition_pass = 2131952257;

  public static int facilities = 2131952258;

  public static int facility = 2131952259;

  public static int facility_selection_info = 2131952260;

  public static int facility_selection_label = 2131952261;

  public static int failed_to_fetch_types_of_request = 2131952263;

  public static int failed_to_link_tenant = 2131952264;

  public static int failed_to_open_phone_app = 2131952265;

  public static int fault_report = 2131952269;

  public static int featured_event = 2131952271;

  public static int feedback_for_value = 2131952272;

  public static int feedback_info = 2131952273;

  public static int feedback_posted = 2131952274;

  public static int filters = 2131952275;

  public static int final_step = 2131952276;

  public static int find_out_more = 2131952277;

  public static int find_us_on = 2131952278;

  public static int find_your_way = 2131952279;

  /**
   * getString returns these entries as plain text. Any parsing of that text, for example into a
   * Uri, is done by callers. If an id is absent from the table, the lookup throws
   * Resources.NotFoundException. It does not return null or an empty string.
   */
  public static int firebase_database_url = 2131952287;

  public static int firebase_url = 2131952288;

  public static int floor_name = 2131952289;

  public static int floor_name_default = 2131952290;

  public static int floor_unit = 2131952291;

  public static int forgot_password = 2131952307;

  public static int forgot_password_title = 2131952308;

  public static int fr_activated = 2131952309;

  public static int fr_activation_failed = 2131952310;

  public static int fr_pass = 2131952311;

  public static int fr_upload_history_header = 2131952312;

  public static int free = 2131952313;

  public static int friday = 2131952314;

  public static int full_name = 2131952315;

  public static int full_name_is_a_mandatory_field = 2131952316;

  public static int fully_booked = 2131952317;

  public static int fully_redeemed = 2131952318;

  public static int gallery = 2131952319;

  /**
   * Field names mirror entry names exactly, including mixed case as in gcm_defaultSenderId and
   * hceServiceAidGroupDescription. Java identifiers are case-sensitive, so a differently cased
   * spelling would refer to a different field, or to none at all.
   */
  public static int gcm_defaultSenderId = 2131952320;

  public static int general_feedback = 2131952321;

  public static int go_to_event_list = 2131952331;

  public static int go_to_survey_listing = 2131952333;

  public static int google_api_key = 2131952334;

  public static int google_app_id = 2131952335;

  public static int google_crash_reporting_api_key = 2131952336;

  public static int google_storage_bucket = 2131952337;

  public static int green_data = 2131952340;

  public static int guest_details = 2131952342;

  public static int handyman = 2131952343;

  /**
   * Both hce* ids sit next to each other, at 2131952344 and 2131952345. Where XML resources refer
   * to these entries by name, they resolve them through the resource table on their own. These
   * fields matter only for lookups made from Java.
   */
  public static int hceServiceAidGroupDescription = 2131952344;

  public static int hceServiceDescription = 2131952345;

  public static int hello_blank_fragment = 2131952346;

  public static int hh_mm = 2131952347;

  public static int hh_mm_am = 2131952348;

  public static int hid_alert_button = 2131952349;

  public static int hid_alert_message = 2131952350;

  public static int hid_alert_title = 2131952351;

  public static int hid_number = 2131952352;

  public static int hid_scanning_notification_text = 2131952353;

  public static int hid_scanning_notification_title = 2131952354;

  public static int hid_update_notification_text = 2131952355;

  public static int hid_update_notification_title = 2131952356;

  public static int hid_version_number = 2131952357;

  public static int hint_address = 2131952359;

  public static int hint_company_name = 2131952360;

  public static int hint_confirm_password = 2131952361;

  public static int hint_current_password = 2131952362;

  public static int hint_designation = 2131952363;

  public static int hint_details_ast = 2131952364;

  public static int hint_email = 2131952365;

  public static int hint_end_date = 2131952366;

  public static int hint_end_time = 2131952367;

  public static int hint_event_title = 2131952368;

  public static int hint_feedback_type = 2131952369;

  public static int hint_full_name = 2131952370;

  public static int hint_mobile_number = 2131952371;

  public static int hint_new_password = 2131952372;

  public static int hint_password = 2131952373;

  public static int hint_reason_for_cancellation = 2131952374;

  public static int hint_start_date = 2131952375;

  public static int hint_start_time = 2131952376;

  public static int hint_venue = 2131952377;

  public static int history = 2131952378;

  public static int hooray = 2131952379;

  public static int host_and_date = 2131952380;

  public static int host_details = 2131952381;

  public static int hours_ago = 2131952382;

  public static int i_agree_to_the = 2131952384;

  public static int i_agree_to_the_terms_and_conditions = 2131952385;

  public static int i_agree_to_the_terms_of_use_and_privacy_policy = 2131952386;

  public static int i_agree_to_tnc_price_list = 2131952387;

  public static int i_am_a_shopper = 2131952388;

  public static int i_am_a_tenant = 2131952389;

  public static int i_dont_have_an_account = 2131952390;

  public static int i_have_an_account = 2131952391;

  public static int i_have_evacuated_the_building = 2131952392;

  /**
   * The ids jump from 2131952392 for i_have_evacuated_the_building to 2131952399 here, a gap of 7.
   * This is one more case where the next field in name order is not the next integer.
   */
  public static int ignore = 2131952399;

  public static int im_absent_today = 2131952400;

  public static int im_at_the_gathering_point = 2131952401;

  public static int im_looking_for = 2131952402;

  public static int image = 2131952403;

  public static int in_app_update_canceled_flexible = 2131952404;

  public static int in_app_update_canceled_immediate = 2131952405;

  public static int in_app_update_download = 2131952406;

  public static int in_app_update_download_initial = 2131952407;

  public static int in_app_update_downloaded_action = 2131952408;

  public static int in_app_update_downloaded_message = 2131952409;

  public static int in_app_update_failed = 2131952410;

  public static int in_app_update_label = 2131952411;

  public static int included = 2131952413;

  public static int inclusive_gst = 2131952414;

  public static int inclusive_of_gst = 2131952415;

  public static int inclusive_of_value_gst = 2131952416;

  public static int info = 2131952418;

  public static int insufficient_credits_message = 2131952419;

  public static int insufficient_credits_negative_button = 2131952420;

  public static int insufficient_credits_positive_button = 2131952421;

  public static int insufficient_credits_title = 2131952422;

  public static int internal_error = 2131952423;

  public static int invalid_account = 2131952424;

  public static int invalid_account_id = 2131952425;

  public static int invalid_account_signup = 2131952426;

  public static int invalid_breeze_url = 2131952427;

  public static int invalid_contact_information = 2131952428;

  public static int invalid_contact_number = 2131952429;

  public static int invalid_end_time = 2131952430;

  public static int invalid_fault_report_url = 2131952431;

  public static int invalid_mobile_number = 2131952432;

  public static int invalid_payment_url = 2131952433;

  public static int invalid_price = 2131952434;

  public static int invalid_price_must_be_greater_than_0 = 2131952435;

  public static int invalid_ride_hailing_url = 2131952436;

  public static int invalid_start_time = 2131952437;

  public static int invalid_url = 2131952438;

  public static int invalid_user_name = 2131952439;

  public static int invite_guest = 2131952440;

  public static int invite_guests = 2131952441;

  public static int invite_venue_not_available = 2131952442;

  public static int invite_visitors = 2131952443;

  public static int issue_visitor_pass = 2131952444;

  public static int item_added_to_cart = 2131952445;

  public static int item_request_cancelled = 2131952446;

  public static int items = 2131952448;

  public static int items_added = 2131952449;

  public static int job_title_optional = 2131952450;

  public static int join_waitlist = 2131952451;

  public static int jump_to_bottom = 2131952452;

  public static int keyguard_enable_login_message = 2131952453;

  public static int keyguard_enable_login_negative = 2131952454;

  public static int keyguard_enable_login_positive = 2131952455;

  public static int keyguard_enable_login_title = 2131952456;

  public static int keyguard_prompt_subtitle = 2131952457;

  public static int keyguard_prompt_title = 2131952458;

  public static int keyguard_setup_login_message = 2131952459;

  public static int keyguard_setup_login_negative = 2131952460;

  public static int keyguard_setup_login_positive = 2131952461;

  public static int keyguard_setup_login_title = 2131952462;

  public static int label_password_format = 2131952463;

  public static int last_updated = 2131952464;

  public static int later = 2131952465;

  public static int learn_more = 2131952466;

  public static int levels = 2131952467;

  public static int lift = 2131952477;

  public static int limited_to_x_slots_per_user = 2131952478;

  public static int limited_to_x_slots_per_user2 = 2131952479;

  public static int loan = 2131952480;

  public static int loan_item_already_loaned_info = 2131952481;

  public static int loan_item_booked_info = 2131952482;

  public static int loan_item_picked_up_info = 2131952483;

  public static int loan_items = 2131952484;

  public static int loan_items_info = 2131952485;

  public static int location_value = 2131952489;

  public static int lockers = 2131952490;

  public static int log_out = 2131952491;

  public static int login = 2131952492;

  public static int login_to_access_feature = 2131952493;

  public static int login_to_continue = 2131952494;

  public static int logout_message = 2131952496;

  public static int logout_negative = 2131952497;

  public static int logout_positive = 2131952498;

  /**
   * The ids jump from 2131952498 for logout_positive to 2131952581 here, a gap of 83, the widest
   * between neighbouring fields near this point. Within the make_payment, manage_account and
   * mark_* fields that follow, the values rise by one each: 2131952581, 2131952582, 2131952583 and
   * so on.
   */
  public static int make_payment = 2131952581;

  public static int make_payment_with_your_banking_app = 2131952582;

  public static int manage_account = 2131952583;

  public static int mark_as_fulfilled = 2131952584;

  public static int mark_as_sold = 2131952585;

  public static int mark_post_as_fulfilled = 2131952586;

  public static int mark_post_as_fulfilled_details = 2131952587;

  public static int mark_post_as_sold = 2131952588;

  public static int mark_post_as_sold_details = 2131952589;

  public static int mark_value_as_not_responded = 2131952590;

  public static int marked_as_fulfilled_on_value = 2131952591;

  public static int marked_as_sold_on_value = 2131952592;

  public static int marketplace_notif = 2131952593;

  public static int max_5_images = 2131952617;

  public static int max_visitors = 2131952618;

  public static int meeting_details = 2131952620;

  public static int meeting_no_past = 2131952621;

  public static int meeting_no_rights = 2131952622;

  public static int meeting_no_upcoming = 2131952623;

  public static int meeting_time_must_be_between = 2131952624;

  public static int menu_access = 2131952625;

  public static int menu_activities = 2131952626;

  public static int menu_building = 2131952627;

  public static int menu_community = 2131952629;

  public static int menu_support = 2131952631;

  public static int message = 2131952632;

  public static int message_password_reset_request = 2131952633;

  public static int missing_required_items = 2131952634;

  public static int missing_start_date_info = 2131952635;

  public static int mm_yyyy = 2131952636;

  public static int mmm_yyyy = 2131952637;

  public static int mobile = 2131952638;

  public static int mobile_access_activation_prompt = 2131952642;

  public static int mobile_access_how_to_header = 2131952645;

  public static int mobile_access_how_to_instructions = 2131952646;

  public static int mobile_no_optional = 2131952663;

  public static int mobile_number = 2131952664;

  public static int mobile_pass_caps = 2131952665;

  /**
   * The ids follow name order, not weekday order. monday is 2131952667, tuesday 2131953342,
   * wednesday 2131953477, thursday 2131953298, friday 2131952314, saturday 2131953121 and sunday
   * 2131953241. Code that needs a day's label must map each day to its field explicitly, since no
   * offset from one day's id reaches another.
   */
  public static int monday = 2131952667;

  public static int multiple_locations = 2131952731;

  public static int multiple_time_slots_available = 2131952732;

  public static int my_access = 2131952733;

  public static int my_account = 2131952734;

  public static int my_account2 = 2131952735;

  public static int my_activities = 2131952736;

  public static int my_history = 2131952737;

  public static int my_listings = 2131952738;

  public static int my_offices = 2131952739;

  public static int my_profile = 2131952740;

  public static int n_a = 2131952741;

  public static int name = 2131952742;

  public static int namecard = 2131952743;

  public static int need_help = 2131952755;

  public static int negative_currency = 2131952756;

  /**
   * newEvent (2131952758) and new_event (2131952760) are two separate fields for two separate
   * entries, with new_ad_hoc_extension lying between them in value. Their names differ only in
   * style, so a caller must pick one deliberately. Swapping them compiles and runs but reads the
   * other entry.
   */
  public static int newEvent = 2131952758;

  public static int new_ad_hoc_extension = 2131952759;

  public static int new_event = 2131952760;

  public static int new_notifications = 2131952761;

  public static int new_recurring_extension = 2131952762;

  public static int new_season_parking = 2131952763;

  public static int new_timeslot = 2131952764;

  public static int new_vehicle_information = 2131952765;

  public static int newest = 2131952766;

  public static int next = 2131952767;

  public static int ninety_nine_plus = 2131952770;

  public static int no = 2131952771;

  public static int no__chat_history_info = 2131952772;

  public static int no_active_fr_pass = 2131952773;

  public static int no_active_fr_pass_desc = 2131952774;

  public static int no_activity_events = 2131952775;

  public static int no_activity_events_history = 2131952776;

  public static int no_activity_perks = 2131952777;

  public static int no_activity_perks_history = 2131952778;

  public static int no_ahus_available = 2131952780;

  public static int no_attendance = 2131952781;

  public static int no_chat_history = 2131952782;

  public static int no_circulars_here = 2131952783;

  public static int no_comma = 2131952784;

  public static int no_community_directories = 2131952785;

  public static int no_community_events = 2131952786;

  public static int no_community_market_place = 2131952787;

  public static int no_community_perks = 2131952788;

  public static int no_community_tabs = 2131952789;

  public static int no_connection_body = 2131952790;

  public static int no_connection_body_2 = 2131952791;

  public static int no_connection_header = 2131952792;

  public static int no_extension_permission = 2131952793;

  public static int no_facilities_message = 2131952795;

  public static int no_facilities_positive_button = 2131952796;

  public static int no_facilities_title = 2131952797;

  public static int no_floors_accessible = 2131952798;

  public static int no_listings = 2131952799;

  public static int no_loan_items_here = 2131952800;

  public static int no_notifications = 2131952802;

  public static int no_of_meetings_booked = 2131952803;

  public static int no_offline_qr = 2131952804;

  public static int no_past_extensions = 2131952805;

  public static int no_pending_extensions = 2131952806;

  public static int no_posts = 2131952807;

  public static int no_records_here = 2131952808;

  public static int no_resonse_value = 2131952809;

  public static int no_schedule = 2131952810;

  public static int no_selection = 2131952811;

  public static int no_selection_available = 2131952812;

  public static int no_timeslots_message = 2131952813;

  public static int no_timeslots_negative_button = 2131952814;

  public static int no_timeslots_positive_button = 2131952815;

  public static int no_timeslots_title = 2131952816;

  public static int no_upcoming_extensions = 2131952817;

  public static int not_available = 2131952819;

  public static int not_found = 2131952821;

  public static int not_set = 2131952823;

  public static int notification_book_now = 2131952824;

  public static int notification_booking_approved = 2131952825;

  public static int notification_booking_pending = 2131952826;

  public static int notification_channel_high = 2131952827;

  public static int notification_channel_low = 2131952828;

  public static int notification_channel_medium = 2131952829;

  public static int notification_view_attachment = 2131952830;

  public static int notification_view_details = 2131952831;

  public static int notifications = 2131952832;

  public static int notifications_read_all_message = 2131952833;

  public static int notifications_read_all_negative = 2131952834;

  public static int notifications_read_all_positive = 2131952835;

  public static int notifications_read_all_title = 2131952836;

  public static int number_of_visitors = 2131952837;

  public static int off = 2131952838;

  public static int office = 2131952839;

  public static int office_is_a_mandatory_field = 2131952840;

  public static int offline_qr = 2131952841;

  public static int ok = 2131952842;

  public static int okay = 2131952843;

  public static int on = 2131952844;

  /**
   * one_day_ago, two_days_ago, three_days_ago, one_hour_ago and hours_ago are separate ids, not a
   * plurals resource. Any choice among them by count is made by callers. These fields carry no
   * quantity rules of the kind Resources.getQuantityString applies.
   */
  public static int one_day_ago = 2131952845;

  public static int one_hour_ago = 2131952846;

  public static int one_item_added = 2131952847;

  public static int one_result_for_search = 2131952848;

  public static int one_time = 2131952849;

  public static int one_time_booking = 2131952850;

  public static int one_time_meeting = 2131952851;

  public static int ongoing = 2131952852;

  public static int optional = 2131952853;

  public static int orders = 2131952854;

  public static int otp_expired = 2131952855;

  public static int otp_info = 2131952856;

  public static int otp_wait_resend = 2131952857;

  public static int password = 2131952859;

  public static int password_ast = 2131952860;

  public static int password_changed_button = 2131952861;

  public static int password_changed_message = 2131952862;

  public static int password_changed_title = 2131952863;

  public static int password_guidelines = 2131952864;

  public static int password_is_a_mandatory_field = 2131952865;

  /**
   * The eight password_must_* fields hold 2131952866 through 2131952873, one apart each. They only
   * name text. No check of any password lives in this class, and changing a rule elsewhere does
   * not alter which entry each field selects.
   */
  public static int password_must_contain_a_min_of_8_chars = 2131952866;

  public static int password_must_contain_at_least_1_lowercase = 2131952867;

  public static int password_must_contain_at_least_1_number = 2131952868;

  public static int password_must_contain_at_least_1_special = 2131952869;

  public static int password_must_contain_at_least_1_uppercase = 2131952870;

  public static int password_must_not_contain_sequence = 2131952871;

  public static int password_must_not_contain_spaces = 2131952872;

  public static int password_must_not_match_your_email = 2131952873;

  public static int passwords_do_not_match = 2131952875;

  public static int past = 2131952876;

  public static int payment = 2131952881;

  public static int payment_date = 2131952882;

  public static int payment_details = 2131952883;

  public static int payment_made_on = 2131952884;

  public static int payment_method = 2131952885;

  public static int payment_offline = 2131952886;

  public static int payment_online = 2131952887;

  public static int payment_ref = 2131952888;

  public static int pdpa_clause = 2131952889;

  public static int pending = 2131952890;

  /**
   * pending_approval and its three tag variants hold 2131952891 to 2131952894. Each is its own
   * lookup, so code that shows a status must choose the matching field itself. No field here is
   * derived from another.
   */
  public static int pending_approval = 2131952891;

  public static int pending_approval_paid_tag = 2131952892;

  public static int pending_approval_tag = 2131952893;

  public static int pending_approval_unpaid_tag = 2131952894;

  public static int pending_change_of_vehicle = 2131952895;

  public static int pending_moderation = 2131952896;

  public static int pending_moderation_details = 2131952897;

  public static int pending_moderation_header = 2131952898;

  public static int pending_payment = 2131952899;

  public static int pending_payment_status = 2131952900;

  public static int pending_renewal = 2131952901;

  public static int pending_renewal_paid = 2131952902;

  public static int pending_renewal_unpaid = 2131952903;

  public static int pending_termination = 2131952904;

  public static int per_hour = 2131952905;

  public static int percent = 2131952906;

  public static int period = 2131952907;

  public static int perks = 2131952908;

  public static int permission_denied = 2131952909;

  public static int photo_taking_guidelines = 2131952913;

  public static int place_of_visit = 2131952917;

  public static int please_choose_a_different_building = 2131952918;

  public static int please_confirm_your_attendance = 2131952919;

  public static int please_scan_the_correct_qr_code = 2131952923;

  public static int please_select_carpark = 2131952924;

  public static int please_select_day = 2131952925;

  public static int please_select_end_time = 2131952926;

  public static int please_select_start_time = 2131952927;

  public static int please_select_type_of_request = 2131952928;

  public static int please_specify_the_unit = 2131952929;

  public static int please_try_again = 2131952930;

  public static int please_upload_proof_of_transaction = 2131952931;

  public static int please_wait = 2131952932;

  public static int plus_amount = 2131952933;

  public static int popular = 2131952937;

  public static int popular_categories = 2131952938;

  public static int positive_currency = 2131952939;

  public static int post = 2131952940;

  public static int post_category = 2131952941;

  public static int post_removed_details = 2131952942;

  public static int post_removed_header = 2131952943;

  public static int post_to = 2131952944;

  public static int posted_on_by_value = 2131952945;

  public static int poster_is_blacklisted_chat = 2131952946;

  public static int poster_is_blacklisted_chat_post = 2131952947;

  public static int poster_is_blacklisted_post = 2131952948;

  public static int poster_is_pending_moderation = 2131952949;

  public static int pref_header_general = 2131952950;

  public static int pref_header_legal = 2131952951;

  public static int pref_key_about = 2131952952;

  public static int pref_key_app_faq = 2131952953;

  public static int pref_key_app_feedback = 2131952954;

  public static int pref_key_legal_pp = 2131952955;

  public static int pref_key_legal_tnc = 2131952956;

  public static int pref_key_support = 2131952957;

  public static int pref_title_about = 2131952958;

  public static int pref_title_app_feedback = 2131952959;

  public static int pref_title_faq = 2131952960;

  public static int pref_title_faq1 = 2131952961;

  public static int pref_title_legal_pp = 2131952962;

  public static int pref_title_legal_tnc = 2131952963;

  public static int pref_title_useful_contacts = 2131952964;

  public static int present = 2131952976;

  public static int present_value = 2131952977;

  public static int preview_image = 2131952978;

  public static int previous = 2131952979;

  public static int price = 2131952980;

  public static int price_double = 2131952981;

  public static int privacy_policy = 2131952982;

  public static int proceed = 2131952983;

  /**
   * An entry whose name is also read by libraries by name keeps working for them even if this
   * field's number drifts. A Java lookup through this field, by contrast, depends entirely on the
   * number matching the table.
   */
  public static int project_id = 2131952984;

  public static int proof_of_transaction = 2131952985;

  public static int public_holiday = 2131952999;

  public static int qr_code_in_10_minutes = 2131953007;

  public static int qr_code_not_valid = 2131953008;

  public static int qr_code_tenant_registration = 2131953009;

  public static int question_mark = 2131953010;

  public static int question_value_of_value = 2131953011;

  public static int range_dash_string = 2131953012;

  public static int rates = 2131953015;

  public static int read_all = 2131953016;

  public static int read_and_agree_tnc = 2131953017;

  public static int read_community_guidelines_01 = 2131953018;

  public static int read_community_guidelines_02 = 2131953019;

  public static int reason_for_cancellation = 2131953020;

  public static int reason_for_cancellation_label = 2131953021;

  public static int reason_for_cancellation_optional = 2131953022;

  public static int reason_for_rejection = 2131953023;

  public static int reason_for_report = 2131953024;

  public static int reason_for_termination = 2131953025;

  public static int reason_for_termination_value = 2131953026;

  public static int recipient_account = 2131953027;

  public static int recipient_name = 2131953028;

  public static int recurrence_frequency = 2131953031;

  public static int recurrence_options = 2131953032;

  public static int recurrence_period = 2131953033;

  public static int recurring = 2131953034;

  public static int recurring_booking = 2131953035;

  public static int recurring_bookings = 2131953036;

  public static int recurring_extensions = 2131953037;

  public static int recurring_meeting = 2131953038;

  public static int recurring_meetings = 2131953039;

  public static int redeem = 2131953040;

  public static int redeemed = 2131953041;

  public static int redeemed_on = 2131953042;

  public static int redeemed_on_value = 2131953043;

  public static int reenter_password = 2131953044;

  public static int reenter_password_is_a_mandatory_field = 2131953045;

  public static int reference_no = 2131953046;

  public static int refresh = 2131953047;

  public static int registered = 2131953048;

  public static int registered_guests_count = 2131953049;

  public static int rejected = 2131953051;

  public static int rejected_by = 2131953052;

  public static int remaining_credits = 2131953053;

  public static int remarks = 2131953054;

  public static int remind_me = 2131953055;

  public static int remove = 2131953056;

  public static int remove_acknowledgement = 2131953057;

  public static int remove_guest = 2131953058;

  public static int remove_guest_message = 2131953059;

  public static int remove_guest_negative_button = 2131953060;

  public static int remove_guest_positive_button = 2131953061;

  public static int remove_guest_title = 2131953062;

  public static int removed = 2131953063;

  /**
   * This field takes its id from the generated R.string field of the same name instead of a
   * literal, so it holds whatever the build assigned. Its neighbours removed and
   * renew_season_parking are consecutive, at 2131953063 and 2131953064, and resource ids are
   * unique per entry. The value read here therefore lies outside that run.
   */
  public static int renew_parking_lot = com.jalletia.one.R.string.renew_parking_lot;

  public static int renew_season_parking = 2131953064;

  public static int renew_season_parking_period_till = 2131953065;

  public static int renew_season_parking_till = 2131953066;

  public static int renew_till = 2131953067;

  public static int renew_until_value = 2131953068;

  public static int renewal = 2131953069;

  public static int renewal_information = 2131953070;

  public static int replenish_qr_text_error = 2131953071;

  public static int replenish_qr_text_on_going = 2131953072;

  public static int replenish_qr_text_success = 2131953073;

  public static int replenish_qr_title = 2131953074;

  public static int report_post = 2131953075;

  public static int report_submission_notification = 2131953076;

  public static int request_date = 2131953077;

  public static int request_time = 2131953078;

  public static int request_type = 2131953079;

  public static int requested_by = 2131953080;

  public static int required = 2131953081;

  public static int requirements = 2131953082;

  public static int requirements_optional = 2131953083;

  public static int resend = 2131953084;

  public static int reset_account = 2131953085;

  public static int reset_button_negative = 2131953086;

  public static int reset_button_positive = 2131953087;

  public static int reset_message = 2131953088;

  public static int reset_password_info = 2131953089;

  public static int reset_title = 2131953090;

  public static int response_submitted = 2131953091;

  public static int response_submitted_confirmation = 2131953092;

  public static int restaurant_is_busy = 2131953093;

  public static int restaurant_is_closed = 2131953094;

  /**
   * The ids jump from 2131953094 for restaurant_is_closed to 2131953111 here, a gap of 17. The
   * consecutive retail_store_* fields that follow, 2131953112 and 2131953113, show again that
   * small and large steps mix freely through the list.
   */
  public static int results_for_search = 2131953111;

  public static int retail_store_name_floor_unit_number = 2131953112;

  public static int retail_store_name_unit_number = 2131953113;

  public static int retake_photo = 2131953114;

  public static int return_to_list = 2131953116;

  public static int retype_password_ast = 2131953117;

  public static int revoked_on = 2131953118;

  public static int rsvp = 2131953119;

  public static int safety_confirmation = 2131953120;

  public static int saturday = 2131953121;

  public static int save = 2131953122;

  public static int save_qr_code = 2131953123;

  public static int saved_to_photos = 2131953124;

  public static int scan_qr = 2131953125;

  public static int scan_qr_for_attendance = 2131953126;

  public static int scan_qr_for_promo = 2131953127;

  public static int scan_qr_for_voucher = 2131953128;

  public static int scan_retail_store_qr = 2131953129;

  public static int scheduled = 2131953130;

  public static int search = 2131953131;

  public static int search_by_category = 2131953132;

  public static int season_parking = 2131953137;

  public static int season_parking_application_confirmation = 2131953138;

  public static int season_parking_cancel_confirmation = 2131953139;

  public static int season_parking_period = 2131953140;

  public static int season_parking_renewal_confirmation = 2131953141;

  public static int season_parking_termination_confirmation = 2131953142;

  public static int season_parking_vehicle_change_confirmation = 2131953143;

  public static int see_less = 2131953144;

  public static int see_more = 2131953145;

  public static int select = 2131953146;

  public static int select_1 = 2131953147;

  public static int select_account = 2131953148;

  public static int select_ahu = 2131953149;

  public static int select_ahus = 2131953150;

  public static int select_booking_type = 2131953151;

  public static int select_building = 2131953152;

  public static int select_carpark = 2131953153;

  public static int select_category = 2131953154;

  public static int select_days = 2131953155;

  /**
   * Like renew_parking_lot, this field reads its id from the generated R.string class. Its
   * neighbours select_days (2131953155) and select_facility (2131953156) differ by one, so its
   * value is neither of them. Its position among the select_* fields reflects only name order.
   */
  public static int select_end_date = com.jalletia.one.R.string.select_end_date;

  public static int select_facility = 2131953156;

  public static int select_level = 2131953157;

  public static int select_level_info = 2131953158;

  public static int select_meeting_type = 2131953159;

  public static int select_one_or_more_days = 2131953160;

  public static int select_one_slot = 2131953161;

  public static int select_payment_type = 2131953162;

  public static int select_season_parking_period = 2131953163;

  /**
   * This field also reads its id from the generated R.string class. It sits between
   * select_season_parking_period (2131953163) and select_the_condition_of_your_item (2131953164),
   * which are consecutive, so this id falls outside that pair.
   */
  public static int select_start_date = com.jalletia.one.R.string.select_start_date;

  public static int select_the_condition_of_your_item = 2131953164;

  public static int select_type = 2131953165;

  public static int select_type_of_extension = 2131953166;

  public static int select_unit = 2131953167;

  public static int select_up_to_value = 2131953168;

  public static int select_vehicle_category = 2131953169;

  public static int select_vehicle_type = 2131953170;

  public static int select_your_office = 2131953171;

  public static int select_your_timeslots = 2131953172;

  public static int send_email = 2131953174;

  public static int send_message = 2131953175;

  public static int seosid = 2131953185;

  public static int service_for_tenant_under_landlord_only = 2131953186;

  public static int service_not_for_guest = 2131953187;

  public static int session_is_full_please_try_again_when_its_available = 2131953189;

  public static int session_is_full_you_have_been_added_to_the_waitlist = 2131953190;

  public static int setup_app_lock = 2131953192;

  public static int share = 2131953193;

  public static int share_invitation = 2131953194;

  public static int share_invite = 2131953195;

  public static int shared_space = 2131953196;

  public static int shopper_tenant_verification_info = 2131953197;

  public static int sign_up = 2131953200;

  public static int sign_up_available = 2131953201;

  public static int sign_up_closed = 2131953202;

  public static int sign_up_info = 2131953203;

  public static int slot = 2131953204;

  public static int slots = 2131953205;

  /**
   * When an entry's text contains format specifiers, getString(id, args) goes through
   * java.util.Formatter. Extra arguments beyond those the text uses are ignored. Too few arguments
   * throw MissingFormatArgumentException at the moment of the call, not when the class is built.
   */
  public static int slots_remaining_colon_value_slash_value = 2131953206;

  public static int smart_controls = 2131953207;

  public static int something_at_something = 2131953208;

  public static int soon = 2131953209;

  public static int sort_by = 2131953210;

  public static int sort_by_newest_to_oldest = 2131953211;

  public static int sort_by_oldest_to_newest = 2131953212;

  public static int sp_empty = 2131953213;

  public static int sp_tc = 2131953214;

  public static int sp_tc_clickable_text = 2131953215;

  public static int space = 2131953216;

  public static int start_date = 2131953217;

  public static int start_time = 2131953220;

  public static int status = 2131953224;

  public static int store_busy_message = 2131953226;

  public static int store_closed = 2131953227;

  public static int store_open = 2131953228;

  public static int stores = 2131953229;

  public static int string_at_string = 2131953230;

  public static int string_comma_string = 2131953231;

  public static int submit = 2131953232;

  public static int submit_remarks = 2131953233;

  public static int submit_report = 2131953234;

  public static int submit_report_and_block_user = 2131953235;

  public static int submit_survey = 2131953236;

  public static int submitted_by = 2131953237;

  public static int submitted_on_value = 2131953238;

  public static int subtotal = 2131953239;

  public static int sunday = 2131953241;

  public static int supporting_documents = 2131953242;

  public static int survey_has_ended = 2131953243;

  public static int survey_period_colon_value_dash_value = 2131953244;

  public static int survey_polls = 2131953245;

  public static int swipe_to_confirm = 2131953246;

  public static int take_photo = 2131953249;

  public static int tap_on_plus_for_extension_time = 2131953250;

  public static int tap_the_button_below_to_create_a_season_parking_application = 2131953251;

  public static int tap_to_create_extension = 2131953252;

  public static int tap_to_create_season_parking = 2131953253;

  public static int tap_to_turn_off = 2131953254;

  public static int tap_to_turn_on = 2131953255;

  public static int tax = 2131953256;

  public static int tax_percent = 2131953257;

  public static int tax_percent_value = 2131953258;

  public static int tenant_verification = 2131953265;

  public static int terminate_all_extensions = 2131953266;

  public static int terminate_application = 2131953267;

  public static int terminate_extension = 2131953268;

  public static int terminate_extensions = 2131953269;

  public static int terminate_season_parking = 2131953270;

  public static int terminated = 2131953271;

  public static int terminated_by = 2131953272;

  public static int termination_on_date = 2131953273;

  public static int termination_reason = 2131953274;

  public static int termination_requested_by = 2131953275;

  /**
   * terms_and_conditions through terms_and_conditions5 hold 2131953276 to 2131953280. They are
   * five distinct entries. Adding a digit to the name does not correspond to adding to the id in
   * any rule the code keeps; that they line up here is only a property of the written values.
   */
  public static int terms_and_conditions = 2131953276;

  public static int terms_and_conditions2 = 2131953277;

  public static int terms_and_conditions3 = 2131953278;

  public static int terms_and_conditions4 = 2131953279;

  public static int terms_and_conditions5 = 2131953280;

  public static int terms_of_use = 2131953281;

  public static int terms_policy = 2131953282;

  public static int text_scan_qr_code = 2131953284;

  public static int text_valid_until_date = 2131953285;

  public static int thank_you_for_your_submission = 2131953286;

  public static int the_event_youre_trying_to_access_is_no_longer_available = 2131953287;

  public static int the_survey_youre_trying_to_access_is_no_longer_active = 2131953288;

  public static int there_are_new_changes_in_attendance = 2131953289;

  public static int there_are_no_items_at_this_moment = 2131953290;

  public static int there_are_no_stores_at_this_moment = 2131953291;

  public static int there_are_no_surveys_available = 2131953292;

  public static int there_is_nothing_in_your_cart = 2131953293;

  public static int this_item_is_required = 2131953294;

  public static int this_poster_is_blacklisted = 2131953295;

  public static int this_poster_is_moderation = 2131953296;

  public static int three_days_ago = 2131953297;

  public static int thursday = 2131953298;

  public static int time = 2131953299;

  public static int time_colon = 2131953300;

  public static int time_slot = 2131953301;

  public static int time_slot_range = 2131953302;

  public static int timeslot_overlap = 2131953303;

  public static int timeslot_value = 2131953304;

  public static int title = 2131953305;

  public static int title_access = 2131953306;

  public static int title_alert = 2131953309;

  public static int title_events = 2131953310;

  public static int title_facilities = 2131953311;

  public static int title_password_reset_request = 2131953312;

  public static int title_privacy = 2131953313;

  public static int title_support = 2131953314;

  public static int title_terms = 2131953315;

  public static int tnc_price_list = 2131953316;

  public static int to_complete_your_sign_up_please_provide_the_information = 2131953317;

  /**
   * The ids jump from 2131953317 for to_complete_your_sign_up_please_provide_the_information to
   * 2131953330 here, a gap of 13. The next three fields, total_amount_paid through total_charged,
   * then start at 2131953333 and rise by one.
   */
  public static int today = 2131953330;

  public static int total_amount_paid = 2131953333;

  public static int total_amount_payable = 2131953334;

  public static int total_charged = 2131953335;

  public static int total_charged_value = 2131953336;

  public static int total_duration = 2131953337;

  public static int total_duration_hrs = 2131953338;

  public static int total_entitlement = 2131953339;

  public static int transaction_id = 2131953341;

  public static int tuesday = 2131953342;

  public static int two_days_ago = 2131953343;

  public static int two_lines = 2131953344;

  public static int type_3_or_more_to_search_user_tag = 2131953345;

  public static int type_of_request = 2131953346;

  /**
   * The ids jump from 2131953346 for type_of_request to 2131953355 here, a gap of 9. The
   * unable_to_* run then climbs by one each up to 2131953364 for unable_to_verify_tenant.
   */
  public static int unable_to_get_initialization_data = 2131953355;

  public static int unable_to_get_list_of_locations = 2131953356;

  public static int unable_to_get_updated_user_profile = 2131953357;

  public static int unable_to_load_value = 2131953358;

  public static int unable_to_open_community_guidelines = 2131953359;

  public static int unable_to_open_url = 2131953360;

  public static int unable_to_remotely_switch_account = 2131953361;

  public static int unable_to_share_content = 2131953362;

  public static int unable_to_upload_image = 2131953363;

  public static int unable_to_verify_tenant = 2131953364;

  public static int unavailable = 2131953365;

  public static int unique_entity = 2131953366;

  public static int unit = 2131953367;

  public static int unit_must_be_selected = 2131953368;

  public static int unit_value = 2131953369;

  public static int until_further_notice = 2131953371;

  public static int upcoming = 2131953372;

  public static int upcoming_booking = 2131953373;

  public static int upcoming_event = 2131953374;

  public static int upcoming_extension = 2131953375;

  public static int update = 2131953376;

  public static int update_my_profile_information = 2131953377;

  public static int update_post = 2131953378;

  public static int updated_date_time = 2131953379;

  public static int updated_on = 2131953380;

  public static int upload_history = 2131953381;

  public static int upload_image = 2131953382;

  public static int upload_image_opt = 2131953383;

  public static int upload_proof_of_transaction = 2131953384;

  public static int upload_qr_code = 2131953385;

  public static int upload_screenshot = 2131953386;

  public static int upload_supporting_documents_opt = 2131953387;

  /**
   * The five url_* fields hold 2131953388 to 2131953392. Whatever address each resolves to is
   * stored in the resource entry. A caller that opens it must handle text that is not a usable
   * address, since nothing in this class validates it.
   */
  public static int url_faq = 2131953388;

  public static int url_help_articles = 2131953389;

  public static int url_learn_more = 2131953390;

  public static int url_need_help = 2131953391;

  public static int url_support = 2131953392;

  public static int use = 2131953393;

  public static int user_cancelled_event = 2131953394;

  public static int user_list = 2131953395;

  public static int user_list_has_been_submitted = 2131953396;

  public static int user_type = 2131953397;

  public static int user_type_label = 2131953398;

  public static int username = 2131953399;

  public static int username_ast = 2131953400;

  public static int username_login_info = 2131953401;

  public static int valid_from_value_dash_value = 2131953404;

  public static int valid_until = 2131953405;

  public static int value_colon = 2131953406;

  public static int value_copied_to_clipboard = 2131953407;

  public static int value_optional = 2131953408;

  public static int value_space_value = 2131953409;

  public static int vehicle2_info = 2131953410;

  public static int vehicle_category = 2131953411;

  public static int vehicle_info = 2131953412;

  public static int vehicle_iu_no = 2131953413;

  public static int vehicle_iu_no_colon_value = 2131953414;

  public static int vehicle_make = 2131953415;

  public static int vehicle_model = 2131953416;

  public static int vehicle_number = 2131953417;

  public static int vehicle_plate_no = 2131953418;

  public static int vehicle_type = 2131953419;

  public static int venue = 2131953420;

  public static int verification_code_info = 2131953421;

  public static int verify = 2131953422;

  public static int view_activities = 2131953423;

  public static int view_all = 2131953424;

  public static int view_alternative_timeslots = 2131953425;

  public static int view_chats = 2131953426;

  public static int view_event = 2131953427;

  public static int view_extensions = 2131953428;

  public static int view_floor_plan = 2131953429;

  public static int view_history = 2131953430;

  public static int view_history_2 = 2131953431;

  public static int view_listings = 2131953434;

  public static int view_map = 2131953435;

  public static int view_payment_details = 2131953436;

  public static int view_post = 2131953437;

  public static int view_proof_of_transaction = 2131953438;

  public static int view_receipt = 2131953439;

  public static int view_recurring_bookings = 2131953440;

  public static int view_recurring_extensions = 2131953441;

  public static int view_recurring_meetings = 2131953442;

  public static int view_remaining_credits = 2131953443;

  public static int view_reviews = 2131953444;

  public static int view_season_parking = 2131953445;

  public static int view_supporting_document = 2131953446;

  public static int view_survey = 2131953447;

  public static int view_terms_and_conditions = 2131953448;

  public static int virtual_namecard = 2131953449;

  public static int visitor_will_see_this_address_in_their_invite = 2131953454;

  public static int voucher_id = 2131953455;

  public static int waitlist_available = 2131953457;

  public static int waitlisted = 2131953458;

  public static int wallet_note = 2131953459;

  public static int wallet_note_desc = 2131953460;

  public static int wallet_payment_amount = 2131953461;

  public static int wallet_screenshot = 2131953462;

  public static int wallet_submit_btn = 2131953463;

  public static int wallet_submit_payment = 2131953464;

  public static int wallet_top_up_bank_transfer = 2131953465;

  public static int wallet_top_up_cheque_desc = 2131953466;

  public static int wallet_top_up_method_1 = 2131953467;

  public static int wallet_top_up_method_2 = 2131953468;

  public static int wallet_top_up_method_cheque = 2131953469;

  public static int wallet_top_up_pay_now = 2131953470;

  /**
   * wallet_top_up_step_1 to wallet_top_up_step_3 hold 2131953471, 2131953472 and 2131953473. Code
   * that lists the steps must name each field rather than add an index to the first one, because
   * no rule here keeps the step ids adjacent.
   */
  public static int wallet_top_up_step_1 = 2131953471;

  public static int wallet_top_up_step_2 = 2131953472;

  public static int wallet_top_up_step_3 = 2131953473;

  public static int wallet_top_up_title = 2131953474;

  public static int wallet_top_up_upload_btn = 2131953475;

  public static int wayfinding = 2131953476;

  public static int wednesday = 2131953477;

  public static int weekly_on = 2131953478;

  public static int work_email = 2131953479;

  public static int work_email_colon_value = 2131953480;

  public static int work_email_is_a_mandatory_field = 2131953481;

  public static int write_a_message = 2131953482;

  public static int yes = 2131953483;

  public static int yes_comma = 2131953484;

  public static int yesterday = 2131953485;

  public static int you_are_buying = 2131953486;

  public static int you_are_collecting = 2131953487;

  public static int you_are_giving_away = 2131953488;

  public static int you_are_looking_for = 2131953489;

  public static int you_are_number_value_in_the_waitlist = 2131953490;

  public static int you_are_offering = 2131953491;

  public static int you_are_selling = 2131953492;

  public static int you_are_successfully_registered_as_a_tenant = 2131953493;

  public static int you_are_trading = 2131953494;

  public static int you_do_not_have_any_listings = 2131953495;

  public static int you_have_been_assigned = 2131953496;

  public static int you_have_been_removed_from_the_waitlist = 2131953497;

  public static int you_have_exceeded_the_registration_count = 2131953498;

  public static int you_have_joined_the_waitlist = 2131953499;

  public static int you_have_no_past_applications = 2131953500;

  public static int you_have_no_past_applications2 = 2131953501;

  public static int you_have_no_past_extensions = 2131953502;

  public static int you_have_not_completed_any_surveys = 2131953503;

  public static int you_have_redeemed = 2131953504;

  public static int you_have_successfully_activated_your_fr_pass = 2131953505;

  public static int you_may_update_the_information_shown_on_your_name_card = 2131953506;

  public static int your_application_has_been_cancelled = 2131953507;

  public static int your_attendance_has_been_recorded = 2131953508;

  public static int your_meeting_has_been_created = 2131953509;

  public static int your_post_has_been_created = 2131953510;

  public static int your_post_has_been_deleted = 2131953511;

  public static int your_post_has_been_marked_as_fulfilled = 2131953512;

  public static int your_post_has_been_marked_as_sold = 2131953513;

  public static int your_post_has_been_updated = 2131953514;

  public static int your_sign_up_has_been_cancelled = 2131953515;

  /**
   * This is the largest literal, 2131953516. It is 15,530,131 below Integer.MAX_VALUE
   * (2147483647), and the smallest literal, 2131951616 for the first field, is positive as well.
   * Every literal therefore fits a positive int, and the literals span exactly 1,900 values from
   * first to last.
   */
  public static int zero_dollars = 2131953516;

  /** Strings that have no fixed id: their ids are the ones aapt gives them in R. */
  public static int office_centre = com.jalletia.one.R.string.office_centre;

  /**
   * Fields after the comment above take their values from the generated R.string class, and they
   * come last in textual order. They are therefore assigned after every literal during static
   * initialization. No initializer here reads another field of this class, so this order changes
   * no value.
   */
  public static int read_guidelines = com.jalletia.one.R.string.read_guidelines;

  /**
   * select_condition is a different entry from select_the_condition_of_your_item, which holds
   * 2131953164. Similar wording in the names does not make them interchangeable, and each lookup
   * returns only its own entry's text.
   */
  public static int select_condition = com.jalletia.one.R.string.select_condition;

  /**
   * select_office_centre and office_centre are separate ids read from R.string. Neither is derived
   * from the other, and a caller that needs both must look up each one.
   */
  public static int select_office_centre = com.jalletia.one.R.string.select_office_centre;

  /**
   * view_transaction_proof is separate from view_proof_of_transaction, which holds 2131953438.
   * Passing one where the other is expected still resolves to a valid entry, so the mix-up shows
   * different text and raises no exception.
   */
  public static int view_transaction_proof = com.jalletia.one.R.string.view_transaction_proof;
}
