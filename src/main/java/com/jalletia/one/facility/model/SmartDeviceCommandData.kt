/*
 * Carries a status string and an optional level through a Parcel. writeToParcel and CREATOR handle
 * the two fields in the same order, status then level. writeValue keeps a null level as null, so a
 * missing level reads back as null rather than zero.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class SmartDeviceCommandData(
    val status: String? = null,
    val level: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(status)
        dest.writeValue(level)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartDeviceCommandData> {
            override fun createFromParcel(p: Parcel): SmartDeviceCommandData {
                val l = SmartDeviceCommandData::class.java.classLoader
                // Reads must follow the write order; swapping the String and the Int would make
                // the casts fail.
                return SmartDeviceCommandData(
                p.readValue(l) as String?,
                p.readValue(l) as Int?
                )
            }

            override fun newArray(size: Int): Array<SmartDeviceCommandData?> = arrayOfNulls(size)
        }
    }
}
