/*
 * Holds two static, non-final integer identifiers named after app string entries.
 */
package app.resources2;

public final class StringResourceIds {
   public static int app_name = 2131951710;
   public static int no_activity_to_handle = 2131952779;
}
