/*
 * Draws one lazy list header row. A fixed-size icon button comes first, then a title that takes
 * all the remaining width, then a trailing spacer. The button shows the chevron lambda from
 * CartComposables and forwards its click to the caller's onCheckout.
 */
package app.community.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors as TextColors
import res.StringResIds
import app.text.FontWeights
import app.ui3.JalletiaTextButton
import androidx.compose.material3.Text as AppText

/**
 * LazyList item: header row with a leading button and the cart title.
 */
@Composable
internal fun LazyItemScope.CheckoutButtonItem(
    onCheckout: () -> Unit
) {
    // 12.dp of padding on each side, plus 8.dp at the bottom to separate the header from the items
    // below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content padding is zero so the icon fills the 24.dp box and is not inset by the button's
        // default padding.
        JalletiaTextButton(
            onClick = { onCheckout() },
            modifier = Modifier.size(24.dp),
            contentPadding = PaddingValues(0.dp),
            content = CartComposables.backIconContent
        )
        Spacer(Modifier.size(12.dp))
        // weight(1f) gives the title all the width left over after the fixed elements. A single
        // line with an ellipsis keeps the row height stable when the text is long.
        AppText(
            text = stringResource(StringResIds.cart),
            modifier = Modifier.weight(1f),
            color = TextColors.Title,
            fontSize = 20.sp,
            fontWeight = FontWeights.Title,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // With 36.dp on the left (24.dp button plus 12.dp spacer) and 24.dp on the right, the
        // centered title sits 6.dp right of the row's exact middle.
        Spacer(Modifier.size(24.dp))
    }
}
