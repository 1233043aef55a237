// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip

/** Error codes of the SDK's reader-location service. */
enum class OrigoLocationErrorCodes {
    ORIGO_LOCATION_COMPASS_CALIBRATION_REQUIRED,
    ORIGO_LOCATION_BLE_ON_REQUIRED,
    ORIGO_LOCATION_WIFI_ON_REQUIRED,
    ORIGO_LOCATION_GPS_ON_REQUIRED,
    ORIGO_LOCATION_ERROR;

    companion object {
        /** The code of a location-engine error handed in args[0]; every engine error is a plain error here. */
        fun fromNaoError(args: Array<Any?>): OrigoLocationErrorCodes = ORIGO_LOCATION_ERROR
    }
}
