package com.jalletia.one.common.model

import androidx.annotation.Keep

/** One page of a paged backend list. */
@Keep
data class PagedData<T>(
    val totalPages: Int = 0,
    val totalItems: Long = 0L,
    val items: List<T>? = null
)
