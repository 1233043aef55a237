package com.jalletia.one.obtavo.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents a staff member.
 */
@Keep
data class EbStaffDto(
    /** Represents the ID of the staff. */
    val staffUserId: Long = 0,

    /** Represents the name of the staff. */
    val fullName: String = "",

    /** Represents the tags of the staff. */
    val tags: List<String> = emptyList()
) : Parcelable {
    companion object {
        private val NA = EbStaffDto()

        @JvmField
        val CREATOR: Parcelable.Creator<EbStaffDto> = object : Parcelable.Creator<EbStaffDto> {
            // Reads in writeToParcel's order. The !! hold because fullName and tags are non-null,
            // so they are never written as null.
            override fun createFromParcel(parcel: Parcel): EbStaffDto = EbStaffDto(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<EbStaffDto?> = arrayOfNulls(size)
        }
    }

    /**
     * The order here must match createFromParcel; reordering corrupts every field read after the
     * change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(staffUserId)
        dest.writeString(fullName)
        dest.writeStringList(tags)
    }

    override fun describeContents(): Int = 0
}
