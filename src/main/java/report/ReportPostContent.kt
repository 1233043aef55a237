package report

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import res.StringResIds

/**
 * Fixed pieces of the report screen.
 */
object ReportPostContent {

    // ─── Title ──────────────────────────────────────────────────────────────────

    val titleContent: @Composable () -> Unit = {
        // The title and the submit label pass the same style, TextStyle.Default. The title also
        // passes 20 and 28 through .sp, and the submit label passes 14 and 20.
        Text(
            stringResource(StringResIds.report_post),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            style = TextStyle.Default,
        )
    }

    // ─── Back icon ──────────────────────────────────────────────────────────────

    val backIconContent: @Composable () -> Unit = {
        Image(
            painterResource(DrawableRes.ic_topbar_system_chevron_left),
            stringResource(StringResIds.back),
        )
    }

    // ─── Reason field label ─────────────────────────────────────────────────────

    val reasonFieldContent: @Composable () -> Unit = {
        // Only the bottom padding is 8. The label uses the screen's textStyle, not
        // TextStyle.Default.
        Text(
            stringResource(StringResIds.reason_for_report),
            Modifier.padding(bottom = 8.dp),
            style = textStyle,
        )
    }

    // ─── Selector text ──────────────────────────────────────────────────────────

    val selectTextContent: @Composable () -> Unit = {
        // The selector text is the only entry that passes no style and no modifier, so every
        // optional argument is left at its default.
        Text(stringResource(StringResIds.select))
    }

    // ─── Submit button label ────────────────────────────────────────────────────

    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(StringResIds.submit_report),
            Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = TextStyle.Default,
        )
    }
}
