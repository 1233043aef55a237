package app.util

import kotlinx.coroutines.Dispatchers

/** The dispatchers of kotlinx.coroutines, as the app injects them. */
class DefaultDispatcherProvider : DispatcherProvider {
    override val main = Dispatchers.Main
    override val io = Dispatchers.IO
    override val default = Dispatchers.Default
}
