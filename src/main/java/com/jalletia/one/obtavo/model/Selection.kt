/*
 * Models one selectable option with an optional id, uuid, label, maximum quantity and price, each
 * defaulting to null, and makes it Parcelable. The numeric fields carry a presence flag, while the
 * two strings go through writeString and readString, which carry null themselves.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Selection(
    val id: Long? = null,
    val uuid: String? = null,
    val label: String? = null,
    val maxQty: Int? = null,
    val price: Double? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 1 = value follows, 0 = null
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(uuid)
        dest.writeString(label)
        maxQty?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        price?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SelectionCreator : Parcelable.Creator<Selection> {
        override fun createFromParcel(parcel: Parcel): Selection {
            // Reads must follow the write order exactly: flag and long for id, then the two
            // strings, then the flag-guarded int and double. For example, maxQty = null and price
            // = 2.5 arrive as 0, then 1 and 2.5.
            return Selection(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Selection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selection> = SelectionCreator()
    }
}
