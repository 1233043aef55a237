/*
 * Holds the id of the user a booking is transferred to, and parcels it as a single long.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransferBookingRequest(
    val transferToUserId: Long
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TransferBookingRequest> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads back the one long that writeToParcel writes, so any new field must be written
            // and read in the same order.
            TransferBookingRequest(readLong())
        }
        override fun newArray(size: Int): Array<TransferBookingRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(transferToUserId)
    }
}
