/*
 * Describes a serializable navigation route that carries nullable questionnaire JSON, the form
 * content and the registration type to a questionnaire sheet.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.one.ui.components.QuestionnaireFormContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The fixed SerialName keeps the encoded type name stable, and timestamp defaults to the creation
 * time in epoch milliseconds.
 */
@Serializable
@SerialName("com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment.Routes.EventQuestionnaireSheetRoute")
data class EventQuestionnaireSheetRoute(
    val questionnaireJson: String?,
    val formContent: QuestionnaireFormContent,
    val registrationType: CommunityEventDetailsFragment.RegistrationType,
    override val timestamp: Long = Date().time
): Timestamped
