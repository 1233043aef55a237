/*
 * Holds the new end time for extending a booking and passes it through a Parcel as a single
 * string.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExtendBookingRequest(
    val endTime: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtendBookingRequest> {
            override fun createFromParcel(parcel: Parcel): ExtendBookingRequest {
                // The non-null assertion throws if the parcel holds a null string here, which
                // keeps endTime non-null.
                return ExtendBookingRequest(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExtendBookingRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
