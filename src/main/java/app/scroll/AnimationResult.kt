/*
 * Bundles a fling's end value, cast unchecked from Float to T, with its final animation state.
 */
package app.scroll

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationResult<T, V : AnimationVector>(
    value: Float?,
    @JvmField val endState: AnimationState<T, V>
) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val value: T = value as T
}
