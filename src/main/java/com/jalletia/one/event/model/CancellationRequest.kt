package com.jalletia.one.event.model

import androidx.annotation.Keep

/**
 * Body of a cancellation: the instances to cancel (null cancels the whole booking or event) and the
 * reason.
 */
@Keep
data class CancellationRequest(
    val instanceIds: List<Long>? = null,
    val reason: String? = null,
)
