/*
 * Holds two Compose shapes together under the names border and box.
 */
package app.ui3

import androidx.compose.ui.graphics.Shape

class BorderBox(val border: Shape, val box: Shape)
