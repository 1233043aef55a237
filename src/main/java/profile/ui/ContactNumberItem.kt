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
 * Content for the contact number field. It shows the profile's number and any validation message,
 * and writes edits back through ContactNumberChanged.
 */
class ContactNumberItem(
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
            // A null contact number is shown as an empty field.
            val contactNumberState = profile.value.contactNumber ?: ""
            val message = formState.value.contactNumberMessage
            // Supporting text is built only when the form state holds a message. With no message
            // it stays null.
            val supportingText: ComposableLambdaImpl?
            if (message == null) {
                composer.startReplaceGroup(1689538460)
                composer.endReplaceGroup()
                supportingText = null
            } else {
                composer.startReplaceGroup(1689538461)
                supportingText = ComposableLambdaKt.c(-1715270409, ContactNumberSupportingText(message), composer)
                composer.endReplaceGroup()
            }
            // The error flag and the message come from the same form state value, so both reflect
            // the same validation run.
            val isError = formState.value.contactNumberInvalid

            val textFieldColors = c2_2(4, 6, 115)

            // The change handler captures context. It is rebuilt when context changed or when the
            // stored value is the Composer.Empty marker; otherwise the stored instance is reused.
            val contextChanged = composer.changedInstance(context)
            var onValueChange = composer.rememberedValue()
            if (contextChanged || onValueChange == Composer.Empty) {
                onValueChange = ContactNumberChanged(context, profile, formState)
                composer.updateRememberedValue(onValueChange)
            }

            @Suppress("UNCHECKED_CAST")
            JalletiaTextField.OutlinedTextField(
                contactNumberState,
                onValueChange as Function1<String, Unit>,
                PaddingKt.k(
                    SizeKt.e(Modifier.Companion, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13
                ),
                false,
                false,
                style,
                ProfileLambdas.contactNumberLabel,
                ProfileLambdas.contactNumberPlaceholder,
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
