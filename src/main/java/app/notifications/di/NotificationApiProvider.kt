/*
 * Defines a top-level KLogger whose name KotlinLogging takes from the class enclosing the lambda.
 */
package app.notifications.di

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

val logger: KLogger = KotlinLogging.logger {}
