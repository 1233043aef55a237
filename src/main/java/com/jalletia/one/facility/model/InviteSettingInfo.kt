package com.jalletia.one.facility.model

import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
data class InviteSettingInfo(
    val recurringEventEnabled: Boolean? = null,
    val minCreationTime: String? = null,
    val maxCreationTime: String? = null,
    val maxDayOneTimeEvent: Long? = null,
    val maxDayRecurringEvent: Long? = null
)
