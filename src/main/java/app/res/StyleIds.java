/*
 * Public static int constants, one per style name, in alphabetical order with rising values; like
 * the attribute table they are not final and carry no methods.
 */
package app.res;

public final class StyleIds {
    public static int TextAppearance_Compat_Notification = 2132017666;
    public static int TextAppearance_Compat_Notification_Info = 2132017667;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017669;
    public static int TextAppearance_Compat_Notification_Time = 2132017672;
    public static int TextAppearance_Compat_Notification_Title = 2132017674;
    public static int Widget_Compat_NotificationActionContainer = 2132018064;
    public static int Widget_Compat_NotificationActionText = 2132018065;
    public static int Widget_Support_CoordinatorLayout = 2132018421;
}
