/*
 * Maps a questionnaire submission status onto Compose state. The loading flag follows the status
 * on every call; success switches the form to its submission result view, and an error with a
 * message shows a snackbar.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Status
import com.jalletia.one.ui.components.QuestionnaireFormContent
import res.StringResIds

class QuestionnaireStatusHandler(
    private val loadingState: MutableState<Boolean>,
    private val contentState: MutableState<QuestionnaireFormContent>,
    private val activity: MainActivity
) : ((Status, String?) -> Unit) {
    override fun invoke(status: Status, message: String?) {
        // True only while LOADING, so any later status clears the spinner.
        loadingState.value = status == Status.LOADING
        when (status) {
            Status.SUCCESS -> {
                contentState.value = QuestionnaireFormContent.SUBMISSION_RESULT
            }
            // An error with a null message shows nothing.
            Status.ERROR -> message?.let { activity.showSnackbar(StringResIds.error_unknown, it) }
            else -> {}
        }
    }
}
