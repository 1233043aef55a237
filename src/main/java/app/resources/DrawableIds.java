/*
 * Mutable static int ids for two drawables, the logo and the notification icon.
 */
package app.resources;

public final class DrawableIds {
    public static int jalletia_h_logo = 2131230981;
    public static int hid_notification_icon = 2131230982;
}
