/*
 * Describes one row of a mixed list whose type is meant to be ITEM_TYPE_CATEGORY or
 * ITEM_TYPE_DOCUMENT, though any Int is accepted. It parcels its five fields in declaration order,
 * and DocumentItemCreator reads them back in that order.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentItem(
    val id: Long,
    val type: Int,
    val displayName: String,
    val category: String = "",
    val documentPath: String? = null
) : Parcelable {

    class DocumentItemCreator : Parcelable.Creator<DocumentItem> {
        override fun createFromParcel(parcel: Parcel): DocumentItem {
            // displayName and category are non-null properties, so the !! on them holds when they
            // are read back. documentPath is read without !!, so a null path survives the round
            // trip.
            return DocumentItem(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
        dest.writeString(displayName)
        dest.writeString(category)
        dest.writeString(documentPath)
    }

    companion object {
        const val ITEM_TYPE_CATEGORY = 0
        const val ITEM_TYPE_DOCUMENT = 1
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentItem> = DocumentItemCreator()
    }

}
