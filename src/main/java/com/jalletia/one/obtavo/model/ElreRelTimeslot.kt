/*
 * Describes one timeslot with its day and time strings, and travels as a Parcelable whose
 * constructor reads the long and four strings in the order writeToParcel writes them. getDayEnum
 * gives callers a typed Day from the raw day text.
 */
package com.jalletia.one.obtavo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.obtavo.constants.Day

@Keep
data class ElreRelTimeslot(
    val id: Long = 0,
    val day: String? = null,
    val dayLabel: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<ElreRelTimeslot> {
        private val NA = ElreRelTimeslot()
        override fun createFromParcel(parcel: Parcel): ElreRelTimeslot {
            return ElreRelTimeslot(parcel)
        }

        override fun newArray(size: Int): Array<ElreRelTimeslot?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(day)
        parcel.writeString(dayLabel)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    fun getDayEnum(): Day? {
        // Day.valueOf needs an exact, case-sensitive constant name; any mismatch throws
        // IllegalArgumentException, which the catch turns into null, so null means either no day
        // or an unknown one.
        return try {
            if (day != null) {
                Day.valueOf(day)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

}
