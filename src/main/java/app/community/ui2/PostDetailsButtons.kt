/*
 * Holds the fixed content for the post details buttons: a bold black view-post label, a 32dp close
 * icon, and report, edit, delete and chat content. Each value is a composable lambda that draws
 * only visuals with localized text or content descriptions, and none of them handles clicks.
 */
package app.community.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.DrawableRes
import res.StringResIds

internal object PostDetailsButtons {

    /**
     * It has no modifier, so the label is only as wide as its text.
     */
    val viewPostButton: @Composable () -> Unit = {
        Text(
            text = stringResource(StringResIds.view_post),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            style = TextStyle.Default
        )
    }

    /**
     * The icon has no visible text, so the content description carries the localized close wording
     * for screen readers.
     */
    val closeButton: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableRes.ic_system_close_2),
            contentDescription = stringResource(StringResIds.close),
            modifier = Modifier.width(32.dp).height(32.dp)
        )
    }
    /**
     * The RowScope receiver means this lambda can only be invoked with a row scope. It sets no
     * size modifier, so the icon keeps the drawable's own size.
     */
    val reportButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(DrawableRes.report),
            contentDescription = stringResource(StringResIds.report_post)
        )
    }

    /**
     * The edit icon is fixed at 20dp square, slightly smaller than the 22dp delete icon.
     */
    val editButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(DrawableRes.edit_small),
            contentDescription = stringResource(StringResIds.edit),
            modifier = Modifier.width(20.dp).height(20.dp)
        )
    }

    val deleteButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(DrawableRes.trashcan),
            contentDescription = stringResource(StringResIds.delete),
            modifier = Modifier.width(22.dp).height(22.dp)
        )
    }

    /**
     * Like MarkSoldButton, it uses white, centred 14sp text with a 20sp line height that fills the
     * row width, so both action labels look alike.
     */
    val chatButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.chat),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = TextStyle.Default
        )
    }
}
