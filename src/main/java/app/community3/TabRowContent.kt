/*
 * Emits two Material tabs, one for index 0 and one for index 1. Each reports its fixed index to
 * onTabSelected when clicked and draws its label in the tab's column scope.
 */
package app.community3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Tab

class TabRowContent(
    val labels: List<String>,
    val selectedIndex: Int,
    val onTabSelected: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        Tab(
            selected = selectedIndex == 0,
            onClick = remember(onTabSelected) { { onTabSelected(0) } },
            // Renders the label within the tab's column scope.
            content = { with(TabLabel(labels, selectedIndex)) { this@Tab.invoke() } }
        )
        Tab(
            selected = selectedIndex == 1,
            onClick = remember(onTabSelected) { { onTabSelected(1) } },
            content = { with(TabLabelContent(labels, selectedIndex)) { this@Tab.invoke() } }
        )
    }
}
