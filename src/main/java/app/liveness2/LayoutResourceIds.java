/*
 * Holds two layout-named int ids as public static, non-final fields.
 */
package app.liveness2;

public final class LayoutResourceIds {
    public static int activity_liveness_module = 0x7f0d002d;

    public static int alert_popup = 0x7f0d0032;

}
