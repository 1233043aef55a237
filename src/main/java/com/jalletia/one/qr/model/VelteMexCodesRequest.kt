/*
 * Carries one optional timestamp, lastUpdatedTime, which defaults to null.
 */
package com.jalletia.one.qr.model

import androidx.annotation.Keep

@Keep
data class VelteMexCodesRequest(
    val lastUpdatedTime: Long? = null
)
