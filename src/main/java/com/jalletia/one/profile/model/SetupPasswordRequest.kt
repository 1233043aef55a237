/*
 * Carries an email address, an identifier, a password with its confirmation, and three consent
 * flags. It parcels them in declaration order: first the four strings, then the three flags as
 * ints.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SetupPasswordRequest(
    val emailAddress: String,
    val uniqueId: String,
    val pwd: String,
    val confirmPwd: String,
    val tcConsent: Boolean,
    val marketingConsent: Boolean,
    val dataTransferConsent: Boolean
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. Every string must be non-null or !! throws, and
     * any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(emailAddress)
            writeString(uniqueId)
            writeString(pwd)
            writeString(confirmPwd)
            // Each consent flag takes one int, 1 for true and 0 for false, in the order the
            // constructor reads them back.
            writeInt(if (tcConsent) 1 else 0)
            writeInt(if (marketingConsent) 1 else 0)
            writeInt(if (dataTransferConsent) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetupPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): SetupPasswordRequest {
            return SetupPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<SetupPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
