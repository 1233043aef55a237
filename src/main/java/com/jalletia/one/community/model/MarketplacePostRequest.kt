package com.jalletia.one.community.model

import androidx.annotation.Keep
import app.imagedata.ImageData

/**
 * Body of a create or edit post call. postId is null for a new post; the images are sent as the
 * ids of their uploaded files.
 */
@Keep
data class MarketplacePostRequest(
    val postId: Long? = null,
    val officeCentreId: Long? = null,
    val categoryCode: String? = null,
    val conditionCode: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    @Transient val images: List<ImageData> = emptyList(),
    val priceFrom: Long? = null,
    val priceTo: Long? = null,
    val imageFileIds: List<Long> = images.mapNotNull { it.systemFile?.fileId },
) {
    /** A new post's body in the order MarketplacePostAction gives it: the images as uploaded file ids. */
    constructor(
        officeCentreId: Long,
        priceFrom: Long,
        priceTo: Long,
        categoryCode: String,
        conditionCode: String,
        price: String?,
        title: String,
        description: String,
        imageFileIds: List<Long>,
    ) : this(
        postId = null,
        officeCentreId = officeCentreId,
        categoryCode = categoryCode,
        conditionCode = conditionCode,
        title = title,
        description = description,
        price = price,
        priceFrom = priceFrom,
        priceTo = priceTo,
        imageFileIds = imageFileIds,
    )
}
