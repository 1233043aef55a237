/*
 * Describes a font bundled at a given path, with its file format, and with an optional weight and
 * style that default to normal.
 */
package com.jalletia.one.compose.fonts

import androidx.annotation.Keep
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class EmbeddedFont (
    val path: String,
    val format: Format,
    val weight: FontWeight? = FontWeight.Normal,
    val style: FontStyle? = FontStyle.Normal
) {

    @Keep
    enum class Format(
        val value: String
    ) {
        TRUETYPE("truetype"),
        OPENTYPE("opentype")
    }
}
