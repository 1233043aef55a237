/*
 * Draw lambda that branches on a width read from color. If that width is positive, it computes a
 * horizontal span next to the start inset of lineInset, mirrored for right-to-left layouts, and a
 * vertical span centred on zero. It then changes the draw context and makes the scope's v1 call
 * inside a try/finally that puts back the value saved before the change. If the width is not
 * positive, it makes only the v1 call.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.w1_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope
import z2.l_2

class EdgeLineDrawer(
    val color: Long,
    val lineInset: PaddingValues
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = l_2.d(color)
        if (strokeWidth > 0) {
            // Clip out a gap of the given size after the start inset (mirrored in RTL), then draw the content
            val inset = drawScope.g1(4f)
            val leftOffset = drawScope.g1(lineInset.b(drawScope.layoutDirection)) - inset
            // With inset 4, leftOffset 10 and strokeWidth 20, endX = 8 + 30 = 38 and startX = 10,
            // so the span is the width plus the inset on each side.
            var endX = inset * 2f + (strokeWidth + leftOffset)
            val startX = when (drawScope.layoutDirection) {
                LayoutDirection.Rtl -> l_2.d(drawScope.k()) - endX
                else -> leftOffset.coerceAtLeast(0f)
            }
            when (drawScope.layoutDirection) {
                // In RTL, startX was already computed from the unmodified endX, so this
                // reassignment must stay after that step.
                LayoutDirection.Rtl -> endX = l_2.d(drawScope.k()) - leftOffset.coerceAtLeast(0f)
                else -> {}
            }
            val halfStroke = l_2.b(color) / 2
            val startY = -halfStroke
            val endY = halfStroke
            val drawContext = drawScope.i1()
            val previousSize = drawContext.d()
            drawContext.a().n()
            try {
                drawContext.a.b(startX, startY, endX, endY, 0)
                drawScope.v1()
            } finally {
                // Because this runs in finally, the saved value is restored even if the drawing in
                // the try block throws.
                w1_2.a(drawContext, previousSize)
            }
        } else {
            drawScope.v1()
        }
    }
}
