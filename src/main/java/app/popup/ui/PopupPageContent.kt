/*
 * Draws one pager page: the popup at the given index, as a framed, rounded, fixed-size image
 * centered in a full-width box. Going by the code, onItemClick is the popup list, and
 * currentPageIndex is called with the popup when its image is clicked.
 */
package app.popup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.popup.model.PopupInfo
import app.image.ImageContentWithOptions
import theme.PopupFrameColor

@Composable
fun PopupPageContent(
    onItemClick: List<PopupInfo>,
    currentPageIndex: (PopupInfo) -> Unit,
    page: Int
) {
    // page must be a valid index into the list. PopupListContent passes the virtual page modulo
    // the list size, so with 3 popups, page 301 reads index 1.
    val popupInfo = onItemClick[page]
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val path = popupInfo.image?.fullPath
        val placeholder = painterResource(R.drawable.image_placeholder_big)
        // Size is set before clickable, so the click area is the whole 280 by 494.4 dp frame.
        ImageContentWithOptions(
            model = path,
            key = null,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .border(1.dp, PopupFrameColor, RoundedCornerShape(5.dp))
                .background(PopupFrameColor)
                .size(PopupDialog.popupSize)
                .clickable { currentPageIndex(popupInfo) },
            loadingPainter = placeholder,
            contentScale = ContentScale.Crop
        )
    }
}
