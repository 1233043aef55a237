/*
 * Holds int ids in non-final static fields. Eight are literal numbers, and the seven
 * call_notification ones among them run consecutively from 2131951834 to 2131951840. The last two
 * take their values from the app's R.string class rather than from literals.
 */
package resources;

public final class StringIds {
    public static int call_notification_answer_action = 2131951834;

    public static int call_notification_answer_video_action = 2131951835;

    public static int call_notification_decline_action = 2131951836;

    public static int call_notification_hang_up_action = 2131951837;

    public static int call_notification_incoming_text = 2131951838;

    public static int call_notification_ongoing_text = 2131951839;

    public static int call_notification_screening_text = 2131951840;

    public static int status_bar_notification_info_overflow = 2131953225;

    /** The filter sheet's title and its category section label. */
    public static int filters = com.jalletia.one.R.string.filters;

    public static int categories = com.jalletia.one.R.string.categories;
}
