/*
 * Parcels an add-on group of a cart line and rebuilds it; options arrives as one string, not a
 * list, and is carried as such.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An add-on group chosen for a cart line. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class OpcCartItemOptionGroup(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val options: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag so a null id reads back as null; the three strings keep
        // null through writeString.
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(options)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static CREATOR for framework lookup.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpcCartItemOptionGroup> {
            override fun createFromParcel(parcel: Parcel): OpcCartItemOptionGroup {
                val loader = OpcCartItemOptionGroup::class.java.classLoader
                // Same order as writeToParcel: id, uuid, name, options.
                return OpcCartItemOptionGroup(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OpcCartItemOptionGroup>(size)
        }
    }
}
