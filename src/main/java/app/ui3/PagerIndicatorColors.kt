/*
 * Holds the selected and unselected indicator colours; toString labels them under a different
 * class name.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class PagerIndicatorColors(val selectedColor: Color, val unselectedColor: Color) {
    override fun toString(): String =
        "HorizontalPagerIndicatorColors(selected=$selectedColor, unselected=$unselectedColor)"
}
