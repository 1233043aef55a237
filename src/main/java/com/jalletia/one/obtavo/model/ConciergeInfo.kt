/*
 * Holds a concierge's numeric id and optional name and makes them Parcelable by writing the id as
 * a long and then the name as a nullable string; createFromParcel reads them back in that order.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConciergeInfo(
    val id: Long = 0,
    val name: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConciergeInfo> = object : Parcelable.Creator<ConciergeInfo> {
            override fun createFromParcel(parcel: Parcel): ConciergeInfo {
                return ConciergeInfo(
                    id = parcel.readLong(),
                    name = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ConciergeInfo?> = arrayOfNulls(size)
        }

        /**
         * Shared instance with id 0 and a null name.
         */
        val NA = ConciergeInfo(
            id = 0L,
            name = null
        )
    }
}
