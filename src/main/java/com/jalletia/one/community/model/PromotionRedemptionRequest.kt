package com.jalletia.one.community.model

import androidx.annotation.Keep

/**
 * Body of a promotion redemption (or its check): the QR code scanned at the retail store and the
 * promotion (or the redemption it checks again).
 */
@Keep
data class PromotionRedemptionRequest(
    val qrScanResult: String? = null,
    val promotionId: Long? = null,
    val promotionRedemptionId: Long? = null,
)
