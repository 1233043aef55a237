/*
 * Holds one unit's identifiers and floor labels. Gson maps the JSON keys given in the serialized
 * names. Android can pass the object between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and flag encoding, because the parcel
 * stores no field names.
 */
package com.jalletia.one.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnitInfo(
    val id: Long? = null,
    val uuid: String? = null,
    @SerializedName("unitNo") val unitNumber: String? = null,
    @SerializedName("floorNo") val floorNumber: String? = null,
    val isInviteVenue: Boolean? = null,
    @SerializedName("fullUnitNo") val fullUnitNumber: String? = null,
    val floorDisplayName: String? = null,
    val floorShortDisplayName: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Nullable values are written as a presence flag followed by the value
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }

            // Strings get no flag because writeString accepts null directly.
            writeString(uuid)
            writeString(unitNumber)
            writeString(floorNumber)

            if (isInviteVenue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After the presence flag, true writes 1 and false writes 0.
                writeInt(if (isInviteVenue) 1 else 0)
            }

            writeString(fullUnitNumber)
            writeString(floorDisplayName)
            writeString(floorShortDisplayName)
        }
    }

    /**
     * No file descriptors are written, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val NA = UnitInfo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnitInfo> {
            override fun createFromParcel(parcel: Parcel): UnitInfo {
                // Arguments are read in write order. A zero flag yields null without reading a
                // value, so flags 1 then 0 give isInviteVenue false.
                return UnitInfo(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnitInfo?> {
                // Slots start null for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
