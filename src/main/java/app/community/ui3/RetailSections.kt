/*
 * Lays out one section of stores: a bold title followed either by a no-stores message or by a
 * horizontally scrolling row with one StoreItem per store, where each click reports the store id.
 * LoadingPlaceholder stands in while data loads, drawing shimmering blocks with the same 12 dp
 * padding and 226 by 201 dp size as a StoreItem card, so the layout keeps its shape when real
 * cards replace it.
 */
@file:JvmName("RetailSections")

package app.community.ui3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.ColorPalette
import app.ui3.loadingShimmer
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSection
import kotlin.random.Random

private val sampleStore = OpcRetailStore(id = 0L, name = "")

@Composable
fun RetailSection(
    section: OpcSection,
    modifier: Modifier,
    onItemClick: (Long) -> Unit,
) {
    Column(modifier = modifier) {
        // A null name shows as empty text, and a long name wraps to two lines before it
        // ellipsizes.
        Text(
            section.name.orEmpty(),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        val list = section.retailStores
        // A null store list and an empty one both lead to the message instead of an empty row.
        if (list.isNullOrEmpty()) {
            Text(
                stringResource(R.string.there_are_no_stores_at_this_moment),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                color = ColorPalette.Surface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
        } else {
            // The scroll state is remembered, so the position survives recomposition; every store
            // is composed at once because the row is not lazy.
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Each card gets 12 dp padding on all sides, so neighbouring cards sit 24 dp
                // apart.
                list.forEach { store ->
                    StoreItem(
                        modifier = Modifier.padding(12.dp),
                        store = store,
                        onItemClick = onItemClick
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingPlaceholder(
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Loading effect: shimmering spacers sized to mimic the section name and the store cards
        val random: Random = Random.Default
        // nextFloat is below 1, so the title bar takes between 0.2 and just under 1.2 of the
        // available width; a new value is drawn on every recomposition because it is not
        // remembered.
        val randomWidthSectionIndicator = random.nextFloat() + 0.2f
        Spacer(
            modifier = Modifier
                .fillMaxWidth(randomWidthSectionIndicator)
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .height(20.dp)
                .loadingShimmer()
        )
        // Exactly two blocks are shown, however many stores the section will later hold.
        Row(modifier = Modifier
            .horizontalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier
                .padding(12.dp)
                .width(226.dp)
                .height(201.dp)
                .clip(RoundedCornerShape(10.dp))
                .loadingShimmer()
            )
            Spacer(modifier = Modifier
                .padding(12.dp)
                .width(226.dp)
                .height(201.dp)
                .clip(RoundedCornerShape(10.dp))
                .loadingShimmer())
        }
    }
}
