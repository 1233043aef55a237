package com.jalletia.one.lanlenex.db.feedback

import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

/** The page of the server's feedback list that a row of the feedback store came from (table BelbeToFeedbackInfoRemotePageEntity). */
data class BelbeToFeedbackInfoRemotePageEntity(
    val status: LockerFeedbackStatus?,
    val id: String,
    val page: Int
)
