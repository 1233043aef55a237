/*
 * Holds integer ids for string resources, one static field each, with values rising in the same
 * order as the names. The fields are not final, so they are read at run time and cannot be switch
 * case labels.
 */
package app.view.bridge;

public final class StringIds {
    /**
     * The blviewtxt_ fields run from 2131951753 to 2131951759, and the blviewxt_ fields continue
     * the same run from 2131951760 with no gaps.
     */
    public static int blviewtxt_cd_clock_bg = 2131951753;
    public static int blviewtxt_cd_clock_hour_hand = 2131951754;
    public static int blviewtxt_cd_clock_minute_hand = 2131951755;
    public static int blviewtxt_cd_close = 2131951756;
    public static int blviewtxt_cd_torch = 2131951757;
    public static int blviewtxt_cd_viewfinder = 2131951758;
    public static int blviewtxt_snackbar_action = 2131951759;
    public static int blviewxt_am = 2131951760;
    public static int blviewxt_ampm = 2131951761;
    public static int blviewxt_cancel = 2131951762;
    public static int blviewxt_clear = 2131951763;
    public static int blviewxt_close = 2131951764;
    public static int blviewxt_colon = 2131951765;
    public static int blviewxt_enter_pin = 2131951766;
    /**
     * Hour labels h01 to h12 are one apart, from 2131951767 to 2131951778, so h05 is 2131951767 +
     * 4 = 2131951771.
     */
    public static int blviewxt_h01 = 2131951767;
    public static int blviewxt_h02 = 2131951768;
    public static int blviewxt_h03 = 2131951769;
    public static int blviewxt_h04 = 2131951770;
    public static int blviewxt_h05 = 2131951771;
    public static int blviewxt_h06 = 2131951772;
    public static int blviewxt_h07 = 2131951773;
    public static int blviewxt_h08 = 2131951774;
    public static int blviewxt_h09 = 2131951775;
    public static int blviewxt_h10 = 2131951776;
    public static int blviewxt_h11 = 2131951777;
    public static int blviewxt_h12 = 2131951778;
    public static int blviewxt_hour = 2131951779;
    /**
     * Minute labels step by five in their names but by one in value: m00 is 2131951780, m30 is
     * 2131951780 + 6 = 2131951786 and m55 is 2131951791.
     */
    public static int blviewxt_m00 = 2131951780;
    public static int blviewxt_m05 = 2131951781;
    public static int blviewxt_m10 = 2131951782;
    public static int blviewxt_m15 = 2131951783;
    public static int blviewxt_m20 = 2131951784;
    public static int blviewxt_m25 = 2131951785;
    public static int blviewxt_m30 = 2131951786;
    public static int blviewxt_m35 = 2131951787;
    public static int blviewxt_m40 = 2131951788;
    public static int blviewxt_m45 = 2131951789;
    public static int blviewxt_m50 = 2131951790;
    public static int blviewxt_m55 = 2131951791;
    /**
     * m59 comes straight after m55 in value, making it the thirteenth minute label alongside the
     * twelve five-minute steps.
     */
    public static int blviewxt_m59 = 2131951792;
    public static int blviewxt_minute = 2131951793;
    public static int blviewxt_ok = 2131951794;
    public static int blviewxt_pm = 2131951795;
    public static int blviewxt_set = 2131951796;
    public static int blviewxt_switch_off = 2131951797;
    public static int blviewxt_switch_on = 2131951798;
    public static int blviewxt_time_picker_header = 2131951799;
    public static int blviewxt_time_picker_info = 2131951800;
    public static int blviewxt_time_picker_title = 2131951801;
    /**
     * This is the last and highest value in the run, 49 above the first field.
     */
    public static int blviewxt_upload_qr = 2131951802;
}
