/*
 * Gives each drawable name a public static int id, held in mutable fields and read at run time.
 * All but two fields are literals that rise in field order, with gaps. small_star_full and
 * small_star_half copy their values from the generated R.drawable class when this class
 * initializes, so only those two follow R when resources change. No field can be a switch case
 * label, and any assignment changes the value for every later reader.
 */
package app.di;

/**
 * The literals span 2131230845 to 2131231288, all positive and below 2147483647, so each fits an
 * int.
 */
public final class DrawableRes {
  public static int account_background = 2131230845;

  /**
   * Size suffixes such as _20, _22, _24, _28, _32 and _40 are part of the names only. arrow_down
   * (2131230847) and arrow_down_20 (2131230848) are two separate entries, so dropping a suffix
   * picks a different id.
   */
  public static int arrow_down = 2131230847;

  public static int arrow_down_20 = 2131230848;

  public static int attention_28 = 2131230849;

  /**
   * blacklisted (2131230856) follows attention_28 (2131230849) after six skipped values. Gaps like
   * this run through the class, so no id should be derived by adding an offset to another.
   */
  public static int blacklisted = 2131230856;

  public static int bordered_background = 2131230870;

  public static int bordered_background_8dp = 2131230871;

  public static int box_of_stars = 2131230872;

  public static int broken_image = 2131230873;

  public static int building = 2131230882;

  public static int building2 = 2131230883;

  public static int calendar = 2131230884;

  public static int calendar_24 = 2131230885;

  public static int calendar_event = 2131230886;

  public static int cart = 2131230887;

  public static int chat = 2131230888;

  public static int chat_unread = 2131230889;

  public static int chat_user = 2131230890;

  public static int check_mark = 2131230891;

  public static int check_mark_small = 2131230892;

  public static int checkbox_checked = 2131230893;

  public static int circle_x_40 = 2131230898;

  /**
   * clock, clock_22 and clock_24 are three consecutive ids, 2131230899 to 2131230901. calendar_24
   * (2131230885) differs from ic_calendar (2131230994), so pick the field by name rather than
   * computing a neighbour.
   */
  public static int clock = 2131230899;

  public static int clock_22 = 2131230900;

  public static int clock_24 = 2131230901;

  public static int close = 2131230902;

  public static int close_big = 2131230903;

  /**
   * From close_big (2131230903) to community_hero_banner (2131230923), 19 values are skipped.
   */
  public static int community_hero_banner = 2131230923;

  public static int company_icon = 2131230924;

  public static int company_logo = 2131230925;

  public static int contact_22 = 2131230926;

  public static int contact_mail = 2131230927;

  public static int coupon = 2131230928;

  public static int create_listing = 2131230929;

  public static int create_new_post = 2131230930;

  public static int custom_selectable_item_background = 2131230932;

  public static int default_survey = 2131230933;

  public static int digit_bg_boxed = 2131230939;

  public static int edit_small = 2131230940;

  public static int emergency = 2131230941;

  public static int explore = 2131230947;

  public static int face_id = 2131230948;

  public static int facebook_32 = 2131230949;

  public static int filter = 2131230950;

  public static int fr_photo_guidelines = 2131230953;

  public static int free_schedule = 2131230954;

  /**
   * full_width_divider and full_width_divider_drawable hold consecutive but distinct ids
   * (2131230955, 2131230956). margin_divider and margin_divider_drawable pair up the same way at
   * 2131231102 and 2131231103.
   */
  public static int full_width_divider = 2131230955;

  public static int full_width_divider_drawable = 2131230956;

  public static int guest_account = 2131230959;

  /**
   * The 21 h1_ fields fill 2131230960 through 2131230980 with no gap. For example, h1_checkbox is
   * the seventh, at 2131230960 + 6 = 2131230966.
   */
  public static int h1_account_badge_background = 2131230960;

  public static int h1_account_badge_background_disabled = 2131230961;

  public static int h1_account_badge_background_enabled = 2131230962;

  public static int h1_activities_event_date_background = 2131230963;

  public static int h1_activities_item_background = 2131230964;

  public static int h1_bottom_sheet_background = 2131230965;

  /**
   * h1_checkbox_checked (2131230967) and checkbox_checked (2131230893) are unrelated ids despite
   * the shared suffix.
   */
  public static int h1_checkbox = 2131230966;

  public static int h1_checkbox_checked = 2131230967;

  public static int h1_checkbox_checked_disabled = 2131230968;

  public static int h1_checkbox_unchecked = 2131230969;

  public static int h1_checkbox_unchecked_disabled = 2131230970;

  public static int h1_notification_dot = 2131230971;

  public static int h1_selectable_item_for_compound_link = 2131230972;

  public static int h1_selectable_item_primary = 2131230973;

  public static int h1_selectable_item_secondary = 2131230974;

  public static int h1_snackbar_error_background = 2131230975;

  public static int h1_snackbar_main_background = 2131230976;

  public static int h1_tab_dot_selected = 2131230977;

  public static int h1_tab_dot_unselected = 2131230978;

  public static int h1_tab_selector = 2131230979;

  public static int h1_tag_background = 2131230980;

  public static int hiking = 2131230983;

  public static int home = 2131230984;

  public static int ic_calendar = 2131230994;

  public static int ic_camera = 2131231001;

  public static int ic_chevron_right = 2131231002;

  public static int ic_default_photo = 2131231005;

  public static int ic_discount = 2131231006;

  public static int ic_drop_down_arrow = 2131231007;

  public static int ic_dummy_qr_code = 2131231008;

  public static int ic_fingerprint = 2131231010;

  public static int ic_gallery = 2131231012;

  public static int ic_golden_jalletia = 2131231013;

  public static int ic_jalletia_logo = 2131231014;

  public static int ic_jalletia_logo_white = 2131231015;

  public static int ic_info = 2131231016;

  public static int ic_launcher_foreground = 2131231018;

  public static int ic_lock_open = 2131231019;

  /**
   * The seven ic_menu_* fields are consecutive, 2131231023 to 2131231029.
   */
  public static int ic_menu_activities = 2131231023;

  public static int ic_menu_bookings = 2131231024;

  public static int ic_menu_community = 2131231025;

  public static int ic_menu_fm = 2131231026;

  public static int ic_menu_id_card = 2131231027;

  public static int ic_menu_support = 2131231028;

  public static int ic_menu_support_jalletia = 2131231029;

  public static int ic_no_connection = 2131231034;

  public static int ic_notification_bell = 2131231035;

  public static int ic_notification_icon = 2131231036;

  public static int ic_outline_close_24 = 2131231038;

  public static int ic_profile = 2131231041;

  public static int ic_refresh = 2131231042;

  public static int ic_refresh_animator = 2131231043;

  public static int ic_seos = 2131231047;

  public static int ic_sign_out = 2131231048;

  /**
   * ic_system_close through ic_upload take thirteen consecutive ids, 2131231050 to 2131231062,
   * mixing the ic_system_* and ic_topbar_system_* names in one run.
   */
  public static int ic_system_close = 2131231050;

  public static int ic_system_close_2 = 2131231051;

  public static int ic_system_edit = 2131231052;

  public static int ic_system_remove = 2131231053;

  public static int ic_system_remove_gray = 2131231054;

  public static int ic_system_settings = 2131231055;

  public static int ic_topbar_system_add = 2131231056;

  public static int ic_topbar_system_chevron_left = 2131231057;

  public static int ic_topbar_system_delete = 2131231058;

  public static int ic_topbar_system_qr_code = 2131231059;

  public static int ic_topbar_system_setting = 2131231060;

  public static int ic_topbar_system_share = 2131231061;

  public static int ic_upload = 2131231062;

  /**
   * image_placeholder_big, image_placeholder_small and image_placeholder_small2 are consecutive,
   * 2131231074 to 2131231076. list_item_placeholder (2131231084), profile_placeholder (2131231188)
   * and screen_placeholder (2131231207) are separate entries.
   */
  public static int image_placeholder_big = 2131231074;

  public static int image_placeholder_small = 2131231075;

  public static int image_placeholder_small2 = 2131231076;

  public static int info = 2131231078;

  public static int info_background = 2131231079;

  public static int instagram_32 = 2131231080;

  public static int light_bulb = 2131231081;

  public static int light_bulb_bright = 2131231082;

  public static int light_bulb_dim = 2131231083;

  public static int list_item_placeholder = 2131231084;

  public static int location_icon = 2131231085;

  public static int map = 2131231098;

  public static int map_pin = 2131231099;

  public static int map_pin_22 = 2131231100;

  public static int map_pin_24 = 2131231101;

  public static int margin_divider = 2131231102;

  public static int margin_divider_drawable = 2131231103;

  public static int meetingroom = 2131231115;

  /**
   * From mobile_screenshot_80x80_4x (2131231116) to no_bookings (2131231155), 38 values are
   * skipped.
   */
  public static int mobile_screenshot_80x80_4x = 2131231116;

  public static int no_bookings = 2131231155;

  public static int no_connection_illustration = 2131231156;

  /**
   * The four notification_bell_* entries are consecutive, 2131231158 to 2131231161;
   * notification_category_background then jumps to 2131231168.
   */
  public static int notification_bell_read = 2131231158;

  public static int notification_bell_read_variant_01 = 2131231159;

  public static int notification_bell_unread = 2131231160;

  public static int notification_bell_unread_variant_01 = 2131231161;

  public static int notification_category_background = 2131231168;

  public static int notification_dot = 2131231169;

  public static int ok_28 = 2131231176;

  public static int open_link_22 = 2131231177;

  public static int password_hidden_16 = 2131231178;

  public static int password_shown_16 = 2131231179;

  public static int payment_80x80_4x = 2131231180;

  public static int phone = 2131231184;

  public static int plus_circle = 2131231185;

  public static int profile_placeholder = 2131231188;

  public static int rating_star = 2131231189;

  public static int redeemed = 2131231190;

  public static int refresh_24 = 2131231191;

  public static int report = 2131231192;

  public static int rounded_corners = 2131231196;

  public static int rounded_dialog = 2131231197;

  public static int rounded_dialog2 = 2131231198;

  public static int rounded_dialog_white = 2131231199;

  public static int rounded_rectangle_beige = 2131231200;

  public static int rounded_rectangle_yellow = 2131231201;

  public static int rounded_square_grey_8dp = 2131231202;

  public static int sc_facilities = 2131231203;

  public static int sc_lockers = 2131231204;

  public static int sc_meetings = 2131231205;

  public static int sc_namecard = 2131231206;

  public static int screen_placeholder = 2131231207;

  public static int search = 2131231208;

  public static int send_message = 2131231209;

  public static int share_24 = 2131231210;

  public static int shopper_bags = 2131231211;

  /**
   * This field and the next take their values from the generated R.drawable class rather than from
   * literals. They therefore stay in step with a resource rebuild, while every literal in this
   * class must be updated by hand. The neighbouring literals, 2131231211 and 2131231214, do not
   * fix what these two hold.
   */
  public static int small_star_full = com.jalletia.one.R.drawable.small_star_full;

  public static int small_star_half = com.jalletia.one.R.drawable.small_star_half;

  public static int smart_control_switch = 2131231214;

  public static int smart_control_switch_big = 2131231215;

  public static int snackbar_background = 2131231216;

  public static int sort = 2131231217;

  /**
   * The srv_* literals have holes inside the group: 2131231218, then 2131231220, 2131231221,
   * 2131231222, 2131231225 and 2131231230.
   */
  public static int srv_ac_extension = 2131231218;

  public static int srv_carpark_availability = 2131231220;

  public static int srv_circulars = 2131231221;

  public static int srv_common_space = 2131231222;

  public static int srv_fault_report = 2131231225;

  public static int srv_season_parking = 2131231230;

  public static int star = 2131231232;

  public static int swipe_button_indicator = 2131231235;

  /**
   * switch_background through switch_state_on_big_disabled are eight consecutive ids, 2131231236
   * to 2131231243. The _big and _disabled variants are separate entries, not states derived from
   * one id.
   */
  public static int switch_background = 2131231236;

  public static int switch_state_disabled = 2131231237;

  public static int switch_state_off = 2131231238;

  public static int switch_state_off_big = 2131231239;

  public static int switch_state_off_big_disabled = 2131231240;

  public static int switch_state_on = 2131231241;

  public static int switch_state_on_big = 2131231242;

  public static int switch_state_on_big_disabled = 2131231243;

  public static int tab_default_dot = 2131231245;

  public static int tab_selected_dot = 2131231246;

  public static int tab_selector = 2131231247;

  /**
   * This tag_background (2131231248) is not ColorRes.tag_background (2131100689); only the class
   * qualifier tells them apart.
   */
  public static int tag_background = 2131231248;

  public static int tenant_briefcase = 2131231249;

  public static int text_box = 2131231254;

  public static int timeslot_item_background = 2131231255;

  public static int toggle_switch = 2131231256;

  public static int transparent_divider = 2131231261;

  public static int trashcan = 2131231262;

  public static int trashcan2 = 2131231263;

  /**
   * After trashcan2 (2131231263), twenty values are skipped before upload_80x80_4x at 2131231284.
   */
  public static int upload_80x80_4x = 2131231284;

  public static int view_listings = 2131231285;

  public static int voucher_bg = 2131231286;

  public static int wallet_top_up_bg = 2131231287;

  /**
   * warning_28 holds the largest literal in the class, 2131231288.
   */
  public static int warning_28 = 2131231288;
}
