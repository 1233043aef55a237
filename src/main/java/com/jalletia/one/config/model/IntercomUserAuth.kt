/*
 * Carries an intercom user's id, credentials and enabled flag, both from JSON and across a Parcel.
 * Gson's SerializedName maps the JSON key residentIntercomUserId onto intercomUserId. Parceling
 * writes the id, auth id, password, then enabled, and createFromParcel must read them in exactly
 * that order.
 */
package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IntercomUserAuth(
    @SerializedName("residentIntercomUserId")
    val intercomUserId: Long,
    val authId: String? = null,
    val authPassword: String? = null,
    val enabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeLong(intercomUserId)
        dest.writeString(authId)
        dest.writeString(authPassword)
        // The Boolean goes over as an int: true becomes 1 and false 0, and reading treats any
        // non-zero value as true.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IntercomUserAuth> {
        override fun createFromParcel(parcel: Parcel): IntercomUserAuth {

            return IntercomUserAuth(
                intercomUserId = parcel.readLong(),
                authId = parcel.readString(),
                authPassword = parcel.readString(),
                enabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IntercomUserAuth?> {
            return arrayOfNulls(size)
        }
    }
}
