/*
 * Renders a retail store as a lazy-list item: a banner image with a close icon laid over its
 * top-left corner, followed by a rating card. The card shows the rating only once the review count
 * reaches the store's threshold. It shows a busy message with the peak wait only when the store is
 * flagged busy. The card's view-reviews action is wired straight to onStoreSelected.
 */
package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.AppColors
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.community.ui3.RatingCard
import app.session.TextUtils2
import app.ui3.ImageWidgets
import app.di.DrawableRes as DrawableResIds
import res.StringResIds
import resources2.IconResources
import resources2.StringResources
import androidx.compose.foundation.Image

class RetailStoreItem(
    private val store: OpcRetailStore,
    private val onStoreSelected: (Long) -> Unit,
    private val onCloseClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Box stacks its children, so the close icon is drawn on top of the banner.
        Box(contentAlignment = Alignment.TopStart) {
            // Aspect ratio 1.95 sets the height to the width divided by 1.95; for example, 390dp
            // wide gives 200dp tall.
            ImageWidgets.drawImageWithPlaceholder(
                imageUrl = store.bannerUrl,
                modifier = Modifier.aspectRatio(1.95f).fillMaxWidth(),
            )
            // Because clickable comes after padding, only the icon itself reacts to taps, not its
            // 12dp offset.
            Image(
                painter = IconResources.painterResource(DrawableResIds.close_big),
                contentDescription = null,
                modifier = Modifier.padding(top = 12.dp, start = 12.dp).clickable { onCloseClick() },
            )
        }
        // The rating is shown only once the store has enough reviews.
        val minReview = store.minReviewCountForDisplay ?: 0
        // A null threshold or count falls back to 0, so with no threshold any rated store shows
        // its rating. With threshold 5, three reviews hide it and five show it.
        val isVisible = store.rating != null && (store.reviewCount ?: 0) >= minReview
        // isBusy is nullable, so only an explicit true produces the busy message.
        RatingCard(
            restaurantId = store.id,
            name = store.name.orEmpty(),
            rating = if (isVisible) store.rating else null,
            busyMessage = if (store.isBusy == true)
                StringResources.stringResource(StringResIds.store_busy_message, TextUtils2.orDash(store.peakWaitDuration)) else null,
            modifier = Modifier.background(AppColors.surface, RectangleShape).padding(16.dp),
            onViewReviews = onStoreSelected,
        )
    }
}
