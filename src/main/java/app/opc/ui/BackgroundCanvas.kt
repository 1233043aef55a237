/*
 * Draw lambda that fills the canvas with a centered circle in the palette's Secondary color at the
 * default radius.
 */
package app.opc.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

internal class BackgroundCanvas : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {

        canvas.drawCircle(color = ColorPalette.Secondary)
    }
}
