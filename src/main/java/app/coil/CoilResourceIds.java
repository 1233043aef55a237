/*
 * Keeps coil_request_manager as a reassignable public static int id.
 */
package app.coil;

public final class CoilResourceIds {
    public static int coil_request_manager = 0x7f0a0118;

}
