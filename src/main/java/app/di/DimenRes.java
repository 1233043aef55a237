/*
 * Gives each dimension name a public static mutable int id. The literals rise in field order from
 * 2131165274 to 2131166024, with gaps.
 */
package app.di;

public final class DimenRes {
  public static int community_carousel_height = 2131165274;

  public static int community_carousel_width = 2131165275;

  public static int community_directory_height = 2131165276;

  public static int community_directory_width = 2131165277;

  public static int community_evt_prm_vch_height = 2131165278;

  public static int community_evt_prm_vch_width = 2131165279;

  public static int company_logo_height = 2131165280;

  public static int company_logo_height_login = 2131165281;

  public static int header_height = 2131165345;

  public static int loan_item_height = 2131165356;

  public static int loan_item_width = 2131165357;

  public static int margin_top_community = 2131165748;

  public static int meetingroom_height = 2131165786;

  public static int meetingroom_width = 2131165787;

  public static int qr_size = 2131166014;

  /**
   * An id carries no size. spacing_4dp holds 2131166018, above spacing_32dp's 2131166017, because
   * ids follow field order and not size, so comparing these ids says nothing about the spacings.
   */
  public static int spacing_16dp = 2131166015;

  public static int spacing_24dp = 2131166016;

  public static int spacing_32dp = 2131166017;

  public static int spacing_4dp = 2131166018;

  public static int spacing_8dp = 2131166019;

  public static int textsize_regular = 2131166024;
}
