package com.jalletia.one.common.model

import androidx.annotation.Keep

/** The envelope of every backend answer: a success flag, the payload and the server's message. */
@Keep
data class BackEndResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String? = null
)
