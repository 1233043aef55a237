/*
 * Holds reusable composable lambdas as fixed values, so callers pass the same instance on each
 * recomposition instead of building a new lambda. They cover an empty slot, a back chevron icon
 * and an upload button label.
 */
package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as AppText

internal object ComposableLambdas {
    val emptyContent: @Composable () -> Unit = {}

    val backIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(DrawableRes.ic_topbar_system_chevron_left),
            contentDescription = null
        )
    }

    val uploadButtonContent: @Composable RowScope.() -> Unit = {
        AppText(stringResource(StringResIds.wallet_top_up_upload_btn))
    }
}
