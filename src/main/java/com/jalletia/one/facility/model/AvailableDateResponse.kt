/*
 * Holds one date's availability for a facility and moves it across Parcels. Strings go through
 * writeString, which handles null itself, while each other nullable field is written as a presence
 * flag followed by its value. createFromParcel reads in the identical order (facility, date,
 * dateStatus, available, timeSlots), so any change to one side must be mirrored in the other.
 * getDateObject parses the date text, and getLocalDate builds on it to give a calendar date.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

@Keep
data class AvailableDateResponse(
    val facility: FacilityInfo? = null,
    val date: String? = null,
    val dateStatus: String? = null,
    val available: Boolean? = null,
    val timeSlots: List<TimeSlotInfo>? = null
) : Parcelable {
    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableDateResponse> = object : Parcelable.Creator<AvailableDateResponse> {
            override fun createFromParcel(parcel: Parcel): AvailableDateResponse {
                val facility = if (parcel.readInt() == 0) null else FacilityInfo.CREATOR.createFromParcel(parcel)
                val date = parcel.readString()
                val dateStatus = parcel.readString()
                // A flag of 0 means null; otherwise the next int is the value, so the pair 1,1
                // reads as true and 1,0 as false.
                val available = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val timeSlots: ArrayList<TimeSlotInfo>?
                if (parcel.readInt() == 0) {
                    timeSlots = null
                } else {
                    val size = parcel.readInt()
                    timeSlots = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        timeSlots.add(TimeSlotInfo.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return AvailableDateResponse(facility, date, dateStatus, available, timeSlots)
            }

            override fun newArray(size: Int): Array<AvailableDateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val facility = facility
        if (facility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facility.writeToParcel(parcel, flags)
        }
        parcel.writeString(date)
        parcel.writeString(dateStatus)
        val available = available
        // The Boolean takes one int when null and two otherwise: null writes 0, true writes 1,1
        // and false writes 1,0.
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        val timeSlots = timeSlots
        if (timeSlots == null) {
            parcel.writeInt(0)
            // timeSlots is the last field, so returning here leaves nothing unwritten.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(timeSlots.size)
        for (slot in timeSlots) {
            slot.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDateObject(): Date? {
        return try {
            // The pattern expects day, then month, then a four-digit year. SimpleDateFormat is
            // lenient by default, so an out-of-range day rolls into the next month instead of
            // failing. Text that fails to parse yields null instead of throwing.
            date?.let { SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun getLocalDate(): LocalDate? {
        getDateObject()?.let { dateObj ->
            val zoneId = ZoneId.systemDefault()
            // The parsed Date is midnight in the default zone, and converting it back with that
            // same zone returns the same calendar day.
            return LocalDate.ofInstant(dateObj.toInstant(), zoneId)
        } ?: run {
            return null
        }
    }
}
