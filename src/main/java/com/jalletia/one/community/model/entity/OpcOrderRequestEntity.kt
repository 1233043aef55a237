/*
 * Groups one order request's session, time, store, office centre, user and item requests as plain
 * data.
 */
package com.jalletia.one.community.model.entity

/**
 * Equality compares all nine fields, including the item list.
 */
data class OpcOrderRequestEntity(
    val sessionId: String,
    val orderTimestamp: Long,
    val name: String,
    val location: String?,
    val image: String?,
    val retailStoreId: Long,
    val opcOrderItems: List<OpcOrderItemRequestEntity>,
    val officeCentreId: Long,
    val userId: Long
)
