/*
 * Draws one store as a flat, outlined card with a fixed size of 226 by 201 dp. A click passes the
 * store id to onItemClick. The inner layout is left to RetailStoreCard, which receives the card
 * width and the image height as plain floats.
 */
@file:JvmName("RetailStoreItems")

package app.community.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ColorPalette
import com.jalletia.one.community.model.domain.OpcRetailStore

@Composable
fun StoreItem(
    store: OpcRetailStore,
    modifier: Modifier,
    onItemClick: (Long) -> Unit,
) {
    val cardHeight = 201.dp
    // Its raw value, 226, is also passed on as the content width, so the card and its content stay
    // the same width.
    val cardWidth = 226.dp
    val imagePlaceholder = painterResource(R.drawable.image_placeholder_small)
    val cornerRadius = 10.dp
    // With zero elevation, this thin divider-coloured border is what marks the card's edge, since
    // there is no shadow.
    val borderStroke = BorderStroke(0.5.dp, ColorPalette.Divider)
    val elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    val colors = CardDefaults.cardColors(containerColor = Color.White, disabledContainerColor = Color.White)

    // The caller's modifier comes first, so any padding it carries lies outside the fixed card
    // size.
    Card(
        modifier = modifier.then(Modifier.height(cardHeight).width(cardWidth)),
        onClick = { onItemClick(store.id) },
        elevation = elevation,
        shape = RoundedCornerShape(cornerRadius),
        colors = colors,
        border = borderStroke,
        content = {
            // The image is as wide as the card and 137.5 dp high.
            RetailStoreCard(store, cardWidth.value, 137.5f, imagePlaceholder)
        }
    )
}
