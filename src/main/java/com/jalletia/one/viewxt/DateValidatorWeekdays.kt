/*
 * A Material date picker validator that accepts only dates on or after startDate, on or before
 * endDate when one is set, and not on a Saturday or Sunday. The weekday comes from a default
 * Calendar instance. The validator is parcelled as two longs, with -1 standing for a missing
 * endDate.
 */
package com.jalletia.one.viewxt

import android.os.Parcel
import android.os.Parcelable
import rx.LazyFactory
import com.google.android.material.datepicker.CalendarConstraints
import app.ble.ui.FragmentMessage
import java.util.Calendar

class DateValidatorWeekdays(@JvmField val endDate: Long?, @JvmField val startDate: Long) :
    CalendarConstraints.DateValidator {

    init {
        LazyFactory.create(FragmentMessage(2))
    }

    override fun describeContents(): Int = 0

    override fun isValid(date: Long): Boolean {
        var invalidDate = false
        // Both bounds are inclusive. For example, with start 1000 and end 2000, 2000 passes but
        // 2500 fails. With a null end, only the lower bound applies.
        if (endDate != null && (date < startDate || date > endDate)) {
            invalidDate = true
        } else {
            if (date < startDate) {
                invalidDate = true
            }
        }
        if (invalidDate) {
            return false
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            // DAY_OF_WEEK is read in the default time zone of the Calendar instance, so the day
            // that counts as the weekend follows the device zone.
            val day = calendar[Calendar.DAY_OF_WEEK]
            return day != Calendar.SATURDAY && day != Calendar.SUNDAY
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startDate)
        // A null endDate is written as -1, and createFromParcel turns -1 back into null.
        dest.writeLong(endDate ?: -1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValidatorWeekdays> = WeekdaysCreator()
    }

    class WeekdaysCreator : Parcelable.Creator<DateValidatorWeekdays> {
        override fun createFromParcel(source: Parcel): DateValidatorWeekdays {
            // Reads must follow the write order: startDate first, then endDate.
            val start = source.readLong()
            val end = source.readLong().let { value ->
                when (value) {
                    -1L -> null
                    else -> value
                }
            }
            // The constructor takes the end first and the start second.
            return DateValidatorWeekdays(end, start)
        }


        override fun newArray(size: Int): Array<DateValidatorWeekdays?> {
            return arrayOfNulls(size)
        }
    }
}
