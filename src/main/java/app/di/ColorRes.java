/*
 * Gives each color name a public static int id; the class has no methods, and these fields are its
 * only state. The literals rise in field order, with gaps between runs. The fields are not final,
 * so they are read at run time and none can serve as a switch case label. Any assignment to one
 * changes the value that every later reader sees.
 */
package app.di;

/**
 * No static initializer or constructor logic runs here. Each field holds its literal from class
 * initialization until some code assigns it.
 */
public final class ColorRes {
  /**
   * Values run from 2131099675 here to 2131100747 at white_50. All are positive and below
   * Integer.MAX_VALUE (2147483647), so they fit an int, and a zero or negative int matches no
   * field.
   */
  public static int access_screen_status_bar_color = 2131099675;

  public static int activities_item_border = 2131099676;

  public static int alert_dialog_on_primary = 2131099677;

  public static int alert_dialog_primary = 2131099678;

  /**
   * Seven values are skipped between alert_dialog_primary (2131099678) and black (2131099686), so
   * the ids are not a dense range. For example, alert_dialog_primary + 1 gives 2131099679, which
   * names no field here; look ids up by field, not by offset.
   */
  public static int black = 2131099686;

  public static int black_50 = 2131099687;

  /**
   * clickable_color_black through color5 take twelve consecutive values, 2131099740 to 2131099751.
   * color3 - color1 = 2 holds only because the literals were written that way, and editing one
   * literal breaks such arithmetic.
   */
  public static int clickable_color_black = 2131099740;

  public static int clickable_color_dark_grey = 2131099741;

  public static int clickable_color_primary = 2131099742;

  public static int clickable_color_red = 2131099743;

  public static int clickable_color_secondary = 2131099744;

  public static int clickable_text1 = 2131099745;

  public static int clickable_text2 = 2131099746;

  public static int color1 = 2131099747;

  public static int color2 = 2131099748;

  public static int color3 = 2131099749;

  public static int color4 = 2131099750;

  public static int color5 = 2131099751;

  /**
   * color_on_tertiary (2131099762) and community_fragment_status_bar_background (2131099774) each
   * stand alone, after gaps of ten and eleven skipped values.
   */
  public static int color_on_tertiary = 2131099762;

  public static int community_fragment_status_bar_background = 2131099774;

  /**
   * error_text, event_date_border and event_date_fill are consecutive (2131099821 to 2131099823).
   * They are separate from the h1_activities_event_date_* and red_error entries that look alike by
   * name.
   */
  public static int error_text = 2131099821;

  public static int event_date_border = 2131099822;

  public static int event_date_fill = 2131099823;

  /**
   * green_dark begins an unbroken run through header_bg: 2131099831 to 2131099971, 141 ids.
   */
  public static int green_dark = 2131099831;

  /**
   * The number in a grey_ name says nothing about its id. grey_100 holds 2131099832, below grey_5
   * at 2131099833 and grey_50 at 2131099834, so sorting these ids does not sort the shades.
   */
  public static int grey_100 = 2131099832;

  public static int grey_5 = 2131099833;

  public static int grey_50 = 2131099834;

  public static int grey_control = 2131099835;

  public static int grey_dark = 2131099836;

  public static int grey_light = 2131099837;

  public static int grey_lighter = 2131099838;

  public static int grey_separator = 2131099839;

  /**
   * The 119 h1_ fields hold 2131099840 through 2131099958 with no gap. For example, h1_primary, 79
   * fields further on, holds 2131099840 + 79 = 2131099919. Any new literal picked from inside this
   * range duplicates an existing one.
   */
  public static int h1_account_activated = 2131099840;

  public static int h1_account_badge_color = 2131099841;

  public static int h1_account_badge_color_on_surface = 2131099842;

  public static int h1_account_default = 2131099843;

  public static int h1_account_disabled = 2131099844;

  public static int h1_activities_event_date_border_color = 2131099845;

  public static int h1_activities_event_date_text_color = 2131099846;

  public static int h1_bottom_navigation_color_on_disabled = 2131099847;

  public static int h1_bottom_navigation_color_on_selected = 2131099848;

  public static int h1_bottom_navigation_color_on_surface = 2131099849;

  public static int h1_bottom_navigation_color_on_unselected = 2131099850;

  public static int h1_bottom_navigation_surface = 2131099851;

  /**
   * Button entries group by kind: destructive outline, filled, filled primary and outline. Each
   * kind has default and disabled ids both for its fill and for its color_on counterpart, so one
   * kind and state is spread over two fields. For example, filled disabled is 2131099855 for
   * color_on and 2131099867 for the fill.
   */
  public static int h1_button_color_on_destructive_outline_default = 2131099852;

  public static int h1_button_color_on_destructive_outline_disabled = 2131099853;

  public static int h1_button_color_on_filled_default = 2131099854;

  public static int h1_button_color_on_filled_disabled = 2131099855;

  public static int h1_button_color_on_filled_primary_default = 2131099856;

  public static int h1_button_color_on_filled_primary_disabled = 2131099857;

  public static int h1_button_color_on_outline_default = 2131099858;

  public static int h1_button_color_on_outline_disabled = 2131099859;

  public static int h1_button_destructive_outline_color = 2131099860;

  public static int h1_button_destructive_outline_color_on_surface = 2131099861;

  public static int h1_button_destructive_outline_default = 2131099862;

  public static int h1_button_destructive_outline_disabled = 2131099863;

  public static int h1_button_filled_color = 2131099864;

  public static int h1_button_filled_color_on_surface = 2131099865;

  public static int h1_button_filled_default = 2131099866;

  public static int h1_button_filled_disabled = 2131099867;

  public static int h1_button_filled_primary_color = 2131099868;

  public static int h1_button_filled_primary_color_on_surface = 2131099869;

  public static int h1_button_filled_primary_default = 2131099870;

  public static int h1_button_filled_primary_disabled = 2131099871;

  public static int h1_button_outline_color = 2131099872;

  public static int h1_button_outline_color_on_surface = 2131099873;

  public static int h1_button_outline_default = 2131099874;

  public static int h1_button_outline_disabled = 2131099875;

  public static int h1_card_background = 2131099876;

  public static int h1_card_fill = 2131099877;

  public static int h1_card_outline_activated = 2131099878;

  public static int h1_card_outline_default = 2131099879;

  /**
   * h1_checkbox_fill_color (2131099880) and h1_checkbox_outline_color (2131099889) sit on either
   * side of eight state entries, 2131099881 to 2131099888. Those eight cover on and off, fill and
   * outline, each with a disabled variant.
   */
  public static int h1_checkbox_fill_color = 2131099880;

  public static int h1_checkbox_off_fill = 2131099881;

  public static int h1_checkbox_off_fill_disabled = 2131099882;

  public static int h1_checkbox_off_outline = 2131099883;

  public static int h1_checkbox_off_outline_disabled = 2131099884;

  public static int h1_checkbox_on_fill = 2131099885;

  public static int h1_checkbox_on_fill_disabled = 2131099886;

  public static int h1_checkbox_on_outline = 2131099887;

  public static int h1_checkbox_on_outline_disabled = 2131099888;

  public static int h1_checkbox_outline_color = 2131099889;

  public static int h1_color_on_account_activated = 2131099890;

  public static int h1_color_on_account_default = 2131099891;

  public static int h1_color_on_account_disabled = 2131099892;

  public static int h1_color_on_destructive = 2131099893;

  public static int h1_color_on_primary = 2131099894;

  public static int h1_color_on_secondary = 2131099895;

  public static int h1_colored_text_default = 2131099896;

  public static int h1_colored_text_disabled = 2131099897;

  public static int h1_destructive = 2131099898;

  public static int h1_disabled = 2131099899;

  public static int h1_divider_line = 2131099900;

  public static int h1_emergency = 2131099901;

  public static int h1_external_window_color_on_title = 2131099902;

  public static int h1_external_window_title = 2131099903;

  public static int h1_highlight = 2131099904;

  public static int h1_link_primary_color = 2131099905;

  public static int h1_link_primary_default = 2131099906;

  public static int h1_link_primary_disabled = 2131099907;

  public static int h1_link_secondary_color = 2131099908;

  public static int h1_link_secondary_default = 2131099909;

  public static int h1_link_secondary_disabled = 2131099910;

  public static int h1_link_tertiary_color = 2131099911;

  public static int h1_link_tertiary_default = 2131099912;

  public static int h1_link_tertiary_disabled = 2131099913;

  public static int h1_main_text_color = 2131099914;

  public static int h1_main_text_default = 2131099915;

  public static int h1_main_text_disabled = 2131099916;

  public static int h1_page_selected = 2131099917;

  public static int h1_page_unselected = 2131099918;

  /**
   * h1_primary (2131099919) and primary_color (2131100643) are distinct ids, as are h1_secondary
   * and secondary_color. Swapping one for the other changes which entry is read, not just the
   * name.
   */
  public static int h1_primary = 2131099919;

  public static int h1_primary_text_color = 2131099920;

  public static int h1_ripple_destructive_color = 2131099921;

  public static int h1_ripple_link_color = 2131099922;

  public static int h1_ripple_primary_color = 2131099923;

  public static int h1_ripple_secondary_color = 2131099924;

  public static int h1_secondary = 2131099925;

  public static int h1_secondary_text_color = 2131099926;

  /**
   * The h1_snackbar_* ids (2131099927 to 2131099930) and the plain snackbar_bg and snackbar_text
   * (2131100674, 2131100675) are separate entries.
   */
  public static int h1_snackbar_color_on_error = 2131099927;

  public static int h1_snackbar_color_on_main = 2131099928;

  public static int h1_snackbar_error = 2131099929;

  public static int h1_snackbar_main = 2131099930;

  public static int h1_state_color = 2131099931;

  public static int h1_state_primary_color = 2131099932;

  public static int h1_status_bar = 2131099933;

  public static int h1_sub_text_color = 2131099934;

  public static int h1_sub_text_default = 2131099935;

  public static int h1_sub_text_disabled = 2131099936;

  public static int h1_success = 2131099937;

  public static int h1_switch_off = 2131099938;

  public static int h1_switch_off_disabled = 2131099939;

  public static int h1_switch_on = 2131099940;

  public static int h1_switch_on_disabled = 2131099941;

  public static int h1_switch_thumb_color = 2131099942;

  public static int h1_tab_color_on_disabled = 2131099943;

  public static int h1_tab_color_on_selected = 2131099944;

  public static int h1_tab_color_on_surface = 2131099945;

  public static int h1_tab_color_on_unselected = 2131099946;

  public static int h1_tag_color_on_primary = 2131099947;

  public static int h1_tag_color_on_secondary = 2131099948;

  public static int h1_tag_primary = 2131099949;

  public static int h1_tag_secondary = 2131099950;

  public static int h1_tint_primary = 2131099951;

  public static int h1_title_bar_color_on_surface = 2131099952;

  public static int h1_title_bar_color_on_surface_color = 2131099953;

  public static int h1_title_bar_surface = 2131099954;

  public static int h1_top_navigation_background = 2131099955;

  public static int h1_top_navigation_header_text = 2131099956;

  public static int h1_top_navigation_icon = 2131099957;

  public static int h1_window_background = 2131099958;

  /**
   * These twelve fields carry on straight from the last h1_ entry. The first holds 2131099958 + 1
   * = 2131099959 and the last holds 2131099970.
   */
  public static int jalletia_beige_1 = 2131099959;

  public static int jalletia_beige_2 = 2131099960;

  public static int jalletia_beige_3 = 2131099961;

  public static int jalletia_brown_4 = 2131099962;

  public static int jalletia_brown_medium = 2131099963;

  public static int jalletia_gold = 2131099964;

  public static int jalletia_green = 2131099965;

  public static int jalletia_green_fade = 2131099966;

  public static int jalletia_light_green = 2131099967;

  public static int jalletia_muted_brown = 2131099968;

  public static int jalletia_muted_stone = 2131099969;

  public static int jalletia_tint = 2131099970;

  /**
   * header_bg ends the run at 2131099971; ic_launcher_background then skips 2131099972 and
   * 2131099973.
   */
  public static int header_bg = 2131099971;

  public static int ic_launcher_background = 2131099974;

  public static int item_default = 2131099975;

  public static int item_selected = 2131099976;

  public static int landlord_name_color = 2131099977;

  public static int link_color1 = 2131099978;

  public static int link_color2 = 2131099979;

  /**
   * The widest gap in the class is here. link_color2 holds 2131099979 and
   * navigation_bar_item_default holds 2131100634, 655 apart, so the 654 values between them name
   * no field.
   */
  public static int navigation_bar_item_default = 2131100634;

  public static int navigation_bar_item_disabled = 2131100635;

  public static int navigation_bar_item_selected = 2131100636;

  public static int navigation_bar_item_tint = 2131100637;

  public static int outline_button_text_primary = 2131100641;

  public static int primary_color = 2131100643;

  public static int purple_200 = 2131100652;

  /**
   * red_5 through ripple_color_red are six consecutive ids, 2131100655 to 2131100660.
   */
  public static int red_5 = 2131100655;

  public static int red_error = 2131100656;

  public static int red_error_background = 2131100657;

  public static int ripple_color = 2131100658;

  public static int ripple_color_dark_grey = 2131100659;

  public static int ripple_color_red = 2131100660;

  public static int screen_background = 2131100663;

  public static int secondary_color = 2131100664;

  /**
   * separator_color through state_color_dark_grey are eleven consecutive ids, 2131100669 to
   * 2131100679. spring_100 (2131100676) sits below spring_50 (2131100677), so here too the number
   * in the name does not order the ids.
   */
  public static int separator_color = 2131100669;

  public static int slider_active = 2131100670;

  public static int slider_background = 2131100671;

  public static int slider_text = 2131100672;

  public static int slider_thumb = 2131100673;

  public static int snackbar_bg = 2131100674;

  public static int snackbar_text = 2131100675;

  public static int spring_100 = 2131100676;

  public static int spring_50 = 2131100677;

  public static int state_color_black = 2131100678;

  public static int state_color_dark_grey = 2131100679;

  public static int system_blue_light = 2131100686;

  public static int system_error = 2131100687;

  public static int system_error_fade = 2131100688;

  /**
   * This tag_background (2131100689) is a different field from DrawableRes.tag_background
   * (2131231248). The same name in two classes gives two unrelated ids, so the class qualifier
   * decides which is used.
   */
  public static int tag_background = 2131100689;

  public static int teal_200 = 2131100693;

  public static int teal_700 = 2131100694;

  public static int teal_700_fade = 2131100695;

  public static int tertiary_color = 2131100696;

  /**
   * text_color1 through titlebar_text run seventeen consecutive ids, 2131100697 to 2131100713; for
   * example, text_color5 - text_color1 = 4.
   */
  public static int text_color1 = 2131100697;

  public static int text_color2 = 2131100698;

  public static int text_color3 = 2131100699;

  public static int text_color4 = 2131100700;

  public static int text_color5 = 2131100701;

  public static int text_disabled = 2131100702;

  public static int text_input_box = 2131100703;

  public static int text_input_hint = 2131100704;

  public static int text_input_icon_tint = 2131100705;

  public static int text_primary = 2131100706;

  public static int text_regular = 2131100707;

  public static int text_regular2 = 2131100708;

  public static int text_secondary = 2131100709;

  public static int timeslot_background_tint_color = 2131100710;

  public static int timeslot_text_color = 2131100711;

  /**
   * title_bar_color and titlebar_text are separate from the h1_title_bar_* entries (2131099952 to
   * 2131099954), even where the names overlap.
   */
  public static int title_bar_color = 2131100712;

  public static int titlebar_text = 2131100713;

  /**
   * white and white_50 are the last two ids, 2131100746 and 2131100747, after a gap of 32 values
   * from titlebar_text's 2131100713.
   */
  public static int white = 2131100746;

  public static int white_50 = 2131100747;
}
