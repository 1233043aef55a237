/*
 * Holds an id, a reference number and start and end dates and times as plain strings. Gson fills
 * it from JSON, taking the reference number from the "referenceNo" key. It crosses Android
 * component boundaries as a Parcelable, so writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpcomingElreRel(
    val id: Long = 0,
    @SerializedName("referenceNo")
    val referenceNumber: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) : Parcelable {

    /**
     * Writes the six values in declaration order. Any of the strings may be null and comes back as
     * null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(referenceNumber)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingElreRel> = object : Parcelable.Creator<UpcomingElreRel> {
            override fun createFromParcel(parcel: Parcel): UpcomingElreRel {
                return UpcomingElreRel(
                    id = parcel.readLong(),
                    referenceNumber = parcel.readString(),
                    startDate = parcel.readString(),
                    endDate = parcel.readString(),
                    startTime = parcel.readString(),
                    endTime = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UpcomingElreRel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built from the defaults alone: id 0 and every string null.
         */
        val NA = UpcomingElreRel()
    }
}
