package com.jalletia.one.community.model.domain

import androidx.annotation.Keep
import com.jalletia.one.community.model.PromotionInfo

/** The answer to a promotion-redemption QR check at a retail store. */
@Keep
data class RetailStoreValidationResult(
    val valid: Boolean? = null,
    val message: String? = null,
    val transactionId: String? = null,
    val redemptionDate: String? = null,
    val retailStore: OpcRetailStoreName? = null,
    val promotion: PromotionInfo? = null,
)
