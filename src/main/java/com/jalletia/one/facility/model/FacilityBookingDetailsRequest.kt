/*
 * Describes a facility booking request by date, start time, end time and an optional FacilityInfo,
 * and passes it through a Parcel. The three strings are written first, then a flag int. Only when
 * the flag is 1 does FacilityInfo's writeToParcel append the facility's own fields.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FacilityBookingDetailsRequest(
    val bookingDate: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val facility: FacilityInfo?= null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(bookingDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // A leading 0 marks a missing facility, 1 is followed by its data
        if (facility == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        facility.writeToParcel(parcel, p1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityBookingDetailsRequest> {
            override fun createFromParcel(parcel: Parcel): FacilityBookingDetailsRequest {
                return FacilityBookingDetailsRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FacilityInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FacilityBookingDetailsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
