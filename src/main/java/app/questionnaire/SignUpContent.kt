/*
 * Builds the sign-up step as a composable lambda that takes the scaffold's inner padding and emits
 * a column by hand: a header row with the event_updates string, a body line, then an outlined
 * phone-number field. The field shows inputText's value, takes its error flag from isEnabled,
 * picks its error content from both states and gets a remembered ClickHandler2 as its change
 * callback. Each layout node follows one sequence: read key hash, locals and modifier, start a
 * reusable node, create or reuse it, push measure policy, locals, key hash and modifier, then
 * close it with endNode, with the row nested inside the column.
 */
package app.questionnaire

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import app.ui.ClickHandler2
import app.ui3.AppTextField
import app.ui3.ButtonDefaults2
import app.ui3.TextFieldTextStyles
import res.StringResIds
import text.wrap.PhoneVisualTransformation
import app.theme.ColorPalette
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/**
 * padding is handed to the outermost call of the column's modifier; both states are read during
 * composition, so a change to either recomposes this body.
 */
class SignUpContent(
    @JvmField val padding: PaddingValues,
    @JvmField val inputText: MutableState<String>,
    @JvmField val isEnabled: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // The padding argument is compared only when the caller left its state undecided
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // Skipping needs bit 0x10 set and bit 0 clear in dirty, with bit 1 set by an unchanged
        // padding; for example changed = 16 with equal padding gives dirty 18 and may skip, while
        // changed = 0 gives dirty 2, and 2 and 0x13 is 2, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            // innerPadding goes to the innermost call on the bare Modifier and the class's padding
            // to the outermost, so the scaffold inset and the screen padding sit in that order in
            // the chain.
            val base = PaddingKt.f(
                SizeKt.e(
                    ScrollKt.c(PaddingKt.f(companion, innerPadding), ScrollKt.b(composer)),
                    1.0f
                ),
                padding
            )
            // Column holding the header row, the description and the input field
            val columnmeasurepolicy = ColumnKt.a(
                Arrangement.Top,
                Alignment.Companion.Start,
                composer,
                0
            )
            // These three values are read before startReusableNode, so they come from the
            // enclosing group and are pushed onto the node only after it exists.
            val columnKeyHash = composer.compoundKeyHash
            val resolvedCompositionLocals = composer.currentCompositionLocalMap
            val updatedModifier = materializeModifier(composer, base)
            val nodeFactory = ComposeUiNode.Constructor
            // A null composer.applier never reaches node emission, because h_2.b() runs and a
            // NullPointerException follows.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // Each startReusableNode here must be matched by exactly one endNode; the row's pair
            // sits fully inside the column's.
            composer.startReusableNode()
            // composer.inserting decides between C(nodeFactory) and n(); both paths then receive the
            // same measure policy, locals and modifier.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.a(composer, columnmeasurepolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.a(composer, resolvedCompositionLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when composer.inserting is true or when the stored slot differs
            // from the G() value captured above.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                // Storing the hash in the remembered slot lets the next composition compare
                // against it; composer.apply then writes it to the current node through
                // setCompositeKeyHash.
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.a(composer, updatedModifier, setModifier)

            // Row with the header text
            val spaceBetween = Arrangement.SpaceBetween
            val paddingModifier = PaddingKt.k(
                SizeKt.e(companion, 1.0f),
                0.0f,
                0.0f,
                0.0f,
                20f,
                7
            )
            val rowmeasurepolicy = RowKt.b(
                spaceBetween,
                Alignment.Companion.Top,
                composer,
                54
            )
            val rowKeyHash = composer.compoundKeyHash
            val resolvedCompositionLocals_2 = composer.currentCompositionLocalMap
            val updatedModifier_2 = materializeModifier(composer, paddingModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, rowmeasurepolicy, setMeasurePolicy)
            Updater.a(composer, resolvedCompositionLocals_2, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, updatedModifier_2, setModifier)
            TextKt.b(
                stringResource(composer, StringResIds.event_updates), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTextStyles.titleStyle, composer, 0, 1572864, 65534
            )
            // Closing the row here makes the following body text and field children of the column,
            // stacked below the header.
            composer.endNode()

            val headlineText = stringResource(composer, StringResIds.to_complete_your_sign_up_please_provide_the_information)
            val bodyStyle = AppTextStyles.bodyStyle
            TextKt.b(headlineText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 1572864, 65534)
            val textValue: String = inputText.value
            // The field styles copy ButtonDefaults2.textStyles with bodyStyle plus two recoloured
            // styles: labelStyle in ColorPalette.Link and bodyStyle in ColorPalette.Ripple.
            val textStyles = TextFieldTextStyles.copy(
                ButtonDefaults2.textStyles,
                bodyStyle,
                TextStyle.a(AppTextStyles.labelStyle, ColorPalette.Link, 0L, null, null, 0L, 0L, null, null, 16777214),
                TextStyle.a(bodyStyle, ColorPalette.Ripple, 0L, null, null, 0L, 0L, null, null, 16777214),
                null,
                20
            )
            // The error flag mirrors isEnabled directly, whatever the text is.
            val isError = isEnabled.value
            // With isEnabled true and text "12" the invalid-number lambda is shown; with isEnabled
            // true and empty text, or with isEnabled false, the empty lambda is used, so an empty
            // field never shows the invalid-number message.
            val errorContent = if (isEnabled.value && inputText.value.length > 0) {
                ComposableLambdas.invalidMobileNumberLambda
            } else {
                ComposableLambdas.emptyTextFieldLambda
            }
            val keyboardOptions = w1.c2_2(4, 0, 123)
            val visualTransformation = PhoneVisualTransformation()
            val textFieldModifier = PaddingKt.k(
                SizeKt.e(companion, 1.0f),
                0.0f,
                32f,
                0.0f,
                0.0f,
                13
            )
            // The value-change handler is remembered and recreated only when the text state changes
            val inputChanged = composer.changed(inputText)
            // This read takes the next slot in the group, so the remember steps must run in the
            // same order on every composition or the slot holds a different value.
            var clickHandler = composer.rememberedValue()
            // Composer.Empty marks an empty slot, so the first composition always builds the handler
            // even when the state is unchanged.
            if (inputChanged || clickHandler == Composer.Empty) {
                // Because composer.changed sees the inputText object rather than inputText.value,
                // the handler is tied to that object; a different MutableState passed to the class
                // builds a fresh one.
                clickHandler = ClickHandler2(inputText, 1)
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            AppTextField.OutlinedTextField(
                textValue, clickHandler as (String) -> Unit, textFieldModifier, false, false, textStyles,
                ComposableLambdas.mobileNumberLabelLambda, ComposableLambdas.phonePlaceholderLambda, null, null,
                errorContent, isError, visualTransformation, keyboardOptions, null, 0, 0, 0,
                null, null, null, null, null, null, null, composer, 14156160, 196608, 0, 268373784
            )
            // This endNode closes the column opened first; it runs after the field, so the field
            // stays the column's last child.
            composer.endNode()
        }
    }
}
