package report

import a3.m2_2
import geometry.h0_2
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import f2.f9_2
import f4.d0_2
import m1.b1_2
import o4.u_2
import app.di.DrawableRes
import res.StringResIds

/**
 * Fixed pieces of the report screen. Each entry takes its else branch unless the low two bits of
 * changed equal 2 and composer.h() is true; the submit label checks different bits.
 */
object ReportPostContent {

    // ─── Title ──────────────────────────────────────────────────────────────────

    val titleContent = o2.b_2(-1580312796, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            // The title and the submit label pass the same style, h0_2.d. The title also passes 20
            // and 28 through u_2.b, and the submit label passes 14 and 20.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.report_post),
                null,
                m2_2.b, u_2.b(20),
                null,
                d0_2.k, 0L,
                null,
                l4.f_2(3), u_2.b(28),
                0, false, 0, 0,
                h0_2.d,
                composer, 200064, 1572870, 63954,
            )
        }
    }, false)

    // ─── Back icon ──────────────────────────────────────────────────────────────

    val backIconContent = o2.b_2(1677644099, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            b1_2.a(
                x3.d_2.a(composer, DrawableRes.ic_topbar_system_chevron_left),
                x3.f_2.b(composer, StringResIds.back),
                null, null, null, 0.0f, null,
                composer, 0, 124,
            )
        }
    }, false)

    // ─── Reason field label ─────────────────────────────────────────────────────

    val reasonFieldContent = o2.b_2(1900365020, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            // In the padding call only the fourth value is 8 and the others are 0. The label uses
            // reportReasonLabelStyle, not h0_2.d.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.reason_for_report),
                p1_2.k(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                0L, 0L,
                null,
                null, 0L,
                null,
                null, 0L,
                0, false, 0, 0,
                reportReasonLabelStyle,
                composer, 48, 1572864, 65532,
            )
        }
    }, false)

    // ─── Selector text ──────────────────────────────────────────────────────────

    val selectTextContent = o2.b_2(1931890510, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            // The selector text is the only entry that passes no style and no modifier, so every
            // optional argument is left at its default.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.select),
                null,
                0L, 0L,
                null,
                null, 0L,
                null,
                null, 0L,
                0, false, 0, 0,
                null,
                composer, 0, 0, 131070,
            )
        }
    }, false)

    // ─── Submit button label ────────────────────────────────────────────────────

    val submitButtonContent = o2.b_2(-953118546, { _: b2_2, composer: Composer, changed: Int ->
        if (changed and 0x11 == 16 && composer.h()) {
            composer.D()
        } else {
            // This lambda also receives a b2_2 argument that it never reads. So its check uses
            // mask 0x11 and value 16 instead of 3 and 2.
            f9_2.b(
                x3.f_2.b(composer, StringResIds.submit_report),
                e2_2.e(Modifier, 1.0f),
                0L, u_2.b(14),
                null,
                null, 0L,
                null,
                l4.f_2(3), u_2.b(20),
                0, false, 0, 0,
                h0_2.d,
                composer, 3120, 1572870, 63988,
            )
        }
    }, false)
}
