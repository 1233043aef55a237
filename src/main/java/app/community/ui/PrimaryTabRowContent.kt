/*
 * Builds the indicator lambda for a primary tab row: a 2.5 dp primary indicator with an
 * unspecified width, whose modifier is derived from the pager state.
 */
package app.community.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun PrimaryTabRowContent(pagerState: PagerState): @Composable (TabIndicatorScope.() -> Unit) =
    {
        TabRowDefaults.PrimaryIndicator(
            modifier = a(pagerState.j(), false),
            width = Dp.Unspecified,
            height = 2.5.dp
        )

    }
