package app.util

/** The number, or 0 when it is null. */
fun Int?.or0(): Int = this ?: 0
