/*
 * Builds the phone form body: a padded column holding a row with a checkbox and a clickable label,
 * then a submit button and a trailing spacer. Each layout node is opened with startReusableNode.
 * It is then created or reused, given its measure policy, locals, key hash and modifier, and
 * closed with endNode in nesting order. The checkbox callback and the label click are both built
 * from the shared checkedState. The button's click is a remembered PhoneSubmitHandler that
 * captures the focus manager, keyboard controller, onSubmit, textState and checkedState.
 */
package app.questionnaire

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.JalletiaBoxCheckbox
import app.components.JalletiaButton
import app.components.JalletiaCheckboxDefaults
import res.StringResIds
import com.jalletia.one.view.activity.ActivityLogSupplier
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt

/**
 * busyState only controls whether the button is enabled, and buttonLabel only feeds the button's
 * text.
 */
class PhoneFormContent(
    val state: FocusManager,
    val navigator: SoftwareKeyboardController,
    val onSubmit: (String, Boolean) -> Unit,
    val textState: MutableState<String>,
    val checkedState: MutableState<Boolean>,
    val busyState: MutableState<Boolean>,
    val buttonLabel: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the flags masked with 3 equal 2 and the composer may skip, no node is created, reused
        // or updated on this pass.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = Modifier
        val fullWidth = SizeKt.e(companion, 1.0f)
        val spacing = 16.dp
        val columnModifier = fullWidth.padding(spacing)

        // Column node
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        // The key hash, locals and materialized modifier are read before the node is opened and
        // applied to it afterwards.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = materializeModifier(composer, columnModifier)
        val factory = ComposeUiNode.Constructor
        // No node can be emitted without an applier, so composition stops here with an exception.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a new ComposeUiNode is created, and on recomposition the node
        // already in this slot is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is kept as a remembered value and applied again only when inserting or when
        // it differs from the stored one.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

        // Row node: checkbox and its label
        val rowArrangement = Arrangement.spacedBy(12.dp)
        // The row gets 32 dp of top padding, its items are spaced 12 dp apart and it centres them
        // vertically.
        val rowModifier = SizeKt.e(companion, 1.0f).padding(top = 32.dp)
        val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Companion.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = materializeModifier(composer, rowModifier)
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

        val checked = checkedState
        val isChecked = checked.value
        val checkboxColors = JalletiaCheckboxDefaults.colors(Color.Black, composer)
        // The setter is rebuilt only when checkedState changes or nothing is stored yet
        // (Composer.Empty), so the checkbox keeps a stable callback across recompositions.
        val checkedChanged = composer.changed(checked)
        var onCheckedChange = composer.rememberedValue()
        if (checkedChanged || onCheckedChange == Composer.Empty) {
            onCheckedChange = { value: Boolean -> checked.value = value }
            composer.updateRememberedValue(onCheckedChange)
        }
        @Suppress("UNCHECKED_CAST")
        JalletiaBoxCheckbox(
            isChecked, onCheckedChange as (Boolean) -> Unit, null, false, checkboxColors, null, 0.0f, 0.0f,
            null, null, null, composer, 0, 2028
        )

        // The label text is resolved from a string resource through the composer.
        val usageAgreementTag = stringResource(composer, StringResIds.update_my_profile_information)
        val labelStyle = TextStyles.body
        // The weight is the literal 1.0, so this check never throws, and the label is given weight
        // 1.0 in the row.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        // The label's click action follows the same remember rule as the checkbox callback and is
        // built from checkedState and the value 3.
        val labelChanged = composer.changed(checked)
        var onLabelClick = composer.rememberedValue()
        if (labelChanged || onLabelClick == Composer.Empty) {
            onLabelClick = ActivityLogSupplier(checked, 3)
            composer.updateRememberedValue(onLabelClick)
        }
        @Suppress("UNCHECKED_CAST")
        TextKt.b(
            usageAgreementTag, element.clickable(onClick = onLabelClick as () -> Unit), 0L, 0L, null, null,
            0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 1572864, 65532
        )
        // Closes the row; the column stays open for the button and the spacer.
        composer.endNode()

        // The button is disabled while busyState is true.
        val isButtonEnabled = !busyState.value
        val buttonModifier = SizeKt.g(
            SizeKt.e(companion.padding(top = spacing), 1.0f),
            52.dp
        )
        val currentState = state
        // Each captured input is compared and the results are OR-ed together. If only textState is
        // swapped for a new MutableState, anyChanged becomes true and a fresh PhoneSubmitHandler
        // captures it. Otherwise the stored handler is reused.
        val stateChanged = composer.changedInstance(currentState)
        val currentNavigator = navigator
        val navigatorChanged = stateChanged or composer.changed(currentNavigator)
        val currentOnSubmit = onSubmit
        val submitChanged = navigatorChanged or composer.changed(currentOnSubmit)
        val currentText = textState
        val anyChanged = submitChanged or composer.changed(currentText) or composer.changed(checked)
        var onClick = composer.rememberedValue()
        if (anyChanged || onClick == Composer.Empty) {
            onClick = PhoneSubmitHandler(currentState, currentNavigator, currentOnSubmit, currentText, checked)
            composer.updateRememberedValue(onClick)
        }
        // The button content is LabeledButtonContent around buttonLabel, wrapped by
        // ComposableLambdaKt.c under a fixed integer key.
        @Suppress("UNCHECKED_CAST")
        JalletiaButton(
            onClick as () -> Unit,
            buttonModifier,
            isButtonEnabled,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ComposableLambdaKt.c(-890006917, LabeledButtonContent(buttonLabel), composer),
            composer,
            48,
            1016
        )

        // A spacer with 24 dp passed to SizeKt.g follows the button inside the column.
        SpacerKt.a(
            composer,
            SizeKt.g(companion, 24.dp)
        )
        // Closes the column opened first, pairing with the first startReusableNode.
        composer.endNode()
    }
}
