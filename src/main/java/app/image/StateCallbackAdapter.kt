/*
 * Turns an error-only callback into the state listener that AsyncImage takes, as used by
 * ImageContentWithOptions.
 */
package app.image

import coil.compose.AsyncImagePainter.State

/**
 * Forwards only error states to the callback.
 */
class StateCallbackAdapter(
        @JvmField val callback: ((State.Error) -> Unit)?
) : (State) -> Unit {
    override fun invoke(it: State) {
        // Loading, Empty and success states are dropped, and a null callback drops errors too.
        when (it) {
            is State.Loading -> {
            }
            is State.Empty -> {
            }
            is State.Error -> callback?.invoke(it)
            else -> {
            }
        }
    }
}
