package com.jalletia.one.community.model.domain

import androidx.annotation.Keep

/** The items of one placed order, listed by the order's uuid. */
@Keep
data class OrderItemListByUuid(
    val uuid: String? = null,
    val opcOrderItems: List<OpcOrderItemRequest>? = null,
)
