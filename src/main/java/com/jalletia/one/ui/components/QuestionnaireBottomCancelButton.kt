/*
 * Three choices for a questionnaire's bottom cancel button: none, close or previous.
 */
package com.jalletia.one.ui.components

import androidx.annotation.Keep

@Keep
enum class QuestionnaireBottomCancelButton {
    NONE,
    CLOSE,
    PREVIOUS
}
