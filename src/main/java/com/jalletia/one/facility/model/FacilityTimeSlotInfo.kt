/*
 * Pairs a facility with its time slots and an availability flag, and carries all three across a
 * Parcel in declaration order through writeValue and readValue.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class FacilityTimeSlotInfo(
    val facility: FacilityInfo = FacilityInfo.NOT_AVAILABLE,
    val timeSlots: List<TimeSlotInfo>? = null,
    val available: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // facility is never null because it defaults to FacilityInfo.NOT_AVAILABLE, so the reader
        // casts it to non-null FacilityInfo. The slot list comes back without its element type,
        // hence the unchecked cast.
        dest.writeValue(facility)
        dest.writeValue(timeSlots)
        dest.writeValue(available)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityTimeSlotInfo> {
            override fun createFromParcel(p: Parcel): FacilityTimeSlotInfo {
                val l = FacilityTimeSlotInfo::class.java.classLoader
                return FacilityTimeSlotInfo(
                p.readValue(l) as FacilityInfo,
                p.readValue(l) as List<TimeSlotInfo>?,
                p.readValue(l) as Boolean
                )
            }

            override fun newArray(size: Int): Array<FacilityTimeSlotInfo?> = arrayOfNulls(size)
        }
    }
}
