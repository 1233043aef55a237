/*
 * Describes when a slot is wanted: a date range, a recurrence rule with days of the week or a
 * monthly option, and either all-day or a start and end time. It crosses a Parcel with its eight
 * fields written and read in declaration order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.event.constants.RecurrenceFrequency

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class TimeSlotCriteria(
    val startDate: String? = null,
    val endDate: String? = null,
    val recurrenceFrequency: RecurrenceFrequency? = null,
    val daysOfWeek: List<String>? = null,
    val allDay: Boolean = false,
    val startTime: String? = null,
    val endTime: String? = null,
    val monthlyRecurrenceOption: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(startDate)
        dest.writeValue(endDate)
        // The enum goes through writeValue as a Serializable, and readValue turns it back into the
        // same constant.
        dest.writeValue(recurrenceFrequency)
        // The list is written as a list of values and read back as a list, then cast to
        // List<String>.
        dest.writeValue(daysOfWeek)
        // allDay is never null, so CREATOR casts it back to a non-null Boolean.
        dest.writeValue(allDay)
        dest.writeValue(startTime)
        dest.writeValue(endTime)
        dest.writeValue(monthlyRecurrenceOption)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSlotCriteria> {
            override fun createFromParcel(p: Parcel): TimeSlotCriteria {
                val l = TimeSlotCriteria::class.java.classLoader
                return TimeSlotCriteria(
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as RecurrenceFrequency?,
                p.readValue(l) as List<String>?,
                p.readValue(l) as Boolean,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<TimeSlotCriteria?> = arrayOfNulls(size)
        }
    }
}
