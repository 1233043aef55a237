/*
 * Holds one record from a JSON response, where Gson maps the "systemFile" key to imageFile, and
 * lets Android pass it between components as a Parcelable. writeToParcel and the CREATOR companion
 * must use the same field order. The id is written as a presence flag plus a value, so a null id
 * survives the round trip. Every other field is nullable.
 */
package com.jalletia.one.cyneza.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalletia.one.system.model.SystemFile

/**
 * Keep stops code shrinking from renaming or removing the class, so Gson reflection still finds
 * the fields by name.
 */
@Keep
data class CyneZaResponse(
    val id: Long? = null,
    @SerializedName("systemFile")
    var imageFile: SystemFile? = null,

    val passStatusStr: String? = null,

    val dateSubmitted: String? = null,
    val submittedByFullName: String? = null,

    val dateApproved: String? = null,
    val approvedByFullName: String? = null,

    val dateRemoved: String? = null,
    val removedByFullName: String? = null,
    val removedReason: String? = null,

    val dateRejected: String? = null,
    val rejectedByFullName: String? = null,
    val rejectedReason: String? = null,

    val assignedDate: String? = null,
    val assignedTime: String? = null,

    val dateUnassigned: String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The fields are written in constructor order, and createFromParcel reads them back in exactly
     * this sequence. Adding, removing or reordering a field means changing both, or later values
     * shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the value when the id is set
        if (id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // For example, id 42 writes 1 then 42, while a null id writes only 0.
            dest.writeLong(id)
        }
        // The reader resolves the SystemFile type with this class's class loader.
        dest.writeParcelable(imageFile, flags)
        dest.writeString(passStatusStr)
        dest.writeString(dateSubmitted)
        dest.writeString(submittedByFullName)
        dest.writeString(dateApproved)
        dest.writeString(approvedByFullName)
        dest.writeString(dateRemoved)
        dest.writeString(removedByFullName)
        dest.writeString(removedReason)
        dest.writeString(dateRejected)
        dest.writeString(rejectedByFullName)
        dest.writeString(rejectedReason)
        dest.writeString(assignedDate)
        dest.writeString(assignedTime)
        dest.writeString(dateUnassigned)
    }

    companion object CREATOR : Parcelable.Creator<CyneZaResponse> {
        override fun createFromParcel(parcel: Parcel): CyneZaResponse {
            // The arguments are positional and follow the constructor parameter order that
            // writeToParcel also uses.
            return CyneZaResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(CyneZaResponse::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CyneZaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
