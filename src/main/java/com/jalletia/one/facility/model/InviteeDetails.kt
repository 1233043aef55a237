/*
 * Holds an invited user's id, full name and email. It carries the three across a Parcel by hand,
 * writing them through writeValue in declaration order and reading them back in that order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class InviteeDetails(
    val userId: Long? = null,
    val fullName: String? = null,
    val email: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null userId as null instead of turning it into 0.
        dest.writeValue(userId)
        dest.writeValue(fullName)
        dest.writeValue(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InviteeDetails> {
            override fun createFromParcel(p: Parcel): InviteeDetails {
                val l = InviteeDetails::class.java.classLoader
                return InviteeDetails(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<InviteeDetails?> = arrayOfNulls(size)
        }
    }
}
