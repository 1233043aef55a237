/*
 * Shows a tab title as text with 12 dp vertical padding in the shared tabLabelStyle, for use
 * inside a column scope.
 */
package app.community.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.TabLabelContent(title: String) {

    Text(text = title, modifier = Modifier.padding(vertical = 12.dp),
        style = tabLabelStyle)

}
