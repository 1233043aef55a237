package com.jalletia.one.community.model

import androidx.annotation.Keep

/** Body of a registration (or waitlist entry) for one event timeslot. */
@Keep
data class SingleEventTimeslotRegistrationRequest(
    val activityEventTimeSlotId: Long,
    val mobileNumber: String? = null,
    val saveMobileNumber: Boolean? = null,
)
