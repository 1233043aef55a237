/*
 * Turns a guest ticket into a Parcel and back so it can pass between Android components; every
 * field is nullable and survives the round trip as null.
 */
package com.jalletia.one.community.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A guest ticket of an event timeslot: its type, price and count. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class EventGuestTickets(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val price: Float? = null,
    val priceWithCurrency: String? = null,
    val quantity: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each boxed number with its type, so a null id, price or quantity reads
        // back as null rather than 0.
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeValue(price)
        dest.writeString(priceWithCurrency)
        dest.writeValue(quantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventGuestTickets> {
            override fun createFromParcel(parcel: Parcel): EventGuestTickets {
                val loader = EventGuestTickets::class.java.classLoader
                // Arguments are read in the exact order writeToParcel wrote them; a mismatch
                // shifts every later field.
                return EventGuestTickets(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Float?,
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventGuestTickets>(size)
        }
    }
}
