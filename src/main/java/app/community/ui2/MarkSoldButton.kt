/*
 * Renders the label for a post's sold action as centred white 14sp text that fills the row width,
 * switching the wording on the post's category.
 */
package app.community.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import res.StringResIds
import com.jalletia.one.community.model.PostDetails

class MarkSoldButton(private val postDetails: PostDetails) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text =
                if (postDetails.postCategory == "LOOKING_FOR")
                    stringResource(StringResIds.mark_as_fulfilled)
                else
                    stringResource(StringResIds.mark_as_sold),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = TextStyle.Default
        )
    }
}
