/*
 * Turns a submission status into view model state. SUCCESS switches the form content to the
 * submission result, ERROR sets the dialog message, and any other status changes nothing.
 */
package app.navigation.graph

import com.jalletia.common.model.Status
import com.jalletia.one.ui.components.QuestionnaireFormContent
import surveys.QuestionnaireFragment

internal class SubmissionStatusHandler(
    private val viewModel: QuestionnaireFragment
) :
    (Status, String?) -> Unit {
    override fun invoke(status: Status, error: String?) {
        when (status) {
            Status.SUCCESS -> {
                viewModel.formContent.value =
                    QuestionnaireFormContent.SUBMISSION_RESULT
            }

            Status.ERROR -> {
                // A null or blank error is stored as null, which ShowServerErrorCoroutine treats
                // as having no dialog to show.
                viewModel.dialogMessage.value = error?.ifBlank { null }
            }

            else -> {}
        }
    }
}
