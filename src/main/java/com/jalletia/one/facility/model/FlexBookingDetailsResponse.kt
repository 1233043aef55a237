package com.jalletia.one.facility.model

import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
data class FlexBookingDetailsResponse(
    val bookingId: Long? = null,
    val facilities: List<FlexibleFacilityInfo>? = null
)
