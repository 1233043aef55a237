package app.questionnaire

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent

class QuestionnaireScreenContent(
    @JvmField val questionnaireId: Long?,
    @JvmField val questionnaire: Questionnaire,
    @JvmField val response: QuestionnaireResponse,
    @JvmField val formContent: QuestionnaireFormContent?,
    @JvmField val readOnly: Boolean,
    @JvmField val onAnswerChangedProvider: (String, Boolean) -> Unit,
    @JvmField val title: String,
    @JvmField val onSubmit: (QuestionnaireResponse) -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onSubmitResult: (Boolean) -> Unit,
    @JvmField val cancelButton: QuestionnaireBottomCancelButton?
) {
    /** The form inside the scaffold's inner padding. */
    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Read-only state and the submit, back, cancel and result callbacks pass straight
        // through. The remaining flags and optional values are fixed here for every caller; 16 dp
        // around the form except at the top.
        AnimatedFormContent(
            questionnaireId,
            questionnaire,
            response,
            formContent,
            readOnly,
            null,
            false,
            null,
            onAnswerChangedProvider,
            title,
            true,
            onSubmit,
            onBack,
            onCancel,
            onSubmitResult,
            Modifier.fillMaxSize().padding(innerPadding),
            false,
            cancelButton,
            PaddingValues(16.dp, 0.dp, 16.dp, 16.dp),
        )
    }
}
