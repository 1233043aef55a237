/*
 * Holds a unit choice with its id and makes it Parcelable by hand, mapping the JSON key "id" to
 * unitId. toString returns the unit text, so views that render items through toString show it.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnitDropDownInfo(
    @SerializedName("id")
    val unitId: Long,
    val unit: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitDropDownInfo> = UnitDropDownInfoCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the long and then the string, so this write order must not
        // change.
        parcel.writeLong(unitId)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return unit
    }

    class UnitDropDownInfoCreator: Parcelable.Creator<UnitDropDownInfo> {
        override fun createFromParcel(parcel: Parcel): UnitDropDownInfo {
            return UnitDropDownInfo(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UnitDropDownInfo?> {
            return arrayOfNulls(size)
        }
    }
}
