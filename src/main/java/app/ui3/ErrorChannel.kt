package app.ui3

import io.github.oshai.kotlinlogging.KotlinLogging
import rx.EventChannel

/** The logger of the kit's input listeners (InputChangeListener). */
object ErrorChannel : EventChannel(KotlinLogging.logger {})

/** Log line of an input's error state, with the input it belongs to. */
class ReviewPromptEvent(private val target: Any?, private val errorState: Any?) : () -> Any? {
    override fun invoke(): Any? = "onChanged: $target error = $errorState"
}
