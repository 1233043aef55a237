/*
 * Maps each AsyncImagePainter state to the state that is drawn, serving as AsyncImage's transform
 * in ImageContentWithOptions.
 */
package app.image

import coil.request.NullRequestDataException
import coil.compose.AsyncImagePainter.State
import androidx.compose.ui.graphics.painter.Painter

/**
 * Replaces the painter of loading and error states where one is given.
 */
class StateTransformer(
        @JvmField val loadingPainter: Painter?,
        @JvmField val errorPainter: Painter?,
        @JvmField val successPainter: Painter?
) : (State) -> State {
    override fun invoke(state: State): State {
        // Starts as the incoming state, so Empty and Success states, and any case whose painter is
        // null, come back unchanged.
        var _state = state
        when (state) {
            is State.Loading -> if (loadingPainter != null) {
                _state = State.Loading(loadingPainter)
            }
            is State.Error -> {
                // NullRequestDataException marks a request whose model was null and takes
                // errorPainter, while every other failure takes successPainter.
                if (state.result.throwable is NullRequestDataException) {
                    if (errorPainter != null) {
                        // The original result is kept, so its throwable stays attached to the
                        // replaced state.
                        _state = State.Error(errorPainter, state.result)
                    }
                } else {
                    if (successPainter != null) {
                        _state = State.Error(successPainter, state.result)
                    }
                }
            }
            else -> {
            }
        }
        return _state
    }
}
