package com.jalletia.one.community.model.domain

import androidx.annotation.Keep

/** Result of an OPC search: the stores and the items that match. */
@Keep
data class OpcSearchResult(
    val retailStores: List<OpcRetailStore>? = null,
    val items: List<OpcItem>? = null,
)
