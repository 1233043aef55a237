/*
 * Parcels the store of a cart and rebuilds it, five fields in constructor order, so cart data can
 * travel between Android components.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The store of a cart. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class RetailStoreResponse(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val location: String? = null,
    val image: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only id is boxed, so only it needs writeValue's type tag to keep null; the four strings
        // go through writeString.
        dest.writeValue(id)
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(location)
        dest.writeString(image)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetailStoreResponse> {
            override fun createFromParcel(parcel: Parcel): RetailStoreResponse {
                val loader = RetailStoreResponse::class.java.classLoader
                // Read order mirrors the writes; a reordered string field would silently swap
                // values, e.g. location and image.
                return RetailStoreResponse(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RetailStoreResponse>(size)
        }
    }
}
