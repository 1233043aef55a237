package designsystem

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The spacings of the marketplace post screens. */
val SpacingSmall = 8.dp
val SpacingMedium = 16.dp
val SpacingLarge = 24.dp
val SectionSpacing = 32.dp
val ButtonMinHeight = 48.dp

/** A top bar whose navigation icon (given by the screen) runs onNavigationClick. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    onNavigationClick: () -> Unit,
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = title,
        navigationIcon = { IconButton(onClick = onNavigationClick) { navigationIcon() } },
        actions = actions,
    )
}

/** A label in a thin rounded frame of the given colour (a post's category). */
@Composable
fun OutlinedTag(text: String, color: Color, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
