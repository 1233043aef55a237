/*
 * Holds integer ids for layout resources, one static field each; the fields are not final, so they
 * are not compile-time constants and cannot serve as switch case labels.
 */
package app.view.bridge;

public final class LayoutIds {
    public static int activity_barcode_scanner = 2131558442;
    public static int bl_time_picker = 2131558453;
    public static int blviewxt_text_input_display = 2131558454;
    public static int blviewxt_text_input_dropdown = 2131558455;
    public static int blviewxt_text_input_field = 2131558456;
    public static int blviewxt_text_input_selection = 2131558457;
    public static int blviewxt_time_picker = 2131558458;
}
