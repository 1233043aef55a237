package com.jalletia.one.lanlenex.model

import androidx.annotation.Keep

/** A feedback given on a smart-locker request. */
@Keep
data class BelbeToFeedbackInfo(
    val id: Long = 0,
    val userId: Long? = null,
    val officeCentreId: Long? = null,
    val status: LockerFeedbackStatus? = null
)
