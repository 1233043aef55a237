package com.jalletia.one.community.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.community.model.domain.OpcRetailStoreName
import kotlinx.parcelize.Parcelize

/** One redemption of a perk by the user. */
@Keep
@Parcelize
data class PromotionRedemptionInfo(
    val id: Long? = null,
    val valid: Boolean? = null,
    val transactionId: String? = null,
    val redemptionDate: String? = null,
    val retailStore: OpcRetailStoreName? = null,
    val promotion: PromotionInfo? = null,
    val status: String? = null,
    val claimDate: String? = null,
    val expiryDate: String? = null,
    val revocationdDate: String? = null,
) : Parcelable {
    /** status parsed; an unknown or null status gives null. */
    val statusEnum: Status?
        get() = Status.entries.firstOrNull { it.name == status }

    enum class Status { CLAIMED, REDEEMED, EXPIRED, REVOKED }
}
