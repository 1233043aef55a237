/*
 * Renders a one-line header row in a lazy list: a 24dp clickable card on the left that calls
 * onClick, then the name of the item's retail store filling the remaining width.
 */
package app.community.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors
import com.jalletia.one.community.model.domain.OpcItem
import app.text.FontWeights as TextWeights
import app.session.TextUtils2
import androidx.compose.material3.Text as AppText
import app.ui3.ClickableCard

class ItemSummaryRow(
    private val onClick: () -> Unit,
    private val item: OpcItem,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The card has no content padding, so the content from
            // ContentLambdasKt.triggerErrorTypeLambda uses the full 24dp width.
            ClickableCard(
                onClick = onClick,
                modifier = Modifier.width(24.dp),
                contentPadding = PaddingValues(0.dp),
                content = ContentLambdasKt.triggerErrorTypeLambda,
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the name whatever width is left after the fixed card and spacers,
            // and a long name is cut to one ellipsized line. retailStore may be null, so its name
            // goes through TextUtils2.orDash.
            AppText(
                text = TextUtils2.orDash(item.retailStore?.name),
                modifier = Modifier.weight(1f),
                color = AppColors.primaryText,
                fontSize = 20.sp,
                fontWeight = TextWeights.title,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Reserves 24dp on the right, the same as the card's width on the left.
            Spacer(modifier = Modifier.width(24.dp))
        }
    }
}
