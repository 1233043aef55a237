/*
 * Holds one unit's identifiers and labels, filled from JSON through the Gson names such as unitNo,
 * and passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order: two longs, two strings, the optional
 * flag, then the last string. A new field must go at the same place in both.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcUnitInfo(
    val id: Long = 0,
    val unitId: Long = 0,
    @SerializedName("unitNo")
    val unitNumber: String? = null,
    @SerializedName("floorNo")
    val floorNumber: String? = null,
    val isInviteVenue: Boolean? = null,
    @SerializedName("fullUnitNo")
    val fullUnitNumber: String? = null
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<AcUnitInfo> {
        private val NA = AcUnitInfo()
        override fun createFromParcel(parcel: Parcel): AcUnitInfo {
            return AcUnitInfo(parcel)
        }

        override fun newArray(size: Int): Array<AcUnitInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(unitId)
        parcel.writeString(unitNumber)
        parcel.writeString(floorNumber)
        // presence flag, then the value as 1 or 0
        if (isInviteVenue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInviteVenue) 1 else 0)
        }
        parcel.writeString(fullUnitNumber)
    }
}
