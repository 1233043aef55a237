package app.errors;

/**
 * String resource ids of error messages.
 */
public final class ErrorCodes {

    /** Message for a connection failure. */
    public static int error_connection_failure = 2131952145;

    /** Message for a certificate pinning failure. */
    public static int error_certificate_pinning = 2131952143;
}
