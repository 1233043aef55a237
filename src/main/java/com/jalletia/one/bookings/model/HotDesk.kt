package com.jalletia.one.bookings.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A hot desk or hot-desk zone of a booking (BookingDetails.hotdesk and hotdeskZone). */
@Keep
@Parcelize
data class HotDesk(
    val id: Long? = null,
    val name: String? = null
) : Parcelable
