package app.questionnaire

import alignment.Alignments
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import composable.ComposableBlock
import node.UiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * The content box is always emitted. The header box is added only when header is non-null, and it
 * comes after content.
 */
class PaddedContent(
    private val header: ((Composer, Int) -> Unit)?,
    private val content: ComposableBlock,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // Change bits for innerPadding are filled in only when the caller left them unset: 0x4
        // when composer.K reports a change, otherwise 0x2.
        if (changed and 0x6 == 0) {
            changed =
                changed or if (composer.changed(innerPadding)) {
                    0x4
                } else {
                    0x2
                }
        }
        // The whole body is skipped only when the masked flags equal 0x12 and composer.skipping is
        // true; otherwise every node below is emitted again.
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-size box node that hosts the content.
            val fill = SizeKt.c
            val contentAlignment = Alignments.Defaults.topStart
            val measurePolicy = BoxKt.e(contentAlignment, false)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = materializeModifier(composer, fill)
            val nodeFactory = UiNode.Ops.nodeFactory
            if (composer.applier == null) {
                invalidApplier()
            }
            // Each composer.startReusableNode() pairs with a composer.endNode(). The header's pair closes after header,
            // and the outer pair closes at the end, so moving a call across them changes which box
            // it sits in.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
            Updater.a(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Ops.setLocalMap
            Updater.a(composer, localMap, setLocalMap)
            val setCompositeKeyHash = UiNode.Ops.setCompositeKeyHash
            // The key hash is written only when composer.inserting is true or the stored value differs
            // from compoundKey.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                composer.updateRememberedValue(compoundKey); composer.apply(compoundKey, setCompositeKeyHash)
            }
            val setModifier = UiNode.Ops.setModifier
            Updater.a(composer, modifier, setModifier)
            // Only the innerPadding bits (0xe) are passed on to content.
            content.invoke(innerPadding, composer, changed and 0xe)
            if (header != null) {
                // Each branch passes its own constant to composer.L and ends with composer.endReplaceGroup(), so
                // start and end stay balanced whichever branch runs.
                composer.startReplaceGroup(-1446518728)
                // Full-width box inset by the inner padding, drawn over the content.
                val headerModifier = PaddingKt.f(
                    SizeKt.e(Modifier.Companion, 1.0f),
                    innerPadding
                )
                val headerMeasurePolicy = BoxKt.e(contentAlignment, false)
                val headerCompoundKey = composer.compoundKeyHash
                val headerLocalMap = composer.currentCompositionLocalMap
                val headerNodeModifier = materializeModifier(composer, headerModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.a(composer, headerMeasurePolicy, setMeasurePolicy)
                Updater.a(composer, headerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerCompoundKey) {
                    composer.updateRememberedValue(headerCompoundKey); composer.apply(headerCompoundKey, setCompositeKeyHash)
                }
                Updater.a(composer, headerNodeModifier, setModifier)
                header.invoke(composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1446289049)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
}
