package profile.ui

import android.content.Context
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.m1_2
import com.jalletia.one.profile.model.LocalUserProfile
import app.ui3.JalletiaTextField
import app.ui3.TextFieldTextStyles
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import w1.c2_2

/**
 * Content for the contact number field. It shows the profile's number and any validation message,
 * and writes edits back through ContactNumberChanged.
 */
class ContactNumberItem(
    val context: Context,
    val profile: m1_2<LocalUserProfile>,
    val formState: m1_2<ErrorStates>,
    val style: TextFieldTextStyles
) : Function3<r1.d_2, j_2, Int, Unit> {

    override fun invoke(scope: r1.d_2, composer: j_2, index: Int) {

        // Skip when nothing changed and recomposition may be skipped
        if ((index and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val textStyle = headlineStyle
            // A null contact number is shown as an empty field.
            val contactNumberState = profile.value.contactNumber ?: ""
            val message = formState.value.contactNumberMessage
            // Supporting text is built only when the form state holds a message. With no message
            // it stays null.
            val supportingText: o2.b_2?
            if (message == null) {
                composer.L(1689538460)
                composer.F()
                supportingText = null
            } else {
                composer.L(1689538461)
                supportingText = o2.c_2.c(-1715270409, ContactNumberSupportingText(message), composer)
                composer.F()
            }
            // The error flag and the message come from the same form state value, so both reflect
            // the same validation run.
            val isError = formState.value.contactNumberInvalid

            val textFieldColors = c2_2(4, 6, 115)

            // The change handler captures context. It is rebuilt when context changed or when the
            // stored value is the j_2.a_2.a marker; otherwise the stored instance is reused.
            val contextChanged = composer.y(context)
            var onValueChange = composer.w()
            if (contextChanged || onValueChange == j_2.a_2.a) {
                onValueChange = ContactNumberChanged(context, profile, formState)
                composer.p(onValueChange)
            }

            @Suppress("UNCHECKED_CAST")
            JalletiaTextField.OutlinedTextField(
                contactNumberState,
                onValueChange as Function1<String, Unit>,
                p1_2.k(
                    e2_2.e(androidx.compose.ui.d_2.a_2.a, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13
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
