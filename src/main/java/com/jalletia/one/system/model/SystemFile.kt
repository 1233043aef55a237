package com.jalletia.one.system.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A simple representation of a system file.
 * @property fileId The ID of this system file.
 * @property fileName The name of the system file.
 * @property fileExtension The system file extension.
 * @property fileSize The size of the system file.
 * @property fullPath The full path of the system file.
 * @property module The application module this system file belongs to.
 * @property uuid The UUID of the system file.
 */
@Keep
data class SystemFile(
        @SerializedName("id") val fileId: Long? = null,
        @SerializedName("name") val fileName: String? = null,
        val fileExtension: String? = null,
        val fileSize: String? = null,
        val fullPath: String? = null,
        val module: String? = null,
        val uuid: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel exactly. A Parcel carries no field names, so
     * reordering here would shift every value read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the optional ID follows
        if (fileId == null) {
            // A 0 flag tells the reader to skip readLong and restore a null ID.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(fileId)
        }
        dest.writeString(fileName)
        dest.writeString(fileExtension)
        dest.writeString(fileSize)
        dest.writeString(fullPath)
        dest.writeString(module)
        dest.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemFile> = object : Parcelable.Creator<SystemFile> {
            // Reads mirror writeToParcel: the flag, then the ID only if the flag is nonzero, then
            // six strings in the same order.
            override fun createFromParcel(source: Parcel): SystemFile = SystemFile(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<SystemFile?> = arrayOfNulls(size)
        }
    }


}
