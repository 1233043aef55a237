// Stand-in for androidx.compose.animation:animation-graphics (see ExperimentalAnimationGraphicsApi.kt):
// an animated vector held as its still image.
package androidx.compose.animation.graphics.vector

import androidx.compose.ui.graphics.vector.ImageVector

class AnimatedImageVector(val imageVector: ImageVector) {
    companion object
}
