/*
 * Renders one marketplace post as a clickable row: a cropped 80dp thumbnail loaded with Coil on
 * the left, then a column of title, price and an optional status line.
 */
package app.community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.session.CurrencyFormatter
import coil.compose.AsyncImage
import com.jalletia.one.community.model.PostDetails
import res.StringResIds

/**
 * One marketplace post in a list: its first photo (or the placeholder), title, price (free for
 * giving-away and trading posts) and status. A tap passes the post to [onItemClick].
 */
@Composable
fun PostCard(
    currentUserId: Long,
    currencyCode: String,
    currencySymbol: String,
    post: PostDetails,
    placeholder: Painter,
    onItemClick: (PostDetails) -> Unit,
) {
    // Giving-away and trading posts always read as free. Any other post's price string is parsed
    // as a float and formatted with the currency code and symbol, e.g. "12.5" goes to
    // CurrencyFormatter; a null or unparseable price leaves the line empty.
    val price = if (post.postCategory == "GIVING_AWAY" || post.postCategory == "TRADING") stringResource(StringResIds.free)
        else post.price?.toFloatOrNull()?.let { CurrencyFormatter.formatCurrency(currencyCode, currencySymbol, it) }.orEmpty()
    // The whole row, image included, takes the tap and hands back the same post object.
    Row(Modifier.fillMaxWidth().clickable { onItemClick(post) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Only the first image file is shown. The same painter serves as placeholder and error
        // image, so the placeholder also shows for a post without photos or a failed load.
        AsyncImage(
            model = post.imageFiles?.firstOrNull()?.fullPath,
            contentDescription = post.title,
            placeholder = placeholder,
            error = placeholder,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(80.dp),
        )
        Column(Modifier.padding(start = 12.dp)) {
            Text(post.title.orEmpty(), fontWeight = FontWeight.SemiBold)
            Text(price)
            // The status line appears only when the post has a status label.
            post.statusLabel?.let { Text(it) }
        }
    }
}
