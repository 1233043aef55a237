/*
 * Stores the entered mobile number and save flag on the fragment, then opens the questionnaire or
 * signals registration.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.ui.components.QuestionnaireFormContent

/**
 * 问卷输入处理器
 */
class QuestionnaireInputHandler(
    private val fragment: CommunityEventDetailsFragment,
    private val signUpQuestionnaireInfo: Questionnaire?,
    private val formContentState: MutableState<QuestionnaireFormContent?>,
    private val enableRegistrationState: MutableLongState
) : (String, Boolean) -> Unit {

    override fun invoke(
        number: String,
        enableSubmission: Boolean
    ) {
        // Blank input is stored as null.
        fragment.mobileNumber = if (number.isBlank()) null else number
        fragment.saveMobileNumber = enableSubmission

        if (signUpQuestionnaireInfo != null) {
            formContentState.value = QuestionnaireFormContent.QUESTIONNAIRE
        } else {
            // The current time is the signal value, so successive calls usually write a new value;
            // calls within the same millisecond write the same one.
            val timestamp = System.currentTimeMillis()
            enableRegistrationState.longValue = timestamp
        }
    }
}
