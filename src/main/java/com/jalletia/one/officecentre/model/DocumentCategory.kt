/*
 * Groups documents under a category and parcels them by hand in this order: id, name, the list
 * size, each Document's fields written inline, then the separate count from the JSON key
 * noOfDocument.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DocumentCategory(
    @SerializedName("id")
    val categoryId: Long,
    val categoryName: String,
    val documents: List<Document>,
    @SerializedName("noOfDocument")
    val documentCount: Int
) : Parcelable {

    class DocumentCategoryCreator : Parcelable.Creator<DocumentCategory> {
        override fun createFromParcel(parcel: Parcel): DocumentCategory {
            return DocumentCategory(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Document>(count).apply {
                        // Reads exactly as many documents as the size written before them. With
                        // two documents the parcel holds a long, a string, 2, two Document bodies,
                        // then the count. An empty list writes 0 and reads back empty.
                        repeat(count) {
                            add(Document.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DocumentCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(documents.size)
        for (document in documents) {
            // Calling writeToParcel directly writes no class name, which matches the direct
            // createFromParcel call used when reading.
            document.writeToParcel(dest, flags)
        }
        // documentCount is not derived from documents.size and may differ from it.
        dest.writeInt(documentCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentCategory> = DocumentCategoryCreator()
    }
}
