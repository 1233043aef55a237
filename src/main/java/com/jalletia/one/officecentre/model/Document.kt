/*
 * Holds one document's id, file and name, and flattens them to a Parcel in a fixed order: the id
 * as a long, the file as a nested Parcelable, then the name. DocumentCreator reads them back in
 * the same order, so any change to writeToParcel must be mirrored there.
 */
package com.jalletia.one.officecentre.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

@Keep
data class Document(
    @SerializedName("id")
    val documentId: Long,
    val documentFile: SystemFile,
    val documentName: String
) : Parcelable {

    class DocumentCreator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Both !! throw if the file or name comes back null, so a Document is never rebuilt
            // with a missing field.
            return Document(
                parcel.readLong(),
                parcel.readParcelable<SystemFile>(Document::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(documentId)
        dest.writeParcelable(documentFile, flags)
        dest.writeString(documentName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }
}
