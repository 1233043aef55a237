/*
 * Holds twelve drawable-named int ids as public static fields that are not final, so reads happen
 * at run time and any code may reassign them.
 */
package app.liveness2;

public final class DrawableResourceIds {
    public static int active_progress_circle = 0x7f08007e;

    /**
     * The four bg_rect_round_ ids are consecutive, 0x7f080084 to 0x7f080087.
     */
    public static int bg_rect_round_deep_gray = 0x7f080084;

    public static int bg_rect_round_green = 0x7f080085;

    public static int bg_rect_round_grey = 0x7f080086;

    public static int bg_rect_round_white = 0x7f080087;

    public static int checkmark_cross = 0x7f0800ae;

    public static int checkmark_currect = 0x7f0800af;

    public static int caldedex_progressbar = 0x7f0800d3;

    public static int exclamationmark_circle_fill = 0x7f0800e2;

    public static int logo_white = 0x7f08016e;

    public static int mask_ex = 0x7f080180;

    public static int polygon = 0x7f0801d2;

}
