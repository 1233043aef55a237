package profile.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.jalletia.one.profile.model.LocalUserProfile
import app.ui3.JalletiaTextField
import app.ui3.TextFieldTextStyles
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import w1.c2_2
import androidx.compose.ui.Modifier

/**
 * Content for the company name field. It has the same shape as ContactNumberItem but uses
 * SubtitleText for the supporting text.
 */
class CompanyNameItem(
    val context: Context,
    val profile: MutableState<LocalUserProfile>,
    val formState: MutableState<ErrorStates>,
    val style: TextFieldTextStyles
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int) {

        // Skip when nothing changed and recomposition may be skipped
        if ((index and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textStyle = headlineStyle
            // A null company name is shown as an empty field.
            val companyNameState = profile.value.companyName ?: ""
            val message = formState.value.companyNameMessage
            // Supporting text exists only while the form state holds a message for this field.
            val supportingText: ComposableLambdaImpl?
            if (message == null) {
                composer.startReplaceGroup(1691078044)
                composer.endReplaceGroup()
                supportingText = null
            } else {
                composer.startReplaceGroup(1691078045)
                supportingText = ComposableLambdaKt.c(164256214, SubtitleText(message), composer)
                composer.endReplaceGroup()
            }
            // Read from the same form state as the message, so both follow the latest validation.
            val isError = formState.value.companyNameInvalid

            val textFieldColors = c2_2(0, 6, 119)

            // The stored handler is kept unless context changed or the stored value is the
            // Composer.Empty marker, because CompanyNameChanged captures context.
            val contextChanged = composer.changedInstance(context)
            var onValueChange = composer.rememberedValue()
            if (contextChanged || onValueChange == Composer.Empty) {
                onValueChange = CompanyNameChanged(context, profile, formState)
                composer.updateRememberedValue(onValueChange)
            }

            @Suppress("UNCHECKED_CAST")
            JalletiaTextField.OutlinedTextField(
                companyNameState,
                onValueChange as Function1<String, Unit>,
                PaddingKt.k(
                    SizeKt.e(Modifier.Companion, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13
                ),
                false,
                false,
                style,
                ProfileLambdas.companyNameLabel,
                ProfileLambdas.companyNamePlaceholder,
                null,
                null,
                supportingText,
                isError,
                null,
                textFieldColors,
                null,
                0,
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                14352768,
                196608,
                0,
                268390168
            )
        }
    }
}
