package app.ui3

import a3.m2_2

data class PagerIndicatorColors(val selectedColor: m2_2, val unselectedColor: m2_2) {
    /**
     * The label reads "HorizontalPagerIndicatorColors", not the class name, so logs show that
     * name.
     */
    override fun toString(): String =
        "HorizontalPagerIndicatorColors(selected=$selectedColor, unselected=$unselectedColor)"
}
