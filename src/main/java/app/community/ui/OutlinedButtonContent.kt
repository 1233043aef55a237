/*
 * Fills a button row with the remove label, or with a small 12 dp progress spinner in its place
 * while loading is true.
 */
package app.community.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringResIds

@Composable
fun RowScope.OutlinedButtonContent(loading: Boolean) {

    if (!loading) {
        // The label uses buttonTextStyle, the same style as the present and absent button labels
        // in StaffStatusCard.
        Text(text = stringResource(StringResIds.remove), style = buttonTextStyle)
    } else {
        CircularProgressIndicator(
            Modifier.size(12.dp),
            strokeWidth = 1.dp
        )
    }
}
