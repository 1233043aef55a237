package com.jalletia.one.activities.model

import androidx.annotation.Keep

/**
 * Body of add-remark: the text and the ids of the uploaded attachments, if any.
 */
@Keep
data class ActivityParticipationRemarks(
    val remarks: String?,
    val attachmentIds: List<Long>?
)
