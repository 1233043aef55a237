package com.jalletia.one.community.model.domain

import androidx.annotation.Keep

/** A placed OPC order as the backend confirms it. */
@Keep
data class OpcOrderReceipt(
    val uuid: String? = null,
    val referenceNumber: String? = null,
    val retailStore: OpcRetailStoreName? = null,
    val status: String? = null,
    val totalPrice: Double? = null,
    val submittedDate: String? = null,
)
