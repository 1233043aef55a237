/*
 * Holds a perk's display text, its promotion window split into date and time strings, the stores
 * where it applies and its redemption flags; @Parcelize generates the parcel code from the
 * constructor properties.
 */
package com.jalletia.one.community.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.community.model.domain.OpcRetailStore
import kotlinx.parcelize.Parcelize

/**
 * A perk (promotion) of the community, redeemable at the listed retail stores.
 */
@Keep
@Parcelize
data class PromotionInfo(
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val bannerImageFilePaths: List<String>? = null,
    val promotionStartDate: String? = null,
    val promotionEndDate: String? = null,
    val promotionStartTime: String? = null,
    val promotionEndTime: String? = null,
    val termsAndConditions: String? = null,
    val websiteUrl: String? = null,
    val retailStores: List<OpcRetailStore>? = null,
    val redemptionMinimumTransaction: Double? = null,
    val availableForRedemption: Boolean? = null,
    val redeemable: Boolean? = null,
    val redeemed: Boolean? = null,
    val fullyRedeemed: Boolean? = null,
    val redemptionExpiryDate: String? = null,
) : Parcelable {
    companion object {
        /** A promotion with every field null. */
        @JvmField
        val NA = PromotionInfo()
    }
}
