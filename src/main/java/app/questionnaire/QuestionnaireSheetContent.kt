/*
 * Composable sheet body that gathers the close label and a remembered PaddingValues. It passes
 * those, together with every captured value, to QuestionnaireSheet.content. The ColumnScope
 * receiver is not used. Only the padding is cached across recompositions, keyed on isFullWidth;
 * the label and the modifier are computed again on every run.
 */
package app.questionnaire

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.runtime.Composer
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton
import com.jalletia.one.ui.components.QuestionnaireFormContent
import resources.StringResources
import strings.StringIds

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
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        sheet: ColumnScope,
        composer1: Composer,
        changed: Int,
    ) {
        // Example: changed = 0x10 masks to 0x10, so the body is skipped when composer1.skipping is
        // true. changed = 0x11 masks to 0x11, so the body always runs.
        if (changed and 0x11 == 0x10 && composer1.skipping) {
            composer1.skipToGroupEnd()
        } else {
            // Resolved on each run and passed to QuestionnaireSheet.content as its close text.
            val close = StringResources.stringResource(composer1, StringIds.close)
            // Padding is rebuilt only when isFullWidth changed or the stored value equals
            // Composer.Empty. The new value is saved with composer1.p and reused by later
            // recompositions.
            val fullWidthChanged = composer1.changed(isFullWidth)
            var paddingValues = composer1.rememberedValue()
            if (fullWidthChanged || paddingValues == Composer.Empty) {
                // No top padding when the sheet takes the full width.
                val top = if (isFullWidth) 0f else 16f
                val side = 16f
                // Example: full width gives PaddingValuesImpl(16, 0, 16, 16), and anything else gives PaddingValuesImpl(16,
                // 16, 16, 16).
                paddingValues = PaddingValuesImpl(side, top, side, side)
                composer1.updateRememberedValue(paddingValues)
            }
            // This modifier is built again on every run and is not remembered.
            val modifier = WindowInsetsPaddingKt.a(SizeKt.c, WindowInsetsHolder.Companion.c(composer1).c)
            // Arguments are positional, so their order must match QuestionnaireSheet.content
            // exactly. The literal false sits between close and onResponseChanged. paddingValues
            // needs the cast because rememberedValue() is untyped.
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
                paddingValues as PaddingValues,
                composer1,
                0,
                6,
                0,
            )
        }
    }
}
