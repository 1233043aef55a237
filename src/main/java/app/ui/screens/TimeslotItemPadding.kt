package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item content: a divider with vertical spacing around it
internal fun TimeslotItemPadding(modifier: Modifier): @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
            modifier = modifier.padding(vertical = 24.dp).animateItem(),
            thickness = 2.dp
    )
}
