package com.jalletia.one.community.model.domain

import androidx.annotation.Keep
import com.jalletia.one.community.constants.BlackListType

/**
 * Whether a user is blacklisted in the marketplace, and why. Reasons that name no BlackListType
 * are dropped from blackListTypes.
 */
@Keep
data class BlackListState(
    val blacklisted: Boolean = false,
    val reasons: List<String>? = null,
) {
    val blackListTypes: List<BlackListType>
        get() = reasons.orEmpty().mapNotNull { r -> BlackListType.entries.firstOrNull { it.name == r } }
}
