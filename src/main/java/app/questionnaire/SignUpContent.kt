package app.questionnaire

import androidx.compose.foundation.layout.r1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.m1_2
import f2.f9_2
import app.ui.ClickHandler2
import app.ui3.AppTextField
import app.ui3.ButtonDefaults2
import app.ui3.TextFieldTextStyles
import app.di.StringResIds
import text.wrap.PhoneVisualTransformation
import app.theme.ColorPalette

class SignUpContent(
    @JvmField val padding: r1_2,
    @JvmField val inputText: m1_2<String>,
    @JvmField val isEnabled: m1_2<Boolean>
) : Function3<r1_2, j_2, Int, Unit> {

    override fun invoke(innerPadding: r1_2, composer: j_2, changed: Int) {
        // The padding argument is compared only when the caller left its state undecided
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(innerPadding)) 4 else 2) else changed
        // Skipping needs bits 0x10 and 0x02 set with 0x01 clear; changed = 16 with K false gives
        // dirty 18, which qualifies.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.a
            val base = androidx.compose.foundation.layout.p1_2.f(
                androidx.compose.foundation.layout.e2_2.e(
                    m1.d2_2.c(androidx.compose.foundation.layout.p1_2.f(companion, innerPadding), m1.d2_2.b(composer)),
                    1.0f
                ),
                padding
            )
            // Column holding the header row, the description and the input field
            val columnmeasurepolicy = androidx.compose.foundation.layout.t_2.a(
                androidx.compose.foundation.layout.c_2.c,
                t2.b_2.a_2.m,
                composer,
                0
            )
            val columnKeyHash = composer.G()
            val resolvedCompositionLocals = composer.m()
            val updatedModifier = androidx.compose.ui.c_2.c(composer, base)
            val nodeFactory = s3.e_2.a_2.b_4
            // A null composer.i() never reaches node emission, because h_2.b() runs and a
            // NullPointerException follows.
            if (composer.i() == null) {
                androidx.compose.runtime.h_2.b()
                throw NullPointerException()
            }
            composer.B()
            // composer.e() decides between C(nodeFactory) and n(); both paths then receive the
            // same measure policy, locals and modifier.
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = s3.e_2.a_2.f
            a4_2.a(composer, columnmeasurepolicy, setMeasurePolicy)
            val setCompositionLocals = s3.e_2.a_2.e_4
            a4_2.a(composer, resolvedCompositionLocals, setCompositionLocals)
            val setCompositeKeyHash = s3.e_2.a_2.g
            // The key hash is written when composer.e() is true or when the stored slot differs
            // from the G() value captured above.
            if (composer.e() || composer.w() != columnKeyHash) {
                com.google.android.gms.internal.location.a_2.b(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = s3.e_2.a_2.d_4
            a4_2.a(composer, updatedModifier, setModifier)

            // Row with the header text
            val spaceBetween = androidx.compose.foundation.layout.c_2.g
            val paddingModifier = androidx.compose.foundation.layout.p1_2.k(
                androidx.compose.foundation.layout.e2_2.e(companion, 1.0f),
                0.0f,
                0.0f,
                0.0f,
                20f,
                7
            )
            val rowmeasurepolicy = androidx.compose.foundation.layout.z1_2.b(
                spaceBetween,
                t2.b_2.a_2.j,
                composer,
                54
            )
            val rowKeyHash = composer.G()
            val resolvedCompositionLocals_2 = composer.m()
            val updatedModifier_2 = androidx.compose.ui.c_2.c(composer, paddingModifier)
            if (composer.i() == null) {
                androidx.compose.runtime.h_2.b()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            a4_2.a(composer, rowmeasurepolicy, setMeasurePolicy)
            a4_2.a(composer, resolvedCompositionLocals_2, setCompositionLocals)
            if (composer.e() || composer.w() != rowKeyHash) {
                com.google.android.gms.internal.location.a_2.b(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            a4_2.a(composer, updatedModifier_2, setModifier)
            f9_2.b(
                x3.f_2.b(composer, StringResIds.event_updates), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTextStyles.titleStyle, composer, 0, 1572864, 65534
            )
            // Each B() here is matched by one q(). This one ends the header row, so the
            // description and field below stay in the column closed at the end.
            composer.q()

            val headlineText = x3.f_2.b(composer, StringResIds.to_complete_your_sign_up_please_provide_the_information)
            val bodyStyle = AppTextStyles.bodyStyle
            f9_2.b(headlineText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 1572864, 65534)
            // The text is read once for the field. The error check below reads inputText again.
            val textValue: String = inputText.value
            val textStyles = TextFieldTextStyles.copy(
                ButtonDefaults2.textStyles,
                bodyStyle,
                a4.h0_2.a(AppTextStyles.labelStyle, ColorPalette.Link, 0L, null, null, 0L, 0L, null, null, 16777214),
                a4.h0_2.a(bodyStyle, ColorPalette.Ripple, 0L, null, null, 0L, 0L, null, null, 16777214),
                null,
                20
            )
            // The error flag follows isEnabled alone. With empty text it is still set, but
            // emptyTextFieldLambda is shown instead of the invalid-number message.
            val isError = isEnabled.value
            val errorContent = if (isEnabled.value && inputText.value.length > 0) {
                ComposableLambdas.invalidMobileNumberLambda
            } else {
                ComposableLambdas.emptyTextFieldLambda
            }
            val keyboardOptions = w1.c2_2(4, 0, 123)
            val visualTransformation = PhoneVisualTransformation()
            val textFieldModifier = androidx.compose.foundation.layout.p1_2.k(
                androidx.compose.foundation.layout.e2_2.e(companion, 1.0f),
                0.0f,
                32f,
                0.0f,
                0.0f,
                13
            )
            // The value-change handler is remembered and recreated only when the text state changes
            val inputChanged = composer.K(inputText)
            var clickHandler = composer.w()
            // j_2.a_2.a marks an empty slot, so the first composition always builds the handler
            // even when the state is unchanged.
            if (inputChanged || clickHandler == j_2.a_2.a) {
                clickHandler = ClickHandler2(inputText, 1)
                composer.p(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            AppTextField.OutlinedTextField(
                textValue, clickHandler as (String) -> Unit, textFieldModifier, false, false, textStyles,
                ComposableLambdas.mobileNumberLabelLambda, ComposableLambdas.phonePlaceholderLambda, null, null,
                errorContent, isError, visualTransformation, keyboardOptions, null, 0, 0, 0,
                null, null, null, null, null, null, null, composer, 14156160, 196608, 0, 268373784
            )
            // Matches the column's B(); moving it above any child would place that child outside
            // the column.
            composer.q()
        }
    }
}
