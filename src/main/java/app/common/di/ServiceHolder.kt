/*
 * Exposes one shared EventChannel, created once with a KotlinLogging logger, as a static field.
 */
package app.common.di

import io.github.oshai.kotlinlogging.KotlinLogging
import rx.EventChannel

object ServiceHolder {
    @JvmField
    val instance = EventChannel(KotlinLogging.logger {})
}
