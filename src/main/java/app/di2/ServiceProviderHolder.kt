/*
 * A singleton that exposes one shared KotlinLogging logger, named provider.
 */
package app.di2

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

object ServiceProviderHolder {
    val provider: KLogger = KotlinLogging.logger {}
}
