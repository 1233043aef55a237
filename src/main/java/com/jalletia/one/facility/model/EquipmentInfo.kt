/*
 * Carries an equipment's id, name and uuid, parsed by Gson with the id under the JSON key "id",
 * and passes them through an Android Parcel. CREATOR must read the fields in the order
 * writeToParcel writes them: the id flag and value, then name, then uuid.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EquipmentInfo (
    @SerializedName("id")
    val equipmentId : Long? = null,
    val name: String? = null,
    val uuid : String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing id, 1 is followed by the value
        if (equipmentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(equipmentId)
        }
        dest.writeString(name)
        dest.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentInfo> {
            override fun createFromParcel(parcel: Parcel): EquipmentInfo {
                // The flag int is read first, and a long follows only when the flag is nonzero, so
                // a null id takes one int and a set id takes one int plus one long.
                return EquipmentInfo(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EquipmentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
