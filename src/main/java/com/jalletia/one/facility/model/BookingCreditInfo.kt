/*
 * Holds one booking quota period: the limit, its unit and label, how much remains, and the from
 * and to bounds. It carries them across a Parcel by hand, writing all six fields with writeValue
 * in declaration order and reading them back in that order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class BookingCreditInfo(
    val maxBooking: Long? = null,
    val maxBookingUnit: String? = null,
    val maxBookingUnitLabel: String? = null,
    val remainingBooking: Long? = null,
    val from: String? = null,
    val to: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(maxBooking)
        dest.writeValue(maxBookingUnit)
        dest.writeValue(maxBookingUnitLabel)
        // Because writeValue keeps null distinct, a null remainingBooking is read back as null,
        // not as 0.
        dest.writeValue(remainingBooking)
        dest.writeValue(from)
        dest.writeValue(to)
    }

    companion object {
        /**
         * One shared instance with every field null. All fields are val, so callers can only
         * derive changed copies from it.
         */
        val NOT_AVAILABLE = BookingCreditInfo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingCreditInfo> {
            override fun createFromParcel(p: Parcel): BookingCreditInfo {
                val l = BookingCreditInfo::class.java.classLoader
                return BookingCreditInfo(
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?,
                p.readValue(l) as Long?,
                p.readValue(l) as String?,
                p.readValue(l) as String?
                )
            }

            override fun newArray(size: Int): Array<BookingCreditInfo?> = arrayOfNulls(size)
        }
    }
}
