/*
 * Pairs each of three card types with a drawable resource id and a palette color, and @Keep
 * preserves the enum through code shrinking.
 */
package com.jalletia.one.ui.components

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import app.di.DrawableRes
import app.theme.ColorPalette

@Keep
enum class InfoCardType(val icon: Int, val color: Color) {
    Green(DrawableRes.ok_28, ColorPalette.Accent ),
    Yellow(DrawableRes.attention_28, ColorPalette.Tint),
    Red(DrawableRes.warning_28, ColorPalette.Overlay)
}
