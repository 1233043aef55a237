// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

/** The outcomes of the SDK's internal location (IP) service calls. */
public enum OrigoInternalIPApiErrorCodes {
    ORIGO_INTERNAL_IP_NO_ERROR,
    ORIGO_INTERNAL_IP_INVALID_DATE_TIME,
    ORIGO_INTERNAL_IP_PASS_REVOKED,
    ORIGO_INTERNAL_IP_PASS_UPDATED,
    ORIGO_INTERNAL_IP_SERVER_NOT_REACHED_TEMPORARILY,
    ORIGO_INTERNAL_IP_UNKNOWN_ERROR;

    /** The code for the HTTP status in args[0]: no error for 2xx, unknown otherwise. */
    public static OrigoInternalIPApiErrorCodes from(Object[] args) {
        int status = args.length > 0 && args[0] instanceof Integer ? (Integer) args[0] : -1;
        return status >= 200 && status < 300 ? ORIGO_INTERNAL_IP_NO_ERROR : ORIGO_INTERNAL_IP_UNKNOWN_ERROR;
    }
}
