/*
 * Draws the down-arrow icon, tinted ColorScheme.ArrowTint, only when there are at least two office
 * centre tabs; zero or one tab shows nothing.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes
import colors.ColorScheme
import com.jalletia.one.common.model.OfficeCentreInfo
import androidx.compose.material3.Icon

@Composable
fun TabArrowIcon(tabs: List<OfficeCentreInfo>) {
    if (tabs.size > 1) {
        Icon(
            painter = painterResource(DrawableRes.arrow_down),
            contentDescription = null,
            tint = ColorScheme.ArrowTint
        )
    }
}
