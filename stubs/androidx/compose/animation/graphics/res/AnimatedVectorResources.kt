// Stand-in for androidx.compose.animation:animation-graphics (see ExperimentalAnimationGraphicsApi.kt):
// the resource is read as a vector drawable, and its painter draws it still.
package androidx.compose.animation.graphics.res

import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource

@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(id: Int): AnimatedImageVector =
    AnimatedImageVector(ImageVector.vectorResource(id))

@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
    rememberVectorPainter(animatedImageVector.imageVector)
