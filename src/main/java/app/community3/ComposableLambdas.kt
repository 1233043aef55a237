package app.community3

import a3.m2_2
import geometry.h0_2
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.runtime.j_2
import app.di.DrawableRes
import app.di.StringResIds
import f2.f9_2
import f2.j1_2
import f4.d0_2
import m1.b1_2
import o2.b_2

object ComposableLambdas {
    /**
     * Each lambda gets a distinct fixed key as b_2's first argument.
     */
    val ToolbarTitle = b_2(-1249492817, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Looked up through the composer each time the body runs, so resource changes show on
            // recomposition.
            val title = x3.f_2.b(composer, StringResIds.my_listings)
            val fontSize = o4.u_2.b(20)
            val fontWeight = d0_2.k
            val style = h0_2.d
            val lineHeight = o4.u_2.b(28)
            f9_2.b(
                title, null, m2_2.b, fontSize, null, fontWeight, 0L, null, l4.f_2(3), lineHeight, 0, false, 0, 0,
                style, composer, 200064, 1572870, 63954
            )
        }
    }, false)

    val BackIcon = b_2(-672297104, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            b1_2.a(
                x3.d_2.a(composer, DrawableRes.ic_topbar_system_chevron_left),
                x3.f_2.b(composer, StringResIds.back),
                null, null, null, 0f, null, composer, 0, 124
            )
        }
    }, false)

    val CreateButton = b_2(209020369, { _: b2_2, composer: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val icon = x3.d_2.a(composer, DrawableRes.ic_topbar_system_add)
            val description = x3.f_2.b(composer, StringResIds.create_a_new_post)
            // The same value goes to both e2_2.r and e2_2.g, so one edit resizes both.
            val size = 22f
            b1_2.a(
                icon, description, e2_2.g(e2_2.r(androidx.compose.ui.d_2.a_2.a, size), size),
                null, null, 0f, null, composer, 384, 120
            )
        }
    }, false)

    val Loading = b_2(1107145983, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            j1_2.a(null, 0f, m2_2.i, composer, 384, 3)
        }
    }, false)

    val EmptyState = b_2(360038284, { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Delegates to the top-level EmptyState with no changed flags set.
            app.community3.EmptyState(composer, 0)
        }
    }, false)
}
