/*
 * Holds a limited flag and a list of quota periods, derives from them whether booking is still
 * available, and carries both fields across a Parcel in declaration order.
 */
package com.jalletia.one.facility.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
@Suppress("UNCHECKED_CAST")
data class RemainingBookingCredits(
    val bookingLimited: Boolean? = null,
    val quotaLimits: List<BookingCreditInfo> = emptyList()
) : Parcelable {
    /**
     * A null bookingLimited counts as not limited, which makes available true whatever the quotas
     * hold. When booking is limited, a quota with a null remainingBooking counts as 0. For
     * example, quotas of 3 and null give false, while an empty quota list gives true.
     */
    fun isBookingLimited(): Boolean = bookingLimited == true

    /** False when booking is limited and a quota period has no booking left. */
    val available: Boolean
        get() = !isBookingLimited() || quotaLimits.all { (it.remainingBooking ?: 0L) > 0L }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bookingLimited)
        dest.writeValue(quotaLimits)
    }

    companion object {
        /**
         * A shared all-defaults instance, with bookingLimited null and an empty quota list.
         */
        val NOT_AVAILABLE = RemainingBookingCredits()

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemainingBookingCredits> {
            override fun createFromParcel(p: Parcel): RemainingBookingCredits {
                val l = RemainingBookingCredits::class.java.classLoader
                return RemainingBookingCredits(
                p.readValue(l) as Boolean?,
                p.readValue(l) as List<BookingCreditInfo>
                )
            }

            override fun newArray(size: Int): Array<RemainingBookingCredits?> = arrayOfNulls(size)
        }
    }
}
