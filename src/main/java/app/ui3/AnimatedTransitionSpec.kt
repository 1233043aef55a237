/*
 * Works as a lambda whose behaviour is picked by mode. Mode 0 builds a content transform where
 * incoming content fades and slides in while outgoing content fades and slides out. Any other mode
 * only checks that its argument is an Int and returns Unit.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith

public class AnimatedTransitionSpec(private val mode: Int) : Function1<Any?, Any> {

  override operator fun invoke(value: Any?): Any {
    when (mode) {
      0 -> {
        value as AnimatedContentTransitionScope<*>
        return fadeIn() + slideIn(initialOffset = PickerTags(0)) togetherWith
          fadeOut() + slideOut(targetOffset = LongWrapperMapper())
      }

      else -> {
        // The cast throws ClassCastException for a non-Int; the value is otherwise ignored.
        value as Int
      }
    }
    return Unit
  }
}
