package report

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Fixed pieces of the report screen. Each entry takes its else branch unless the low two bits of
 * changed equal 2 and composer.skipping is true; the submit label checks different bits.
 */
object ReportPostContent {

    // ─── Title ──────────────────────────────────────────────────────────────────

    val titleContent = ComposableLambdaImpl(-1580312796, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title and the submit label pass the same style, TextStyle.d. The title also passes 20
            // and 28 through .sp, and the submit label passes 14 and 20.
            TextKt.b(
                stringResource(composer, StringResIds.report_post),
                null,
                Color.Black, 20.sp,
                null,
                FontWeight.k, 0L,
                null,
                TextAlign(3), 28.sp,
                0, false, 0, 0,
                TextStyle.d,
                composer, 200064, 1572870, 63954,
            )
        }
    }, false)

    // ─── Back icon ──────────────────────────────────────────────────────────────

    val backIconContent = ComposableLambdaImpl(1677644099, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImageKt.a(
                painterResource(composer, DrawableRes.ic_topbar_system_chevron_left),
                stringResource(composer, StringResIds.back),
                null, null, null, 0.0f, null,
                composer, 0, 124,
            )
        }
    }, false)

    // ─── Reason field label ─────────────────────────────────────────────────────

    val reasonFieldContent = ComposableLambdaImpl(1900365020, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // In the padding call only the fourth value is 8 and the others are 0. The label uses
            // reportReasonLabelStyle, not TextStyle.d.
            TextKt.b(
                stringResource(composer, StringResIds.reason_for_report),
                PaddingKt.k(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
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

    val selectTextContent = ComposableLambdaImpl(1931890510, { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The selector text is the only entry that passes no style and no modifier, so every
            // optional argument is left at its default.
            TextKt.b(
                stringResource(composer, StringResIds.select),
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

    val submitButtonContent = ComposableLambdaImpl(-953118546, { _: RowScope, composer: Composer, changed: Int ->
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This lambda also receives a RowScope argument that it never reads. So its check uses
            // mask 0x11 and value 16 instead of 3 and 2.
            TextKt.b(
                stringResource(composer, StringResIds.submit_report),
                SizeKt.e(Modifier, 1.0f),
                0L, 14.sp,
                null,
                null, 0L,
                null,
                TextAlign(3), 20.sp,
                0, false, 0, 0,
                TextStyle.d,
                composer, 3120, 1572870, 63988,
            )
        }
    }, false)
}
