/*
 * Defines one shared composable button label, the activate string shown uppercased on a single
 * caption-styled line, and reuses it through an internal singleton.
 */
package profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import res.StringResIds
import app.theme.BodyTextStyles

object ActivateButtonLambda {
    /**
     * Uppercases with the first locale in the current list, so case rules follow the primary
     * language.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.activate).uppercase(LocaleList.current[0].platformLocale),
            maxLines = 1,
            style = BodyTextStyles.Caption
        )
    }
}

internal object ActivateSingletons {
    val activateButtonContent: @Composable RowScope.() -> Unit = ActivateButtonLambda.instance
}
