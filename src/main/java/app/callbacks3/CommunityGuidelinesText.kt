/*
 * Draws a one-line guidelines prompt made of two string resources, with the second part
 * underlined. The text is dimmed when centreInfo is null.
 */
package app.callbacks3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import res.StringResIds
import com.jalletia.one.common.model.OfficeCentreInfo

class CommunityGuidelinesText(private val centreInfo: OfficeCentreInfo?) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The two strings are joined with one space, and the underline style covers only the
        // second string.
        val content = buildAnnotatedString {
            append(stringResource(StringResIds.read_community_guidelines_01))
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) { append(
                stringResource(StringResIds.read_community_guidelines_02)) }
        }

        // When centreInfo is non-null the text is plain black; when it is null the text is black
        // at 0.38 alpha.
        Text(content, color = centreInfo?.let { Color.Black } ?: Color.Black.copy(alpha = 0.38f), fontSize = 14.sp, lineHeight = 20.sp, style = TextStyle.Default)
    }
}
