package util

/** A null Long read as 0 (the extension form of app.util.NullableNumbers.orZeroLong). */
fun Long?.orZeroLong(): Long = this ?: 0L
