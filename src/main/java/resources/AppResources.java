package resources;

import com.jalletia.one.R;

/**
 * The string of the NAO services' foreground notification.
 */
public final class AppResources {
    public static int pst_notification_name = R.string.pst_notification_name;
}
