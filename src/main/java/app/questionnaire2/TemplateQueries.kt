package app.questionnaire2

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * One instance is shared by everything in the package.
 */
object TemplateQueries {
    val queries: KLogger = KotlinLogging.logger {}
}
