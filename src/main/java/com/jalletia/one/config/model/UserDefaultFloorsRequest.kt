/*
 * Carries one nullable default access floor number as a Parcelable, writing it as a single string
 * and rebuilding it from that string.
 */
package com.jalletia.one.config.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserDefaultFloorsRequest(
    val defaultAccessFloorNo: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultAccessFloorNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDefaultFloorsRequest> {
        /**
         * Reads back the one string that writeToParcel wrote, so a null floor number comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): UserDefaultFloorsRequest {
            return UserDefaultFloorsRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserDefaultFloorsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
