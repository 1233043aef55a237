/*
 * Describes one booked session, filled by Gson from JSON, where the two requester fields use
 * different key names. It is parcelled by writing the id and then seven strings in declaration
 * order, and the creator reads them back in exactly that order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookingSession(
    val id: Long,
    val title: String,
    val bookedDate: String,
    val startTime: String,
    val endTime: String,
    @SerializedName("requestedByUserFullName")
    val requesterName: String?,
    @SerializedName("requestedByUserEmailAddress")
    val requesterEmail: String?,
    val messagesToLink: String?
): Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(bookedDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(requesterName)
        parcel.writeString(requesterEmail)
        parcel.writeString(messagesToLink)
    }

    class BookingSessionCreator: Creator<BookingSession>{
        override fun createFromParcel(parcel: Parcel): BookingSession {
            // The four non-null strings use !!, so a parcel holding null in any of those slots
            // throws NullPointerException, while the three nullable strings pass null through.
            return BookingSession(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<BookingSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingSession> = BookingSessionCreator()
    }
}
