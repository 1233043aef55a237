/*
 * Holds int values in public static fields that are not final, so they cannot be switch case
 * labels, are read at run time and can be reassigned by any code.
 */
package app.ble.ui;

public final class IdRes {
    public static int btnGotIt = 2131361948;
    public static int btnOk = 2131361949;
    public static int btn_close = 2131361950;
    public static int flowTutorial = 2131362218;
    public static int imgTutorial = 2131362336;
    public static int mViewPager = 2131362380;
    public static int progress = 2131362543;
    public static int spacer = 2131362683;
    public static int title_bar_btn_back = 2131363164;
    public static int title_bar_text = 2131363165;
    public static int tvDescription = 2131363187;
    public static int tvMessage = 2131363188;
    public static int tvNeedHelp = 2131363189;
    public static int tvTitle = 2131363190;
    public static int viewCircleIndicator = 2131363210;
}
