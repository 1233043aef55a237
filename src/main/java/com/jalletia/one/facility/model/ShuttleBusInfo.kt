package com.jalletia.one.facility.model

import androidx.annotation.Keep

// Written from its callers: the fields the app reads and the backend sends.
@Keep
data class ShuttleBusInfo(
    val id: Long? = null,
    val name: String? = null,
    val schedules: List<String>? = null
)
