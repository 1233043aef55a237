/*
 * Parcels a promo code applied to a cart and rebuilds it in the same field order; null fields stay
 * null.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A promo code applied to a cart. Read back inline through CREATOR by the models that hold it.
 */
@Keep
data class StorePromoCode(
    val id: Long? = null,
    val code: String? = null,
    val name: String? = null,
    val amount: Double? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id and amount are boxed, so writeValue's type tag lets null come back as null, not 0 or
        // 0.0.
        dest.writeValue(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeValue(amount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorePromoCode> {
            override fun createFromParcel(parcel: Parcel): StorePromoCode {
                val loader = StorePromoCode::class.java.classLoader
                // Reads id, code, name, amount, the order writeToParcel wrote them.
                return StorePromoCode(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(loader) as Double?,
                )
            }

            // Array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<StorePromoCode>(size)
        }
    }
}
