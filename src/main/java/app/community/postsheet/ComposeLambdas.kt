package app.community.postsheet

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.h_2
import app.questionnaire.Dimens
import f2.f9_2
import m1.b1_2
import o4.u_2
import res.R
import x3.f_2

object ComposeLambdas {
    @JvmField
    val placeholderLambda = o2.b_2(171303307, PlaceholderLambda, false)
    @JvmField
    val closeIconLambda = o2.b_2(-406675426, CloseIconLambda, false)
    @JvmField
    val createPostButtonLambda = o2.b_2(-214106539, CreatePostButtonLambda, false)
    @JvmField
    val viewListingsButtonLambda = o2.b_2(926546828, ViewListingsButtonLambda, false)

    /**
     * Emits nothing; for changed = 2 with it.h() true it calls it.D(), and for any other mask,
     * e.g. 3, it does nothing.
     */
    object PlaceholderLambda : (Composer, Int) -> Unit {
        override fun invoke(it: Composer, changed: Int) {
            // Nothing to emit; only skip the group when the composer allows it
            if ((changed and 3) == 2 && it.h()) {
                it.D()
            }
        }
    }

    object CloseIconLambda : (b2_2, Composer, Int) -> Unit {

        override fun invoke(rowScope: b2_2, composer: Composer, intValue: Int) {
            // Masks bits 0 and 4 (17): intValue 16 with it.h() true takes the it.D() branch, while
            // 17 or 0 always emits.
            if (intValue and 17 != 16 || !composer.h()) {
                b1_2.a(
                    x3.d_2.a(
                        composer,
                        R.drawable.ic_system_close,
                    ),
                    f_2.b(composer, R.string.close),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    0,
                    124
                )
            } else {
                composer.D()
            }
        }
    }

    object CreatePostButtonLambda : (b2_2, Composer, Int) -> Unit {
        override fun invoke(rowScope: b2_2, it: Composer, intValue: Int) {
            if (intValue and 17 != 16 || !it.h()) {
                val horizontalArrangement = androidx.compose.foundation.layout.c_2.c
                val alignment = t2.b_2.a_2.n
                val measurePolicy = t_2.a(
                    horizontalArrangement,
                    alignment,
                    it,
                    48
                )
                // Read before the node step and compared with it.w() below to decide whether the
                // key hash is rewritten.
                val hash = it.G()
                val localMap = it.m()
                // The same empty modifier feeds both the row modifier and the spacer width.
                val emptyModifier = androidx.compose.ui.d_2.a_2.a
                val modifier = androidx.compose.ui.c_2.c(
                    it,
                    emptyModifier
                )
                val nodeFactory = s3.e_2.a_2.b_4
                if (it.i() == null) {
                    h_2.b()
                }
                // Emits the row node that holds the icon, a spacer and the label
                it.B()
                if (it.e()) {
                    it.C(nodeFactory)
                } else {
                    it.n()
                }
                // These setters run on both it.e() branches, in this order: measure policy,
                // locals, key hash, modifier.
                a4_2.a(it, measurePolicy, s3.e_2.a_2.f)
                a4_2.a(it, localMap, s3.e_2.a_2.e_4)
                val setKeyHash = s3.e_2.a_2.g
                // The hash is written only when it.e() holds or it.w() differs from it, so an
                // unchanged hash costs no write.
                if (it.e() || it.w() != hash) {
                    com.google.android.gms.internal.location.a_2.b(
                        hash,
                        it,
                        hash,
                        setKeyHash
                    )
                }
                a4_2.a(it, modifier, s3.e_2.a_2.d_4)
                // The icon description repeats the label string, so both read the same text.
                b1_2.a(
                    x3.d_2.a(
                        it,
                        R.drawable.create_new_post,
                    ),
                    f_2.b(it, R.string.create_a_new_post),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    it,
                    0,
                    124
                )
                g2_2.a(
                    it,
                    e2_2.g(emptyModifier, Dimens.iconSpacing)
                )
                val label = f_2.b(it, R.string.create_a_new_post)
                // Line height 24 exceeds font size 14 by 10 units, giving the label extra leading.
                val fontSize = u_2.b(14)
                val style = a4.h0_2.d
                val lineHeight = u_2.b(24)
                f9_2.b(
                    label,
                    null,
                    a3.m2_2.b,
                    fontSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    style,
                    it,
                    3456,
                    1572870,
                    64498
                )
                // Called once for the it.B() above, after the icon, spacer and label are emitted.
                it.q()
            }
            else {
                // In this branch neither it.B() nor it.q() runs, so the two stay paired.
                it.D()
            }
        }
    }

    /**
     * Same layout as CreatePostButtonLambda, differing only in drawable and strings; keep the two
     * in step.
     */
    object ViewListingsButtonLambda : (b2_2, Composer, Int) -> Unit {

        override fun invoke(rowScope: b2_2, it: Composer, intValue: Int) {
            if (intValue and 17 != 16 || !it.h()) {
                val horizontalArrangement = androidx.compose.foundation.layout.c_2.c
                val alignment = t2.b_2.a_2.n
                val measurePolicy = t_2.a(
                    horizontalArrangement,
                    alignment,
                    it,
                    48
                )
                val hash = it.G()
                val localMap = it.m()
                val emptyModifier = androidx.compose.ui.d_2.a_2.a
                val modifier = androidx.compose.ui.c_2.c(
                    it,
                    emptyModifier
                )
                val nodeFactory = s3.e_2.a_2.b_4
                if (it.i() == null) {
                    h_2.b()
                }
                // Emits the row node that holds the icon, a spacer and the label
                it.B()
                if (it.e()) {
                    it.C(nodeFactory)
                } else {
                    it.n()
                }
                a4_2.a(it, measurePolicy, s3.e_2.a_2.f)
                a4_2.a(it, localMap, s3.e_2.a_2.e_4)
                val setKeyHash = s3.e_2.a_2.g
                if (it.e() || it.w() != hash) {
                    com.google.android.gms.internal.location.a_2.b(
                        hash,
                        it,
                        hash,
                        setKeyHash
                    )
                }
                a4_2.a(it, modifier, s3.e_2.a_2.d_4)
                // As above, the icon description repeats the label string.
                b1_2.a(
                    x3.d_2.a(
                        it,
                        R.drawable.view_listings,
                    ),
                    f_2.b(it, R.string.view_listings),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    it,
                    0,
                    124
                )
                g2_2.a(
                    it,
                    e2_2.g(emptyModifier, Dimens.iconSpacing)
                )
                val label = f_2.b(it, R.string.view_listings)
                val fontSize = u_2.b(14)
                val style = a4.h0_2.d
                val lineHeight = u_2.b(24)
                f9_2.b(
                    label,
                    null,
                    a3.m2_2.b,
                    fontSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    style,
                    it,
                    3456,
                    1572870,
                    64498
                )
                it.q()
            }
            else {
                it.D()
            }
        }
    }
}
