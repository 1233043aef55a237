package com.jalletia.one.facility.model

import com.google.firebase.database.DatabaseError

/** A change of a smart device node in the realtime database, or the listener's error. */
sealed class SmartDevicesRtdbInfo {
    data class SmartDevice(val value: Any?) : SmartDevicesRtdbInfo()
    data class SmartHub(val path: String?, val value: Any?) : SmartDevicesRtdbInfo()
    data class Error(val error: DatabaseError) : SmartDevicesRtdbInfo()
}
