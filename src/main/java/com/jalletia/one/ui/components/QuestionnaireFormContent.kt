/*
 * Three kinds of form content: mobile number update, questionnaire and submission result.
 */
package com.jalletia.one.ui.components

import androidx.annotation.Keep

@Keep
enum class QuestionnaireFormContent {
    MOBILE_NUMBER_UPDATE,
    QUESTIONNAIRE,
    SUBMISSION_RESULT
}
