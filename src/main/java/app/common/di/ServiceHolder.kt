package app.common.di

import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Kotlin object: instance is created once, on first access.
 */
object ServiceHolder {
    val instance = KotlinLogging.logger {}
}
