/*
 * Carries a table booking request between Android components as a hand-written Parcelable:
 * writeToParcel writes the seven constructor fields in order, and CREATOR reads them back in that
 * same order to rebuild the request.
 */
package com.jalletia.one.table.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TableBookingRequest(
    val date: String,
    val time: String,
    val remarks: String?,
    val mobileNumber: String?,
    val noOfPax: Int,
    @Transient val selectedDate: Long = 0,
    @Transient val isSelectedDateAvailable: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(remarks)
        parcel.writeString(mobileNumber)
        parcel.writeInt(noOfPax)
        // Both fields are marked @Transient, yet they are still written here, so parceling keeps
        // them.
        parcel.writeLong(selectedDate)
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isSelectedDateAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TableBookingRequest> {
            // The reads must follow the write order exactly, and the !! on date and time makes a
            // null in either slot throw.
            override fun createFromParcel(parcel: Parcel) = TableBookingRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<TableBookingRequest>(size)
        }
    }
}
