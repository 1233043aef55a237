/*
 * Pairs two Boolean states under alternate names and creates them so they are remembered across
 * recompositions.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.io.Serializable

class StarState(val _selected: MutableState<Boolean>, val _enabled: MutableState<Boolean>) : Serializable {
    /** A dialog button's view of the pair: enabled (starts true) and loading (starts false). */
    val enabled: MutableState<Boolean> get() = _selected
    val loading: MutableState<Boolean> get() = _enabled


    companion object StateFactory {

        /**
         * Both states are remembered at the call site, so each recomposition returns a new
         * StarState that wraps the same two states.
         */
        @Composable
        fun _rememberStarState(): StarState {
            val selected = remember { mutableStateOf(true) }
            val enabled = remember { mutableStateOf(false) }

            return StarState(selected, enabled)
        }
    }
}
