/*
 * Holds reusable composable lambdas for top-bar slots: an empty one, a left-chevron icon without a
 * content description, and a text label read from a string resource.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import resources2.IconResources
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import res.StringResIds

object NavIconComposables {
    /**
     * Renders nothing, for slots that need a lambda but no content.
     */
    val PlainContent: @Composable () -> Unit = {}
    val BackIconContent: @Composable () -> Unit = {
        Icon(painterResource(IconResources.ic_topbar_system_chevron_left), null)
    }
    /** The online payment page's title: the page pays a new application (pending payment). */
    val newCalnoLorLabel: @Composable () -> Unit = {
        Text(stringResource(StringResIds.new_season_parking))
    }
}
