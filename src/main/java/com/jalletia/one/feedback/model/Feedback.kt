package com.jalletia.one.feedback.model

import com.jalletia.one.common.model.SystemData
import java.io.File

/**
 * A feedback message sent as a multipart e-mail request (FeedbackService): its kind, the chosen
 * category, the text, and an optional photo. Contact number and place of visit are sent only by
 * the kinds that ask for them.
 */
sealed class Feedback {
    /** The feedbackType form field. */
    abstract val feedbackType: String
    /** The chosen category (code and label are sent); null when none was chosen. */
    abstract val type: SystemData?
    abstract val description: String
    abstract val image: File?
    open val contactNumber: String? get() = null
    open val placeOfVisit: String? get() = null

    /** Building feedback from the concierge services: category, place of visit, details, photo. */
    data class General(
        override val type: SystemData?,
        override val placeOfVisit: String?,
        override val description: String,
        override val image: File?,
    ) : Feedback() {
        override val feedbackType: String get() = TYPE_GENERAL
    }

    /** A handyman request: type of request, details, a contact number, photo. */
    data class Handyman(
        override val type: SystemData?,
        override val description: String,
        override val contactNumber: String?,
        override val image: File?,
    ) : Feedback() {
        override val feedbackType: String get() = TYPE_HANDYMAN
    }

    /** Feedback about the app itself (settings). */
    data class App(
        override val type: SystemData?,
        override val description: String,
        override val image: File?,
    ) : Feedback() {
        override val feedbackType: String get() = TYPE_APP
    }

    companion object {
        const val TYPE_GENERAL = "GENERAL_FEEDBACK"
        const val TYPE_HANDYMAN = "HANDYMAN_REQUEST"
        const val TYPE_APP = "APP_FEEDBACK"
    }
}
