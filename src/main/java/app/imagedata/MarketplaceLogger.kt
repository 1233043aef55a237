package app.imagedata

import org.slf4j.LoggerFactory
import io.github.oshai.kotlinlogging.KLogger

object MarketplaceLogger {
    // Location-aware loggers get the location-aware wrapper, all others the plain one
    private val LOGGER =
        LoggerFactory.getLogger("Marketplace").let { slf ->
            if (slf is qr.b_2) yn.a_2(slf) else yn.b_2(
                slf
            )
        }

    /**
     * Always returns the one shared wrapper built when the object initializes.
     */
    fun getLogger(): KLogger = LOGGER
}
