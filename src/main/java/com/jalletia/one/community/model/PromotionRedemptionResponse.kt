package com.jalletia.one.community.model

import androidx.annotation.Keep

/** The backend's answer to a redemption. */
@Keep
data class PromotionRedemptionResponse(
    val id: Long? = null,
    val transactionId: String? = null,
    val redemptionDate: String? = null,
    val promotion: PromotionInfo? = null,
)
