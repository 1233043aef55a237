/*
 * Holds a document category's id and optional name and flattens them to a Parcel as a long
 * followed by a nullable string, which CREATOR reads back in the same order.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DocumentCategory(
    val id: Long,
    val categoryName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentCategory> = object : Parcelable.Creator<DocumentCategory> {
            override fun createFromParcel(parcel: Parcel): DocumentCategory {
                return DocumentCategory(
                    id = parcel.readLong(),
                    categoryName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DocumentCategory?> = arrayOfNulls(size)
        }

        val NA = DocumentCategory(
            id = 0L,
            categoryName = null
        )
    }
}
