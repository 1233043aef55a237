/*
 * Wraps one nullable login link string so it can pass between Android components as a Parcelable.
 * The parcel constructor reads back the single string that writeToParcel writes, so the two must
 * stay in step if fields are added.
 */
package com.jalletia.one.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoginLink(
    val loginLink: String? = null
) : Parcelable {

    constructor(parcel: Parcel) :
        this(
            parcel.readString()
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginLink> {
        override fun createFromParcel(parcel: Parcel): LoginLink {
            return LoginLink(parcel)
        }

        override fun newArray(size: Int): Array<LoginLink?> {
            return arrayOfNulls(size)
        }
    }
}
