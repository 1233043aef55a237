/*
 * Represents a cart entry that can be passed through a Parcel, holding item identifiers, an
 * optional nested item, a quantity and optional option groups. writeToParcel and the Parcel
 * constructor mirror each other field by field. Nested objects go through their own writeToParcel
 * and CREATOR, so the layout also depends on those types.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OpcCartItem(
    val id: Long? = null,
    val opcItemUuid: String? = null,
    val opcCartItemUuid: String? = null,
    val opcItem: OpcItemWithUuid? = null,
    val quantity: Int? = null,
    val opcCartItemOptionGroups: List<OpcCartItemOptionGroup>? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Numbers, the nested item and the group
     * list each start with a presence int, where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OpcItemWithUuid.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Size-prefixed list written without per-item markers
            val size = parcel.readInt()
            val list = ArrayList<OpcCartItemOptionGroup>(size)
            repeat(size) {
                list.add(OpcCartItemOptionGroup.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.run {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(opcItemUuid)
            writeString(opcCartItemUuid)
            // The nested item is written in place right after its flag, so the reader hands the
            // same parcel position to OpcItemWithUuid.CREATOR.
            if (opcItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                opcItem.writeToParcel(parcel, flags)
            }
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            // An empty list writes 1 then size 0 and reads back as an empty list, not null. Two
            // groups write 1, then 2, then each group's own fields in turn.
            if (opcCartItemOptionGroups == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(opcCartItemOptionGroups.size)
                for (group in opcCartItemOptionGroups) {
                    group.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpcCartItem> {
        override fun createFromParcel(parcel: Parcel): OpcCartItem {
            return OpcCartItem(parcel)
        }

        override fun newArray(size: Int): Array<OpcCartItem?> {
            return arrayOfNulls(size)
        }
    }
}
