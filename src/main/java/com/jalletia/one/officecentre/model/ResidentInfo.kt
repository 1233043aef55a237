/*
 * Models a resident as parsed by Gson, mapping the JSON keys "id" and "user" onto residentId and
 * details, and makes it Parcelable by hand. writeToParcel and ResidentInfoCreator must keep the
 * same field order. getDateAdded combines the two creation strings into a Date.
 */
package com.jalletia.one.officecentre.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class ResidentInfo(
    @SerializedName("id")
    val residentId: Long,
    val role: String,
    val roleLabel: String,
    val createdDate: String,
    val createdTime: String,
    @SerializedName("user")
    val details: UserDetails
): Parcelable {
    companion object {
        const val TYPE_MAIN_USER = "MAIN_USER"

        @JvmField
        val CREATOR: Parcelable.Creator<ResidentInfo> = ResidentInfoCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(residentId)
        parcel.writeString(role)
        parcel.writeString(roleLabel)
        parcel.writeString(createdDate)
        parcel.writeString(createdTime)
        // The nested user details go last, so createFromParcel must read them after the four
        // strings.
        details.writeToParcel(parcel,  flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDateAdded(): Date? {
        val dateTime: String? = "$createdDate $createdTime"
        return if (dateTime != null)
            try {
                // Expects 24-hour time with seconds, and any text that fails to parse, such as a
                // time without seconds, yields null instead of throwing.
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(dateTime)
            } catch (e: Exception) {
                null
            }
        else
            null
    }

    class ResidentInfoCreator: Parcelable.Creator<ResidentInfo> {
        override fun createFromParcel(parcel: Parcel): ResidentInfo {
            return ResidentInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<UserDetails>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResidentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
