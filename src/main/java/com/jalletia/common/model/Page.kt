/*
 * Holds pagination metadata for one page of results and makes it Parcelable by writing every field
 * as an int, with booleans stored as 1 or 0.
 */
package com.jalletia.common.model

import android.os.Parcel
import android.os.Parcelable

class Page(
    val totalElements: Int,
    val first: Boolean,
    val totalPages: Int,
    var numberOfElements: Int,
    val last: Boolean,
    val hasNext: Boolean,
    val size: Int,
    val hasPrevious: Boolean,
    val number: Int
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly, because the parcel
     * carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalElements)
        dest.writeInt(if (first) 1 else 0)
        dest.writeInt(totalPages)
        dest.writeInt(numberOfElements)
        dest.writeInt(if (last) 1 else 0)
        dest.writeInt(if (hasNext) 1 else 0)
        dest.writeInt(size)
        dest.writeInt(if (hasPrevious) 1 else 0)
        dest.writeInt(number)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            // Reads the nine ints back in write order, and any nonzero int becomes true.
            return Page(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
