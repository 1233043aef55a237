/*
 * Adds one list item, as large as the list's viewport, that stacks an access header, a company
 * card, a shortcut list and a QR section in a padded column over a surface background and a tinted
 * backdrop. The card and the backdrop share the dimensions state. After each layout the card
 * writes its window bounds into it, and the backdrop reads the top edge to size itself, so a move
 * of the card recomposes the item and shifts the backdrop's lower edge. Most other parameters pass
 * straight through to the child composables.
 */
package profile.ui

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay
import theme.BrandColors

/**
 * Returns the result of item, so the caller gets one list entry; dimensions has to be the same
 * state object across recompositions for the backdrop to follow the card.
 */
internal fun LazyListScope.AccessHeaderItem(
    contentPadding: PaddingValues,
    dimensions: MutableState<Rect>,
    headerDisplay: AccessScreenHeaderDisplay,
    displaySubtitle: String,
    displayContextLabel: String,
    isEditMode: Boolean,
    isCompactLayout: Boolean,
    onEditNamecardButtonClick: () -> Unit,
    onShareNamecardButtonClick: () -> Unit,
    editNamecardHeadline: String,
    editNamecardBody: String,
    editNamecardPrimaryActionLabel: String,
    editNamecardActionsEnabled: Boolean?,
    onEditNamecard: () -> Unit,
    onShareNamecard: () -> Unit,
    listItemsState: List<ShortcutUiState>,
    onListItemClick: (ShortcutUiState) -> Unit,
    qrCodePainter: Painter,
    qrCodeContentDescription: String,
    isContentLoading: Boolean,
    onQrCodeContentClick: () -> Unit
) = item {
    // fillParentMaxSize makes this item as large as the list's viewport, which gives the column a
    // bounded height for its weighted spacers.
    Box(
        modifier = Modifier
            .background(
                color = BrandColors.Surface,
                shape = RectangleShape
            )
            .padding(contentPadding)
            .fillParentMaxSize()
    ) {
        // Backdrop reaching down to the company card's top edge (converted from px to dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((dimensions.value.top / Resources.getSystem().displayMetrics.density + 24).dp)
                .background(
                    color = BrandColors.HabitFabBg,
                    shape = RectangleShape
                )
        )

        Column(modifier = Modifier.padding(12.dp)) {
            // The header is never read-only here, and its QR action calls the share-namecard
            // callback, not onQrCodeContentClick.
            AccessScreenHeader(
                headerDisplay = headerDisplay,
                isReadOnly = false,
                title = displaySubtitle,
                subtitle = displayContextLabel,
                isEditMode = isEditMode,
                isCompactLayout = isCompactLayout,
                modifier = Modifier,
                onEditClick = onEditNamecardButtonClick,
                onQrClick = onShareNamecardButtonClick
            )

            Spacer(modifier = Modifier.height(12.dp))

            CompanyCard(
                headline = editNamecardHeadline,
                displaySubtitle = displayContextLabel,
                body = editNamecardBody,
                primaryActionLabel = editNamecardPrimaryActionLabel,
                isActionsEnabled = editNamecardActionsEnabled,
                modifier = Modifier
                    .onGloballyPositioned {
                        // Stores the card's bounds in window pixels. The backdrop divides top by
                        // the system density and adds 24, so top = 600 px at density 3.0 gives a
                        // 224 dp backdrop. Until this callback first runs, the backdrop uses the
                        // state's initial value.
                        dimensions.value = it.boundsInWindow()
                    },
                secondaryActionLabel = null,
                onPrimaryClick = onEditNamecard,
                onSecondaryClick = onShareNamecard
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The list is read-only whenever the layout is not compact.
            shortcutList(
                items = listItemsState,
                isReadOnly = !isCompactLayout,
                contentMap = null,
                onItemSelected = onListItemClick
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This 0.75 weight and the weight of 1 below split the column's leftover height around
            // the QR section: 70 dp left over gives 30 dp above it and 40 dp below.
            Spacer(modifier = Modifier.weight(0.75f))

            QrCodeSection(
                qrCodePainter,
                qrCodeContentDescription,
                isCompactLayout,
                isContentLoading,
                Modifier.fillMaxWidth(),
                onQrCodeContentClick
            )

            Spacer(modifier = Modifier.weight(1f))

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
