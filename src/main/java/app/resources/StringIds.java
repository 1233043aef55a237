/*
 * Mutable static int ids for the title and text strings of the scanning and update notifications.
 */
package app.resources;

public final class StringIds {
    public static int hid_scanning_notification_text = 2131952353;
    public static int hid_scanning_notification_title = 2131952354;
    public static int hid_update_notification_text = 2131952355;
    public static int hid_update_notification_title = 2131952356;
}
