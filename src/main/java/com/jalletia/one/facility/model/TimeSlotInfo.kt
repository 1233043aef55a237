/*
 * One time slot from fromTime to toTime, with an available flag. It moves through a Parcel in the
 * order fromTime, toTime, available.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class TimeSlotInfo(
    val fromTime: String? = null,
    val toTime: String? = null,
    val available: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(fromTime)
        dest.writeValue(toTime)
        // available is a non-null Boolean, so CREATOR casts it back without a null check.
        dest.writeValue(available)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSlotInfo> {
            override fun createFromParcel(p: Parcel): TimeSlotInfo {
                val l = TimeSlotInfo::class.java.classLoader
                // Reads the three values in the same order as writeToParcel.
                return TimeSlotInfo(
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Boolean
                )
            }

            override fun newArray(size: Int): Array<TimeSlotInfo?> = arrayOfNulls(size)
        }
    }
}
