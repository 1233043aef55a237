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
 * Content for the company name field. It has the same shape as ContactNumberItem but uses
 * SubtitleText for the supporting text.
 */
class CompanyNameItem(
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
            // A null company name is shown as an empty field.
            val companyNameState = profile.value.companyName ?: ""
            val message = formState.value.companyNameMessage
            // Supporting text exists only while the form state holds a message for this field.
            val supportingText: o2.b_2?
            if (message == null) {
                composer.L(1691078044)
                composer.F()
                supportingText = null
            } else {
                composer.L(1691078045)
                supportingText = o2.c_2.c(164256214, SubtitleText(message), composer)
                composer.F()
            }
            // Read from the same form state as the message, so both follow the latest validation.
            val isError = formState.value.companyNameInvalid

            val textFieldColors = c2_2(0, 6, 119)

            // The stored handler is kept unless context changed or the stored value is the
            // j_2.a_2.a marker, because CompanyNameChanged captures context.
            val contextChanged = composer.y(context)
            var onValueChange = composer.w()
            if (contextChanged || onValueChange == j_2.a_2.a) {
                onValueChange = CompanyNameChanged(context, profile, formState)
                composer.p(onValueChange)
            }

            @Suppress("UNCHECKED_CAST")
            JalletiaTextField.OutlinedTextField(
                companyNameState,
                onValueChange as Function1<String, Unit>,
                p1_2.k(
                    e2_2.e(androidx.compose.ui.d_2.a_2.a, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13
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
