/*
 * Moves the next occurrence through a Parcel by hand. writeToParcel emits six values in
 * declaration order, and createFromParcel reads them back in that order with the class's own
 * loader, so the two must change together.
 */
package com.jalletia.one.event.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

/**
 * The next occurrence of a booking or event. Read back inline through CREATOR by the responses
 * that hold it.
 */
@Keep
data class UpcomingInstance(
    val instanceId: Long? = null,
    val bookedDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val startDateTime: Date? = null,
    val checkedIn: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(instanceId)
        dest.writeString(bookedDate)
        dest.writeString(startTime)
        dest.writeString(endTime)
        // The Date travels as its millisecond count, or as null when absent. For example,
        // Date(1000) is written as 1000L and rebuilt as Date(1000) when read.
        dest.writeValue(startDateTime?.time)
        // Boxed through writeValue so that a null checkedIn is still null after reading.
        dest.writeValue(checkedIn)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpcomingInstance> {
            override fun createFromParcel(parcel: Parcel): UpcomingInstance {
                val loader = UpcomingInstance::class.java.classLoader
                return UpcomingInstance(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readValue(loader) as Long?)?.let { Date(it) },
                    parcel.readValue(loader) as Boolean?,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UpcomingInstance>(size)
        }
    }
}
