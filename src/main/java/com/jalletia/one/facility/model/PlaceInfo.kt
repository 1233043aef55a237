/*
 * Holds a place's id, name, description, location and image URL, and carries the five across a
 * Parcel by hand. writeToParcel emits them through writeValue in declaration order, and
 * createFromParcel reads them back in the same order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class PlaceInfo(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val location: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All five fields are nullable, so every cast on the reading side keeps the question mark,
        // and a field the backend leaves out is carried as null.
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(description)
        dest.writeValue(location)
        dest.writeValue(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceInfo> {
            override fun createFromParcel(p: Parcel): PlaceInfo {
                val l = PlaceInfo::class.java.classLoader
                return PlaceInfo(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<PlaceInfo?> = arrayOfNulls(size)
        }
    }
}
