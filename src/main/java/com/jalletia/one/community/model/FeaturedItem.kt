package com.jalletia.one.community.model

import androidx.annotation.Keep

/** An item featured on the community page. */
@Keep
data class FeaturedItem(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
)
