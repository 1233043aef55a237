package app.ui

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/** The OPC tab's shared logger, read by the cart's add and remove coroutines. */
object OpcTab {
    val logger: KLogger = KotlinLogging.logger {}
}
