/*
 * Carries one invited guest across a Parcel with hand-written code. writeToParcel puts the five
 * fields out in declaration order, and CREATOR reads them back in that same order, so a new field
 * must go in at the same position in both.
 */
package com.jalletia.one.event.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A guest invited to an event. EventDetailsResponse reads it back inline through CREATOR, so the
 * parcel code is written out.
 */
@Keep
data class InvitationDetails(
    val invitationId: Long? = null,
    val fullName: String? = null,
    val emailAddress: String? = null,
    val dateAccepted: String? = null,
    val timeAccepted: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores the value's type with it, so a null id comes back as null rather than
        // 0, and readValue returns a boxed Long for the cast.
        dest.writeValue(invitationId)
        dest.writeString(fullName)
        dest.writeString(emailAddress)
        dest.writeString(dateAccepted)
        dest.writeString(timeAccepted)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvitationDetails> {
            override fun createFromParcel(parcel: Parcel) = InvitationDetails(
                parcel.readValue(InvitationDetails::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<InvitationDetails>(size)
        }
    }
}
