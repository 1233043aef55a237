/*
 * Lays out the dialog body as a column: a looping, centered pager with a dot indicator, or a
 * single framed image, with a close button below either one. Going by the code, closeButton is the
 * popup list, onLearnMoreClick is the pager state, onPopupClicked is the close callback, onDismiss
 * is the shared horizontal offset and popupState is the per-popup click callback.
 */
package app.popup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import app.ui3.PageCountPagerState
import com.jalletia.one.R
import com.jalletia.one.popup.model.PopupInfo
import app.image.ImageContentWithOptions
import theme.PopupFrameColor

@Composable
internal fun PopupListContent(
    closeButton: List<PopupInfo>,
    density: Density,
    onLearnMoreClick: PageCountPagerState,
    onPopupClicked: () -> Unit,
    onDismiss: MutableState<Dp>,
    popupState: (PopupInfo) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Two or more popups get the pager. onGloballyPositioned stores half of the width left
        // beside a 280dp page, and that value is used as both padding and spacing. A 360dp-wide
        // pager gives 40dp, so the page spans 40 to 320dp and the next page starts at 360dp, just
        // off screen. The padding is clamped at zero when the container is narrower than the page.
        if (closeButton.size > 1) {
            // The pager loops over a large virtual range; each virtual page shows the popup at
            // its index modulo the number of popups.
            HorizontalPager(
                state = onLearnMoreClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(ResourceStatusHandler(0, density, onDismiss)),
                contentPadding = PaddingValues(horizontal = onDismiss.value.coerceAtLeast(0.dp)),
                pageSize = PageSize.Fixed(PopupDialog.popupSize.width),
                pageSpacing = onDismiss.value,
            ) { page ->
                PopupPageContent(closeButton, popupState, page % closeButton.size)
            }
            // Shares the pager state, so the indicator follows the current page: a wide dot for
            // the current popup, round dots for the others.
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Selection maps the virtual current page back to a popup. With 3 popups, page 302
                // selects index 2, which is drawn 24dp wide, so CircleShape turns it into a pill.
                closeButton.indices.forEach { index ->
                    val selected = onLearnMoreClick.currentPage % closeButton.size == index
                    Box(Modifier.size(if (selected) 24.dp else 12.dp, 12.dp).clip(CircleShape).background(PopupFrameColor))
                }
            }
        } else {
            // This branch handles exactly one popup. first() would throw on an empty list, but
            // PopupDialog returns before composing when the list is empty.
            val info = closeButton.first()
            // Unlike the pager pages, the frame, clip and fixed size sit on this Box, and the
            // image only fills its width inside it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(1.dp, PopupFrameColor, RoundedCornerShape(5.dp))
                    .background(PopupFrameColor)
                    .size(PopupDialog.popupSize),
                contentAlignment = Alignment.Center
            ) {
                val path = info.image?.fullPath
                val placeholder = painterResource(R.drawable.image_placeholder_big)
                // The placeholder is shown while the image loads, and a click on the image reports
                // this popup through the click callback.
                ImageContentWithOptions(
                    model = path,
                    key = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { popupState(info) },
                    loadingPainter = placeholder,
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The close button appears in both branches; clicking it calls the close callback, which
        // PopupDialog wires to onClose.
        IconButton(
            onClick = onPopupClicked,
            modifier = Modifier.padding(top = 12.dp),
            content = PopupComposables.closeButtonContent
        )
    }
}
