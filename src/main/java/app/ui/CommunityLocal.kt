package app.ui

import app.log.ScreenLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/** The community screens' logger holder, read by their load-failure actions. */
object CommunityLocalKt {
    @JvmField
    val communityLocal = ScreenLogger(KotlinLogging.logger {})
}
