package app.questionnaire

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.d_2

class ColumnContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val content: (j_2, Int) -> Unit
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // 48 goes to e2_2.r, 64 to e2_2.g, onClick is attached next, and 8 goes to the outer
            // p1_2.g. Each call wraps the previous one, so the order matters.
            val size = 48f
            val modifier = p1_2.g(
                androidx.compose.foundation.c_2.c(
                    e2_2.g(e2_2.r(d_2.a_2.a, size), 64),
                    false,
                    null,
                    onClick,
                    7
                ),
                8
            )
            val measurePolicy = androidx.compose.foundation.layout.j_2.e(t2.b_2.a_2.e, false)
            val keyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = s3.e_2.a_2.b_4
            // A null i() ends here with NullPointerException before any node is emitted.
            if (composer.i() == null) {
                androidx.compose.runtime.h_2.b()
                throw NullPointerException()
            }
            // emit the layout node and update its properties
            composer.B()
            // e() chooses between making a node from nodeFactory and calling n(). The property
            // setters below run in both cases.
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            a4_2.a(composer, measurePolicy, s3.e_2.a_2.f)
            a4_2.a(composer, localMap, s3.e_2.a_2.e_4)
            val setKeyHash = s3.e_2.a_2.g
            // The key hash is written only for a new node or when w() differs from keyHash.
            if (composer.e() || composer.w() != keyHash) {
                com.google.android.gms.internal.location.a_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            a4_2.a(composer, materializedModifier, s3.e_2.a_2.d_4)
            // content runs with changed 0, after every property is set and before q().
            content(composer, 0)
            composer.q()
        }
    }
}
