/*
 * Gives the app one shared top app bar. TopBar wraps the Material3 TopAppBar and applies
 * titleTextStyle to the caller's title. It places the navigation icon in a fixed 48 by 64 dp
 * clickable box with 8 dp padding, and passes the optional scroll behavior straight through. The
 * bar uses zero window insets, so any inset handling must come from the layout around it.
 */
package app.questionnaire

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.AppTypographyStyles.appTypography

/**
 * The opt-in is needed because TopAppBar and TopAppBarScrollBehavior are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
object AppBarComponents {
    /**
     * appTypography.titleMedium with 20 and 24 as the two .sp values. TitleContent applies it to every
     * top bar title.
     */
    @JvmField
    val titleTextStyle: TextStyle = appTypography.titleMedium.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
    )

    /**
     * The default back handler does nothing; the icon and actions default to empty contents.
     */
    @JvmStatic
    @Composable
    fun TopBar(
        modifier: Modifier = Modifier,
        state: TopAppBarScrollBehavior? = null,
        onNavigationClick: () -> Unit = {},
        title: @Composable () -> Unit,
        navigationIcon: @Composable () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        // A null state gives the bar no scroll behavior. Because clickable comes before padding in
        // the chain, the whole 48 by 64 dp box takes taps, not only the 32 by 48 dp area left
        // inside the padding. With the default empty icon, the box still takes up space and still
        // takes taps.
        TopAppBar(
            title = { ProvideTextStyle(titleTextStyle, title) },
            modifier = modifier,
            navigationIcon = {
                Box(
                    Modifier.width(48.dp).height(64.dp).clickable(onClick = onNavigationClick).padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) { navigationIcon() }
            },
            actions = actions,
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            scrollBehavior = state,
        )
    }
}
