/*
 * Carries booking data for desks and zones as an immutable value that can be passed between
 * Android components as a Parcelable.
 */
package com.jalletia.one.bookings.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.jalletia.one.event.model.UpcomingInstance

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BookingDetails(
	val hotdeskZoneId: Long? = null,

	val hotdeskId: Long? = null,

	val startDate: String? = null,

	val endDate: String? = null,

	val recurrenceFrequency: String? = null,

	val allDay: Boolean? = null,

	val hotdeskKey: String? = null,

	val cancelUpcomingBookings: Boolean? = null,

	val startTime: String? = null,

	val endTime: String? = null,

	val hotdesk: HotDesk? = null,

	val cancelRemark: String? = null,

	val hotdeskBookingId: Long? = null,

	val hotdeskZone: HotDesk? = null,

	val id: Long? = null,

	val name: String? = null,

	val active: Boolean? = null,

	val position: String? = null,

	val hotdeskName: String? = null,

	val upcomingBookingInstance: UpcomingInstance? = null
) : Parcelable
