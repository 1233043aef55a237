/*
 * Carries one ordered item, with its quantity, price and add-ons, as a parcelable object, plus a
 * joined text of its add-on option names.
 */
package com.jalletia.one.community.model.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpcOrderItemRequest(

    @Transient
    val orderTimestamp: Long,

    @Transient
    val retailStoreId: Long,

    @Transient
    val retailStoreName: String,

    @Transient
    val retailStoreLocation: String?,

    @Transient
    val retailStoreImage: String?,

    @Transient
    val image: String?,

    @Transient
    val name: String,

    val basePrice: Double? = null,
    val opcItemId: Long,
    val quantity: Int,
    val opcOrderItemAddOns: List<OpcOrderItemAddOnRequest>? = null,
) : Parcelable {

    /**
     * Null when add-ons are null; otherwise all option names are joined by ", ", so options A and
     * B plus an add-on with null options give "A, B".
     */
    public fun getAddOnOptions() = opcOrderItemAddOns?.let {
        val add = mutableListOf<String>()
        for (i in it) {
            add.addAll(i.opcOrderItemAddOnOptions?.map { it.name } ?: listOf())
        }
        add.joinToString()
    }
}
