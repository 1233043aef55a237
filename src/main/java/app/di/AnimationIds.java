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

    static {
        enter_from_left = 2130771996;
        enter_from_right = 2130771997;
        exit_to_left = 2130771998;
        exit_to_right = 2130771999;
        layout_up_to_down = 2130772001;
        slide_down = 2130772017;
        slide_up = 2130772018;
        stay = 2130772019;
        up_to_down = 2130772022;
    }
}
