/*
 * Carries one retail store's cart, with its line items, promo, delivery choice and money totals,
 * so that Android can pass it between components as a Parcel. writeToParcel writes every field in
 * a fixed order. CartItemsCreator.createFromParcel reads them back in that same order and passes
 * them positionally to the primary constructor. The companion's CREATOR exposes that creator.
 * Adding, removing or reordering a field means changing both sides identically, or each later read
 * consumes the wrong bytes.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OpcCartItems(
    val id: Long? = null,
    val uuid: String? = null,
    val retailStoreUuid: String? = null,
    val retailStore: RetailStoreResponse? = null,
    val opcPromoCode:StorePromoCode?=null,
    val deliveryOption:String?=null,
    val deliveryOptionLabel:String?=null,
    val opcCartItems:List<OpcCartItemResponse>?=null,
    val subtotal:Double?=0.0,
    val promoAmount:Double?=0.0,
    val taxRate:Double?=0.0,
    val tax:Double?=0.0,
    val total:Double?=0.0,
    val itemCount:Int?=0,
    val applicationFeeAmount:Double?=0.0,
    val deliveryFee:Double?=0.0,
    val cartItemRemovedMessage:String?=null,
    val promoName:String?=null,
    val promoCode:String?=null,
    val promoAmountType:String?=null,
    val promoAmountTypeLabel:String?=null,
    val promoCodeAmount:String?=null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no presence flag because Parcel.writeString encodes null itself, and
        // readString returns it.
        parcel.writeString(uuid)
        parcel.writeString(retailStoreUuid)
        if (retailStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested store object writes its own fields inline after the flag, so its layout
            // must match what RetailStoreResponse.CREATOR reads at the same position.
            retailStore.writeToParcel(parcel, flags)
        }
        if (opcPromoCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            opcPromoCode.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryOption)
        parcel.writeString(deliveryOptionLabel)
        if (opcCartItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as a flag, then a count, then each item. Two items give 1, 2,
            // item, item. An empty list gives 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(opcCartItems.size)
            for (item in opcCartItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Defaults of 0.0 apply only to construction; an explicit null still travels as flag 0 and
        // is restored as null.
        if (subtotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(subtotal)
        }
        if (promoAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(promoAmount)
        }
        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate)
        }
        if (tax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tax)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        if (itemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // itemCount is the only numeric field written with writeInt; the reader pairs it with
            // readInt at the same position.
            parcel.writeInt(itemCount)
        }
        if (applicationFeeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(applicationFeeAmount)
        }
        if (deliveryFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryFee)
        }
        // These six trailing strings must stay in the same order as the six final readString
        // calls.
        parcel.writeString(cartItemRemovedMessage)
        parcel.writeString(promoName)
        parcel.writeString(promoCode)
        parcel.writeString(promoAmountType)
        parcel.writeString(promoAmountTypeLabel)
        parcel.writeString(promoCodeAmount)
    }

    class CartItemsCreator : Parcelable.Creator<OpcCartItems> {
        override fun createFromParcel(parcel: Parcel): OpcCartItems {
            // Each argument is read in turn, so the argument order must equal both the
            // constructor's parameter order and the write order above.
            return OpcCartItems(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RetailStoreResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StorePromoCode.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read from the parcel sets the list's initial capacity, and repeat
                    // then reads exactly that many items.
                    val size = parcel.readInt()
                    val list = ArrayList<OpcCartItemResponse>(size)
                    repeat(size) {
                        list.add(OpcCartItemResponse.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()

            )
        }
        /**
         * newArray gives Android a null-filled array of the requested size for holding several
         * instances.
         */
        override fun newArray(size: Int): Array<OpcCartItems?>  = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpcCartItems> = CartItemsCreator()
    }

}
