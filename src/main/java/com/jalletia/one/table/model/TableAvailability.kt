/*
 * Availability of seats for one date, as a Parcelable. Every field is nullable and defaults to
 * null, so a missing value stays null.
 */
package com.jalletia.one.table.model

import android.os.Parcelable
import androidx.annotation.Keep

@kotlinx.android.parcel.Parcelize
@Keep
data class TableAvailability(
        val date: String? = null,
        val dateTimeStamp: Long? = null,
        val maxAvailableSeats: Int? = null,
        val maxPaxPerBooking: Int? = null,
        val fullyBooked: Boolean? = null,
        val available: Boolean? = null
) : Parcelable
