/*
 * Supplies the animation used when content changes. New content fades in while expanding
 * vertically, and old content fades out while shrinking, both at the same time.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith

class ContentTransitionSpec : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {

  /**
   * The scope is never read, so every content change gets the same transform.
   */
  override operator fun invoke(animatedContentScope: AnimatedContentTransitionScope<*>): ContentTransform {
    return fadeIn() + expandVertically() togetherWith fadeOut() + shrinkVertically()
  }
}
