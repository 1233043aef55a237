/*
 * Groups unit names under a floor name and carries both across a Parcel, writing them with
 * writeValue and reading them back in that order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class FloorGroup(
    val floorName: String? = null,
    val units: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(floorName)
        // The list is written with its elements, but readValue returns it without its element
        // type, so the reader needs the unchecked cast to List<String>.
        dest.writeValue(units)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloorGroup> {
            override fun createFromParcel(p: Parcel): FloorGroup {
                val l = FloorGroup::class.java.classLoader
                return FloorGroup(
                p.readValue(l) as String?,
                p.readValue(l) as List<String>?
                )
            }

            override fun newArray(size: Int): Array<FloorGroup?> = arrayOfNulls(size)
        }
    }
}
