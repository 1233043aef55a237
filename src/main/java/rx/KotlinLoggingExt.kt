package rx

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * `KotlinLogging.logger(...)` for the naming functions written as Java classes (a raw Function0,
 * which the library's `() -> Unit` overload does not take): the logger is named after the class, as
 * `logger {}` names it after the enclosing class.
 */
fun KotlinLogging.logger(func: () -> Any?): KLogger =
    logger(func.javaClass.name.substringBefore("Kt$").substringBefore('$'))
