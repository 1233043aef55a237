/*
 * Holds a building's name and image path, filled by Gson from the JSON keys "name" and "fullPath",
 * and Parcelable so it can be passed between Android components.
 */
package com.jalletia.one.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuildingInfo(
        @SerializedName("name") private val name: String? = null,
        @SerializedName("fullPath") private val imagePath: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name then imagePath; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imagePath)
    }

    companion object CREATOR : Parcelable.Creator<BuildingInfo> {
        override fun createFromParcel(parcel: Parcel): BuildingInfo {
            return BuildingInfo(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuildingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
