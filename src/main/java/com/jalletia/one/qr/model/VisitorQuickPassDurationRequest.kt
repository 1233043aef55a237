/*
 * Wraps one required Long, the visitor pass duration, whose unit is not fixed here.
 */
package com.jalletia.one.qr.model

import androidx.annotation.Keep

@Keep
data class VisitorQuickPassDurationRequest(
    val visitorPassDuration: Long
)
