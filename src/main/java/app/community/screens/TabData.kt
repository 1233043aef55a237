package app.community.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** One tab of a community tab row: its title and whether it is the selected tab. */
data class TabData(val title: String, val selected: Boolean)

/** The tab's title, in selectedTextColor when the tab is selected and unselectedTextColor otherwise. */
@Composable
fun TabItem(data: TabData, selectedTextColor: Color, unselectedTextColor: Color) {
    Text(data.title, color = if (data.selected) selectedTextColor else unselectedTextColor)
}
