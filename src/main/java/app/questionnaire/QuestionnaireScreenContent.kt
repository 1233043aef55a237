package app.questionnaire

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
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
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // mark the padding as changed unless the caller already knows
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // 0x13 == 18 holds only when bit values 2 and 16 are set and 1 is clear. A true K() adds
        // 4, not 2, so that case matches only if the caller already set 2.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val inset = 16f
            // 16 is passed in the first, third and fourth positions and 0 in the second.
            val _internalPadding = PaddingKt.c(inset, 0.0f, inset, inset, 2)
            val modifier = PaddingKt.f(SizeKt.c, innerPadding)
            // Read-only state and the submit, back, cancel and result callbacks pass straight
            // through. The remaining flags and optional values are fixed here for every caller.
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
                modifier,
                false,
                cancelButton,
                _internalPadding,
                composer,
                0,
                102236166,
                0
            )
        }
    }
}
