/*
 * One file-level logger shared by the app.network code, such as ResultCallback.
 */
package app.network

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

val logger: KLogger = KotlinLogging.logger {}
