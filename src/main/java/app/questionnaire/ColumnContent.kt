/*
 * Composes one layout node that holds the caller's content. It first builds a modifier chain from
 * fixed sizes, the click handler and padding, with a measure policy taken from center alignment.
 * It then creates or reuses the node and sets its measure policy, composition locals, key hash and
 * modifier, in that order. Only after that is content composed inside the node.
 */
package app.questionnaire

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class ColumnContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 only when the caller reports no change. Together
        // with skipping, this skips the whole group and keeps the existing node as it is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 48 goes to SizeKt.r, 64 to SizeKt.g, onClick is attached next, and 8 goes to the outer
            // PaddingKt.g. Each call wraps the previous one, so the order matters.
            val size = 48f
            val modifier = PaddingKt.g(
                ClickableKt.c(
                    SizeKt.g(SizeKt.r(Modifier.Companion, size), 64),
                    false,
                    null,
                    onClick,
                    7
                ),
                8
            )
            val measurePolicy = BoxKt.e(Alignment.Companion.Center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A missing applier is fatal: invalidApplier runs and a NullPointerException is thrown
            // before any node is started.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // emit the layout node and update its properties
            composer.startReusableNode()
            // On first composition a new node is built from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so recompositions with an unchanged key do no work here.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.SetModifier)
            // content runs between startReusableNode and endNode, so the nodes it emits become
            // children of this node.
            content(composer, 0)
            composer.endNode()
        }
    }
}
