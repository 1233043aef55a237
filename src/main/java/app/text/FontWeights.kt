/*
 * Gives Compose font weights role names; several names resolve to the same weight.
 */
package app.text

import androidx.compose.ui.text.font.FontWeight

/** The font weights that the screens name by their role. */
object FontWeights {
    @JvmField val Body = FontWeight.Normal
    @JvmField val Link = FontWeight.Medium
    @JvmField val Title = FontWeight.SemiBold
    val labelWeight = FontWeight.Medium
    val titleWeight = FontWeight.SemiBold
    val regular = FontWeight.Normal
    val body = FontWeight.Normal
    val heading = FontWeight.SemiBold
    val title = FontWeight.SemiBold
    val strong = FontWeight.SemiBold
    val heavy = FontWeight.Bold
}
