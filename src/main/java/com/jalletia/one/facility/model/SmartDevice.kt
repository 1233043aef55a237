/*
 * Holds one smart device as the backend sends it and carries it between Android components as a
 * Parcelable. writeToParcel writes the five constructor fields in declaration order, and CREATOR
 * reads them back in that same order, so the two lists must change together. The nested
 * SmartDeviceData travels inside the same parcel.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.facility.constants.SmartDeviceType

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class SmartDevice(
    val deviceId: String = "",
    val name: String? = null,
    val deviceType: String? = null,
    val dataObject: SmartDeviceData? = null,
    val dataLastUpdatedDate: String? = null
) : Parcelable {
    /**
     * Null when deviceType is null or is not a key of SmartDeviceType.mapName.
     */
    val deviceTypeObject: SmartDeviceType? get() = deviceType?.let { SmartDeviceType.mapName[it] }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(deviceId)
        dest.writeValue(name)
        dest.writeValue(deviceType)
        dest.writeValue(dataObject)
        dest.writeValue(dataLastUpdatedDate)
    }

    companion object {
        val NOT_AVAILABLE = SmartDevice()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartDevice> {
            override fun createFromParcel(p: Parcel): SmartDevice {
                // The class loader lets readValue rebuild the nested SmartDeviceData Parcelable.
                val l = SmartDevice::class.java.classLoader
                return SmartDevice(
                p.readValue(l) as String,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as SmartDeviceData?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<SmartDevice?> = arrayOfNulls(size)
        }
    }
}
