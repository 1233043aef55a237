/*
 * Renders a lazy list item as a row holding a checkbox and a text, both bound to one shared
 * checked holder. The row's layout node is emitted directly on the composer. The node is started,
 * then its measure policy, composition locals, key hash and modifier are set. The checkbox and
 * text are composed as its children, and then the node is closed. The checkbox's change handler
 * and the text's click handler are each remembered once, and both act on the same holder. A tap on
 * the text therefore works on the same value the checkbox shows.
 */
package app.signup

import alignment.Alignments
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.materializeModifier
import app.ui3.BoxCheckbox
import app.ui3.BoxCheckboxDefaults
import checkboxes.CheckedChangeHandler
import clicks.StateToggleClick
import lazylist.ItemScope
import palette.PaletteColors
import geometry.AnnotatedText
import typography.AppText
import uinode.UiNodes

/**
 * Lazy list item showing a checkbox row with a text; tapping the text toggles the checkbox too.
 */
class SwitchRowItem(
    val content: AnnotatedText,
    val checked: MutableState<Boolean>
) : (ItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Children are spaced 12 dp apart, and this arrangement is passed with the vertical
            // centre alignment to build the row's measure policy.
            val arrangement = Arrangement.spacedBy(Dp(12.0f))
            val rowModifier = PaddingKt.k(SizeKt.e(Modifier.Companion, 1.0f), 0.0f, 32.0f, 0.0f, 0.0f, 13)
            val measurePolicy = RowKt.b(arrangement, Alignments.centerVertically, composer, 54)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, rowModifier)
            val factory = UiNodes.factory
            // Emits the row's layout node by hand
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the factory; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, UiNodes.setMeasurePolicy)
            Updater.a(composer, localMap, UiNodes.setCompositionLocalMap)
            val setKeyHash = UiNodes.setCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater.a(composer, materializedModifier, UiNodes.setModifier)
            val theme = SignUpStyles.screenTheme
            val isChecked = checked.value
            val checkboxSize = BoxCheckboxDefaults.defaultSize
            val checkboxColors = BoxCheckboxDefaults.colors(PaletteColors.primary, composer)
            var checkedChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (checkedChange == empty) {
                checkedChange = CheckedChangeHandler(checked, 1)
                composer.updateRememberedValue(checkedChange)
            }
            BoxCheckbox.boxCheckbox(isChecked, checkedChange as (Boolean) -> Unit, null, false, checkboxColors, null, 0.0f, 0.0f, null, null, null, composer, 48, 2028)
            val textStyle = SignUpStyles.checkboxTextStyle
            // Weight must be positive; the constant 1.0 always passes this guard.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Capping at Float.MAX_VALUE leaves 1.0 unchanged, so the text takes the row's width
            // left over after the checkbox.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            var toggle = composer.rememberedValue()
            // Remembered values are read in a fixed order: key hash, checked-change handler, then
            // toggle. That order must stay the same on every pass so each read finds its own slot.
            if (toggle == empty) {
                toggle = StateToggleClick(checked, 1)
                composer.updateRememberedValue(toggle)
            }
            val textModifier = ClickableKt.c(element, false, null, toggle as () -> Unit, 7)
            AppText.text(content, textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, textStyle, composer, 6, 12582912, 131068)
            // Closes the node opened by startReusableNode; the checkbox and text composed in
            // between become its children.
            composer.endNode()
        }
    }
}
