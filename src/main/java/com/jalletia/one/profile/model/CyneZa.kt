/*
 * Moves seven nullable strings between Android components as a Parcelable. Fields are written in
 * declaration order and read back positionally in that same order.
 */
package com.jalletia.one.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CyneZa(
    val frImageBase64: String? = null,
    val reasonCode: String? = null,
    val reason: String? = null,
    val remarks: String? = null,
    val assignedDate: String? = null,
    val assignedTime: String? = null,
    val dateUnassigned: String? = null
) : Parcelable {

    /**
     * writeString accepts null, so every field round-trips even when it is unset. This order must
     * match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frImageBase64)
        dest.writeString(reasonCode)
        dest.writeString(reason)
        dest.writeString(remarks)
        dest.writeString(assignedDate)
        dest.writeString(assignedTime)
        dest.writeString(dateUnassigned)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyneZa> {
        override fun createFromParcel(parcel: Parcel): CyneZa {
            // The arguments are positional, so the read order must match the constructor parameter
            // order.
            return CyneZa(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework fills the array, so it starts with every slot null.
         */
        override fun newArray(size: Int): Array<CyneZa?> {
            return arrayOfNulls(size)
        }
    }
}
