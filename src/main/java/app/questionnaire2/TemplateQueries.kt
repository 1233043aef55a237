package app.questionnaire2

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * This is declared at top level, so one instance is shared by everything in the package.
 */
val queries: KLogger = KotlinLogging.logger {}
