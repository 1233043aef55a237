package com.jalletia.one.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves field names for Gson. Only details is renamed, to the JSON key detail.
 */
@Keep
data class UnitFeedbackRequest(
    /** Attached image file ID (if any). */
    val imageFileId: Long? = null,

    /**
     * Feedback category.
     *
     * @see UnitFeedbackCategory
     */
    val category: UnitFeedbackCategory,

    /**
     * Feedback details message.
     *
     * @see UnitFeedbackDetails.details
     */
    @SerializedName(value = "detail") val details: String
)
