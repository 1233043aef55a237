package app.questionnaire

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.r2_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.j_2
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import resources.StringResources
import strings.StringIds

/**
 * Passes every argument through to QuestionnaireSheet.content and adds the close label, a fill
 * modifier, and padding that depends on isFullWidth.
 */
class QuestionnaireSheetContent(
    private val isFullWidth: Boolean,
    private val questionnaireId: Long?,
    private val questionnaire: Questionnaire,
    private val response: QuestionnaireResponse?,
    private val formContent: QuestionnaireFormContent?,
    private val isEnabled: Boolean,
    private val title: String,
    private val isChecked: Boolean?,
    private val subtitle: String?,
    private val onSubmitText: (String, Boolean) -> Unit,
    private val onResponseChanged: ((QuestionnaireResponse) -> Unit)?,
    private val onSubmit: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onToggle: ((Boolean) -> Unit)?,
    private val cancelButton: QuestionnaireBottomCancelButton?,
) : Function3<v_2, j_2, Int, Unit> {
    override fun invoke(
        sheet: v_2,
        composer1: j_2,
        changed: Int,
    ) {
        if (changed and 0x11 == 0x10 && composer1.h()) {
            composer1.D()
        } else {
            val close = StringResources.stringResource(composer1, StringIds.close)
            // Padding is rebuilt only when isFullWidth changed or the stored value equals
            // j_2.a_2.a. The new value is saved with composer1.p and reused by later
            // recompositions.
            val fullWidthChanged = composer1.a(isFullWidth)
            var paddingValues = composer1.w()
            if (fullWidthChanged || paddingValues == j_2.a_2.a) {
                // No top padding when the sheet takes the full width.
                val top = if (isFullWidth) 0f else 16f
                val side = 16f
                // Example: full width gives s1_2(16, 0, 16, 16), and anything else gives s1_2(16,
                // 16, 16, 16).
                paddingValues = s1_2(side, top, side, side)
                composer1.p(paddingValues)
            }
            val modifier = r2_2.a(e2_2.c, q2_2.a_2.c(composer1).c)
            QuestionnaireSheet.content(
                questionnaireId,
                questionnaire,
                response,
                formContent,
                isEnabled,
                title,
                isChecked,
                subtitle,
                onSubmitText,
                close,
                false,
                onResponseChanged,
                onSubmit,
                onDismiss,
                onToggle,
                modifier,
                isFullWidth,
                cancelButton,
                paddingValues as r1_2,
                composer1,
                0,
                6,
                0,
            )
        }
    }
}
