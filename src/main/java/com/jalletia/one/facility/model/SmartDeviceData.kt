/*
 * Holds a device's live status, level and hub id, and moves them through a Parcel in the order
 * status, level, hubId, which CREATOR reads back in the same order. SmartDevice nests it, so it is
 * written inside that device's parcel.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.facility.constants.SmartDeviceStatus

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class SmartDeviceData(
    val status: String? = null,
    val level: Int? = null,
    /** The hub the device hangs off; its realtime-database node is iot-devices/hubs/<hubId>. */
    val hubId: String? = null
) : Parcelable {
    /**
     * Looks status up in SmartDeviceStatus.mapStringValue; a null or unknown status gives null.
     */
    val deviceStatusObject: SmartDeviceStatus? get() = status?.let { SmartDeviceStatus.mapStringValue[it] }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(status)
        dest.writeValue(level)
        dest.writeValue(hubId)
    }

    companion object {
        /**
         * A value with every field null, built from the defaults.
         */
        val NOT_AVAILABLE = SmartDeviceData()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartDeviceData> {
            override fun createFromParcel(p: Parcel): SmartDeviceData {
                val l = SmartDeviceData::class.java.classLoader
                return SmartDeviceData(
                p.readValue(l) as String?,
                p.readValue(l) as Int?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<SmartDeviceData?> = arrayOfNulls(size)
        }
    }
}
