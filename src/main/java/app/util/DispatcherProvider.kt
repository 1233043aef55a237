package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Gives coroutine code the main, io and default dispatchers through one injectable type.
 */
interface DispatcherProvider {
    val main: MainCoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher

    // Some callers ask for the dispatchers as calls.
    fun main(): MainCoroutineDispatcher = main
    fun io(): CoroutineDispatcher = io
    fun default(): CoroutineDispatcher = default
    fun defaultRuntime(): CoroutineDispatcher = default
    // The loaders launched on it set LiveData.value (EventTimeslotsLoader), which needs the main thread;
    // their requests suspend off it.
    fun background(): CoroutineDispatcher = main
}
