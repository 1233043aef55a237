package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A category of retail stores (e.g. Food, Coffee). */
@Keep
@Parcelize
data class OpcCategory(
    val id: Long,
    val name: String? = null,
    val isRecommended: Boolean? = null,
    val isActive: Boolean? = null,
) : Parcelable
