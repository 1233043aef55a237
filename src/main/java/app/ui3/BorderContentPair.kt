/*
 * Pairs two Compose shapes, one for a border and one for content.
 */
package app.ui3

import androidx.compose.ui.graphics.Shape

class BorderContentPair(val border: Shape, val content: Shape)
