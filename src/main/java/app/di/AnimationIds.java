package app.di;

public final class AnimationIds {

    /**
     * Non-final fields assigned in the static block. They hold these values only once the class is
     * initialized, and any code may overwrite them.
     */
    public static int enter_from_left;
    public static int enter_from_right;
    public static int exit_to_left;
    public static int exit_to_right;
    public static int layout_up_to_down;
    public static int slide_down;
    public static int slide_up;
    public static int stay;
    public static int up_to_down;

    /** aapt v1 allows only attrs at type id 1, so the anims sit at 0x7f02 (were 0x7f01). */
    static {
        enter_from_left = 2130837532;
        enter_from_right = 2130837533;
        exit_to_left = 2130837534;
        exit_to_right = 2130837535;
        layout_up_to_down = 2130837537;
        slide_down = 2130837553;
        slide_up = 2130837554;
        stay = 2130837555;
        up_to_down = 2130837558;
    }
}
