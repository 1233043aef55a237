package com.jalletia.one.obtavo.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the status of a staff member.
 */
@Keep
data class EbStaffStatusDto(
    /** Represents the staff concerned. */
    val user: EbStaffDto? = null,

    /** Indicates whether the staff user is present. */
    val present: Boolean = false,

    /** Indicates whether the staff user is absent. */
    val absent: Boolean = false,

    /** Indicates whether the staff user did not respond. */
    val noResponse: Boolean = true,

    /** The time at which the staff user acknowledged. */
    @SerializedName("acknowledgeTime")
    val acknowledgementTime: String? = null
) : Parcelable {
    companion object {
        private val NA = EbStaffStatusDto()

        @JvmField
        val CREATOR: Parcelable.Creator<EbStaffStatusDto> = object : Parcelable.Creator<EbStaffStatusDto> {
            // Reads follow writeToParcel exactly: presence flag, user fields, three booleans, then
            // the time, which may come back null.
            override fun createFromParcel(parcel: Parcel): EbStaffStatusDto = EbStaffStatusDto(
                user = if (parcel.readInt() == 0) null else EbStaffDto.CREATOR.createFromParcel(parcel),
                present = parcel.readInt() != 0,
                absent = parcel.readInt() != 0,
                noResponse = parcel.readInt() != 0,
                acknowledgementTime = parcel.readString()
            )
            override fun newArray(size: Int): Array<EbStaffStatusDto?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 marker precedes user so the reader knows whether user fields follow; EbStaffDto
        // writes no marker of its own.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }

        // Booleans travel as ints; the reader treats any non-zero value as true.
        dest.writeInt(if (present) 1 else 0)
        dest.writeInt(if (absent) 1 else 0)
        dest.writeInt(if (noResponse) 1 else 0)
        dest.writeString(acknowledgementTime)
    }

    override fun describeContents(): Int = 0
}
