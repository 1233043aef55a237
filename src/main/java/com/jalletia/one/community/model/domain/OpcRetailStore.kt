/*
 * Holds a retail store's place, branding, open state, ratings, contact links, menu groups and
 * outside links. @Parcelize generates its parcel code, and that of the nested RetailStoreExtLink,
 * so every property type must be one Parcelize can write.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.OfficeCentreInfo
import kotlinx.parcelize.Parcelize

/**
 * A retail store of the OPC (pre-order) service. Every field defaults, so OpcRetailStore() is an
 * empty store.
 */
@Keep
@Parcelize
data class OpcRetailStore(
    val id: Long = 0L,
    val uuid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val location: String? = null,
    val floorNumber: String? = null,
    val unitNumber: String? = null,
    val image: String? = null,
    val bannerUrl: String? = null,
    val logoUrl: String? = null,
    val open: Boolean? = null,
    val retailStoreStatus: RetailStoreStatus? = null,
    val isBusy: Boolean? = null,
    val peakWaitDuration: String? = null,
    val rating: Double? = null,
    val reviewCount: Int? = null,
    val minReviewCountForDisplay: Int? = null,
    val openingHours: String? = null,
    val contactNumber: String? = null,
    val websiteUrl: String? = null,
    val facebookUrl: String? = null,
    val instagramUrl: String? = null,
    val officeCentre: OfficeCentreInfo? = null,
    val menuGroups: List<OpcMenuGroup>? = null,
    val retailStoreExtLinkList: List<RetailStoreExtLink>? = null,
) : Parcelable {

    /** A link of the store to an outside page, e.g. its way-finding map. */
    @Keep
    @Parcelize
    data class RetailStoreExtLink(
        val extLinkType: String? = null,
        val linkUrl: String? = null,
        val label: String? = null,
    ) : Parcelable

    companion object {
        val NA = OpcRetailStore()
    }
}
