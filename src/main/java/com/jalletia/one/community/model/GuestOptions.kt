/*
 * Parcels a guest option and rebuilds it, five fields in constructor order, so it can be passed
 * between Android components.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An option a guest of an event timeslot can pick. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class GuestOptions(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val price: Float? = null,
    val quantity: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id, price and quantity go through writeValue, which records a type tag, so null
        // survives; uuid and name use writeString, which also keeps null.
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeValue(price)
        dest.writeValue(quantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestOptions> {
            override fun createFromParcel(parcel: Parcel): GuestOptions {
                val loader = GuestOptions::class.java.classLoader
                // Reads follow the write order exactly; reordering either side breaks every later
                // field.
                return GuestOptions(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as Int?,
                )
            }

            // Gives an empty typed array for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<GuestOptions>(size)
        }
    }
}
