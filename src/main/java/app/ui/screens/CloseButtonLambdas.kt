/*
 * Supplies a Close label for RowScope slots, styled with the bodyStyle declared in
 * WebViewScreen.kt.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.StringResIds

val closeButton: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.close),
        style = bodyStyle
    )
}
