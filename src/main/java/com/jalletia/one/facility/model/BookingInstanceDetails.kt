/*
 * Describes one occurrence of a facility booking: its date and times, its all-day flag, its
 * activity state, and the cancellation record when it was cancelled. writeToParcel emits the ten
 * fields through writeValue in declaration order, and createFromParcel reads them back in exactly
 * that order. The two lists must stay aligned, or every later field gets the wrong value.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.event.constants.ActivityStatus

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class BookingInstanceDetails(
    val instanceId: Long? = null,
    val bookedDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val allDay: Boolean = false,
    val activityStatus: ActivityStatus? = null,
    val cancellationReason: String? = null,
    val cancelledByUserFullName: String? = null,
    val cancelledDate: String? = null,
    val cancelledTime: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(instanceId)
        dest.writeValue(bookedDate)
        dest.writeValue(startTime)
        dest.writeValue(endTime)
        // allDay is a non-null Boolean, so a real true or false is written here, and the reader
        // casts it to Boolean without a null check.
        dest.writeValue(allDay)
        // The enum goes through writeValue like the other fields, which stores its type so
        // readValue can rebuild the same constant.
        dest.writeValue(activityStatus)
        dest.writeValue(cancellationReason)
        dest.writeValue(cancelledByUserFullName)
        dest.writeValue(cancelledDate)
        dest.writeValue(cancelledTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingInstanceDetails> {
            override fun createFromParcel(p: Parcel): BookingInstanceDetails {
                val l = BookingInstanceDetails::class.java.classLoader
                return BookingInstanceDetails(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Boolean,
                p.readValue(l) as ActivityStatus?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<BookingInstanceDetails?> = arrayOfNulls(size)
        }
    }
}
