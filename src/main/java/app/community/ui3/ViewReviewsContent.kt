/*
 * Supplies a row-scoped button body holding the localized view-reviews label in the palette's
 * secondary color.
 */
package app.community.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import res.R.string as SR
import app.theme.ColorPalette

internal val viewReviewsContent: @Composable RowScope.() -> Unit = @Composable {
    // maxLines 1 keeps the button one line high. Longer translations are clipped without an
    // ellipsis.
    Text(
        text = stringResource(SR.view_reviews),
        color = ColorPalette.Secondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.W300,
        lineHeight = 16.sp,
        maxLines = 1,
        style = TextStyle.Default
    )
}
