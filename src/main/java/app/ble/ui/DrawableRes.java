/*
 * Holds int values in public static fields that are not final, so they are not compile-time
 * constants. Every read goes through the class at run time, any code can reassign a field, and all
 * later readers then see the new value.
 */
package app.ble.ui;

public final class DrawableRes {
    public static int circle_indicator_selected = 2131230896;
    public static int circle_indicator_unselected = 2131230897;
    public static int ic_back = 2131230989;
    public static int ic_error_outline = 2131231009;
    public static int ic_outline_close_24 = 2131231038;
    /**
     * icon_tutorial4 and icon_tutorial_4 are distinct fields with different values, so the
     * underscore matters when choosing one.
     */
    public static int icon_tutorial4 = 2131231063;
    public static int icon_tutorial5 = 2131231064;
    public static int icon_tutorial_1 = 2131231065;
    public static int icon_tutorial_2 = 2131231066;
    public static int icon_tutorial_3 = 2131231067;
    public static int icon_tutorial_4 = 2131231068;
    public static int icon_visitor_rsvp = 2131231069;
    public static int icon_visitor_tutorial1 = 2131231070;
    public static int icon_visitor_tutorial2 = 2131231071;
    public static int icon_visitor_tutorial3 = 2131231072;
    public static int icon_visitor_tutorial4 = 2131231073;
    public static int resi_tutorial_1 = 2131231193;
    public static int resi_tutorial_2 = 2131231194;
    public static int resi_tutorial_3 = 2131231195;
    public static int system_remove_22x22_4x = 2131231244;
    public static int tenant_tutorial_01 = 2131231250;
    public static int tenant_tutorial_02 = 2131231251;
    public static int tenant_tutorial_03 = 2131231252;
    public static int tutorial_rounded_button = 2131231264;
}
