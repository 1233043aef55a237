/*
 * Parcels one cart line, its name, quantity, price and image, and rebuilds it so cart data can
 * move between Android components.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One line of a cart. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class OpcCartItemResponse(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val quantity: Int? = null,
    val price: Double? = null,
    val image: String? = null,
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel must read the same order, e.g.
     * quantity before price, or the Int and Double casts fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        // quantity and price are boxed, so writeValue's type tag keeps null apart from 0 and 0.0.
        dest.writeValue(quantity)
        dest.writeValue(price)
        dest.writeString(image)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpcCartItemResponse> {
            override fun createFromParcel(parcel: Parcel): OpcCartItemResponse {
                val loader = OpcCartItemResponse::class.java.classLoader
                return OpcCartItemResponse(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Double?,
                    parcel.readString(),
                )
            }

            // Empty array of the requested size, filled by the framework.
            override fun newArray(size: Int) = arrayOfNulls<OpcCartItemResponse>(size)
        }
    }
}
