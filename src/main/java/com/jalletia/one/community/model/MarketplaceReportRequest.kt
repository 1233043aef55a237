package com.jalletia.one.community.model

import androidx.annotation.Keep

/**
 * Body of a report-listing call: the chosen reason and the user's text.
 */
@Keep
data class MarketplaceReportRequest(
    val reason: String?,
    val remark: String?,
)
