/*
 * Models a load as initializing, loading at a Float progress, or finished.
 */
package app.ui3

sealed class LoadState {
    data object Initializing : LoadState()
    data class Loading(val progress: Float) : LoadState()
    data object Finished : LoadState()
}
