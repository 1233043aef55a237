package com.jalletia.one.community.model

import androidx.annotation.Keep

/** Body of a cancellation of an event timeslot registration. */
@Keep
data class EventTimeslotCancellationRequest(
    val cancellationRemark: String?,
)
