/*
 * Holds one facility of a flexible booking, with its id, name, and start and end times, and
 * carries it across a Parcel by hand. The four values go out through writeValue in declaration
 * order and come back through readValue in the same order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class FlexibleFacilityInfo(
    val facilityId: Long? = null,
    val facilityName: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field is nullable and writeValue keeps nulls, so any of them may come back as
        // null. A change of order here must also be made in createFromParcel.
        dest.writeValue(facilityId)
        dest.writeValue(facilityName)
        dest.writeValue(startTime)
        dest.writeValue(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlexibleFacilityInfo> {
            override fun createFromParcel(p: Parcel): FlexibleFacilityInfo {
                val l = FlexibleFacilityInfo::class.java.classLoader
                return FlexibleFacilityInfo(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<FlexibleFacilityInfo?> = arrayOfNulls(size)
        }
    }
}
