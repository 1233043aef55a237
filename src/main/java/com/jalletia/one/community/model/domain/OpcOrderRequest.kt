/*
 * Holds order data: the retail store, office-centre and user ids and the order item list, plus an
 * optional uuid, cart item, promo code and office-centre details; it is Parcelable for passing
 * between Android components.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.jalletia.one.common.model.OfficeCentreInfo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcOrderRequest(
    val uuid : String? = null,
    val opcCartItems: OpcCartItem? = null,
    val opcPromoCode: String? = null,
    val officeCentre: OfficeCentreInfo? = null,
    @Transient
    val sessionId: String,
    @Transient
    val orderTimestamp: Long,
    @Transient
    val name: String,
    @Transient
    val location: String?,
    @Transient
    val image: String?,
    val retailStoreId: Long,
    val opcOrderItems: List<OpcOrderItemRequest>,
    val officeCentreId: Long,
    val userId: Long
) : Parcelable
