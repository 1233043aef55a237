/*
 * Holds a password and its confirmation as two strings and parcels them in that order.
 * NewUserRequest writes this data directly into its own parcel, so a field added here shifts every
 * field that NewUserRequest reads after the password.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PasswordInfo(
    val pwd: String,
    val confirmPwd: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(pwd)
            writeString(confirmPwd)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordInfo> {
        override fun createFromParcel(parcel: Parcel): PasswordInfo {
            return PasswordInfo(parcel)
        }

        override fun newArray(size: Int): Array<PasswordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
