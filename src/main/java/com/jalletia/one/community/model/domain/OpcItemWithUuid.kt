/*
 * Parcels the item of a cart line and rebuilds it from the same field order, keeping every null
 * field null.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The item of a cart line. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class OpcItemWithUuid(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val basePrice: Double? = null,
    val image: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with id and basePrice, so a null price is read back as
        // null, not 0.0.
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeValue(basePrice)
        dest.writeString(image)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static field the framework finds by reflection.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpcItemWithUuid> {
            override fun createFromParcel(parcel: Parcel): OpcItemWithUuid {
                val loader = OpcItemWithUuid::class.java.classLoader
                // Reads in write order: id, uuid, name, basePrice, image.
                return OpcItemWithUuid(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Double?,
                    parcel.readString(),
                )
            }

            // Typed array of nulls for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<OpcItemWithUuid>(size)
        }
    }
}
