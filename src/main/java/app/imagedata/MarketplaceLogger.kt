package app.imagedata

import org.slf4j.LoggerFactory
import io.github.oshai.kotlinlogging.slf4j.toKLogger
import io.github.oshai.kotlinlogging.KLogger

object MarketplaceLogger {
    // Location-aware loggers get the location-aware wrapper, all others the plain one
    private val LOGGER =
        LoggerFactory.getLogger("Marketplace").toKLogger()

    /**
     * Always returns the one shared wrapper built when the object initializes.
     */
    fun getLogger(): KLogger = LOGGER
}
