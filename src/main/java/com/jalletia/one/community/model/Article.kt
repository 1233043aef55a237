package com.jalletia.one.community.model

import androidx.annotation.Keep

/** A news article of an office centre. */
@Keep
data class Article(
    val id: Long? = null,
    val title: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    val publishDate: String? = null,
)
