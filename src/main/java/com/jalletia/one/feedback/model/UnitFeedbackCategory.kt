package com.jalletia.one.feedback.model

import androidx.annotation.Keep

/** The category of a unit feedback: its code for the server and its label for display. */
@Keep
data class UnitFeedbackCategory(
    val code: String,
    val label: String? = null,
)
