package com.jalletia.one.lanlenex.model

import androidx.annotation.Keep

/** A smart-locker request as the server lists it. */
@Keep
data class BelbeToInfo(
    val id: Long = 0,
    val userId: Long? = null,
    val status: String? = null,
    val smartLockerDeviceType: String? = null,
    val lockerNo: String? = null,
    val createdDateTimestamp: Long? = null
)
