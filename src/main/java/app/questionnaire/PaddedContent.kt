package app.questionnaire

import alignment.Alignments
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import composable.ComposableBlock
import node.UiNode

/**
 * The content box is always emitted. The header box is added only when header is non-null, and it
 * comes after content.
 */
class PaddedContent(
    private val header: ((j_2, Int) -> Unit)?,
    private val content: ComposableBlock,
) : Function3<r1_2, j_2, Int, Unit> {
    override fun invoke(innerPadding: r1_2, composer: j_2, changed: Int) {
        var changed = changed
        // Change bits for innerPadding are filled in only when the caller left them unset: 0x4
        // when composer.K reports a change, otherwise 0x2.
        if (changed and 0x6 == 0) {
            changed =
                changed or if (composer.K(innerPadding)) {
                    0x4
                } else {
                    0x2
                }
        }
        // The whole body is skipped only when the masked flags equal 0x12 and composer.h() is
        // true; otherwise every node below is emitted again.
        if (changed and 0x13 == 0x12 && composer.h()) {
            composer.D()
        } else {
            // Full-size box node that hosts the content.
            val fill = e2_2.c
            val contentAlignment = Alignments.Defaults.topStart
            val measurePolicy = androidx.compose.foundation.layout.j_2.e(contentAlignment, false)
            val compoundKey = composer.G()
            val localMap = composer.m()
            val modifier = androidx.compose.ui.c_2.c(composer, fill)
            val nodeFactory = UiNode.Ops.nodeFactory
            if (composer.i() == null) {
                h_2.b()
            }
            // Each composer.B() pairs with a composer.q(). The header's pair closes after header,
            // and the outer pair closes at the end, so moving a call across them changes which box
            // it sits in.
            composer.B()
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
            a4_2.a(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Ops.setLocalMap
            a4_2.a(composer, localMap, setLocalMap)
            val setCompositeKeyHash = UiNode.Ops.setCompositeKeyHash
            // The key hash is written only when composer.e() is true or the stored value differs
            // from compoundKey.
            if (composer.e() || composer.w() != compoundKey) {
                com.google.android.gms.internal.location.a_2.b(compoundKey, composer, compoundKey, setCompositeKeyHash)
            }
            val setModifier = UiNode.Ops.setModifier
            a4_2.a(composer, modifier, setModifier)
            // Only the innerPadding bits (0xe) are passed on to content.
            content.invoke(innerPadding, composer, changed and 0xe)
            if (header != null) {
                // Each branch passes its own constant to composer.L and ends with composer.F(), so
                // start and end stay balanced whichever branch runs.
                composer.L(-1446518728)
                // Full-width box inset by the inner padding, drawn over the content.
                val headerModifier = p1_2.f(
                    e2_2.e(androidx.compose.ui.d_2.a_2.a, 1.0f),
                    innerPadding
                )
                val headerMeasurePolicy = androidx.compose.foundation.layout.j_2.e(contentAlignment, false)
                val headerCompoundKey = composer.G()
                val headerLocalMap = composer.m()
                val headerNodeModifier = androidx.compose.ui.c_2.c(composer, headerModifier)
                if (composer.i() == null) {
                    h_2.b()
                }
                composer.B()
                if (composer.e()) {
                    composer.C(nodeFactory)
                } else {
                    composer.n()
                }
                a4_2.a(composer, headerMeasurePolicy, setMeasurePolicy)
                a4_2.a(composer, headerLocalMap, setLocalMap)
                if (composer.e() || composer.w() != headerCompoundKey) {
                    com.google.android.gms.internal.location.a_2.b(
                        headerCompoundKey,
                        composer,
                        headerCompoundKey,
                        setCompositeKeyHash
                    )
                }
                a4_2.a(composer, headerNodeModifier, setModifier)
                header.invoke(composer, 0)
                composer.q()
                composer.F()
            } else {
                composer.L(-1446289049)
                composer.F()
            }
            composer.q()
        }
    }
}
