package com.jalletia.one.lanlenex.db.feedback

import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

/** A smart-locker feedback as the feedback store keeps it (table locker_request_feedback_info_db_entity); jsonData holds the whole feedback. */
data class BelbeToFeedbackInfoDbEntity(
    val id: Long,
    val userId: Long,
    val officeCentreId: Long,
    val status: LockerFeedbackStatus?,
    val jsonData: String?
)
