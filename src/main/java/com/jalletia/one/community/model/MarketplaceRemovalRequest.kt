package com.jalletia.one.community.model

import androidx.annotation.Keep

/**
 * Body of a remove-listing call.
 */
@Keep
data class MarketplaceRemovalRequest(
    val removedReason: String?,
)
