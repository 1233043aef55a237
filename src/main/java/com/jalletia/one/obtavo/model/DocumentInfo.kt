/*
 * Describes one document record (category, attached SystemFile, name, subject, message and update
 * date text) and makes it Parcelable. writeToParcel writes the id, category and file, then the
 * four strings, and createFromParcel must read them in exactly that sequence or every later field
 * is misread. The category is nested inline through DocumentCategory's own writer and CREATOR,
 * while the file goes through the generic Parcelable path.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalletia.one.system.model.SystemFile

@Keep
data class DocumentInfo(
    val id: Long,
    val category: DocumentCategory? = null, // Document Category
    val documentFile: SystemFile? = null, // Attached Document File
    val documentName: String? = null, // Document Name (not file name)
    val subject: String? = null,
    val message: String? = null,
    val updatedDate: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // A 0 or 1 int flag precedes the category, so a null category writes no body and the
        // reader knows whether to call DocumentCategory.CREATOR.
        category.let { _category ->
            if (_category == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                _category.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the object's class name with its data, or a null marker, so the
        // reader passes a class loader to recreate it.
        parcel.writeParcelable(documentFile, flags)
        parcel.writeString(documentName)
        parcel.writeString(subject)
        parcel.writeString(message)
        parcel.writeString(updatedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentInfo> = object : Parcelable.Creator<DocumentInfo> {
            override fun createFromParcel(parcel: Parcel): DocumentInfo {
                return DocumentInfo(
                    id = parcel.readLong(),
                    category = parcel.readInt().let { hasValue ->
                        if (hasValue == 0) null else DocumentCategory.CREATOR.createFromParcel(parcel)
                    },
                    documentFile = parcel.readParcelable(DocumentInfo::class.java.classLoader),
                    documentName = parcel.readString(),
                    subject = parcel.readString(),
                    message = parcel.readString(),
                    updatedDate = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DocumentInfo?> = arrayOfNulls(size)
        }

        val NA = DocumentInfo(
            id = 0L,
            category = null,
            documentFile = null,
            documentName = null,
            subject = null,
            message = null,
            updatedDate = null
        )
    }
}
