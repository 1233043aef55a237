package app.util

/** [TextFormat.formatDecimal] as a top-level function (the renewal form imports it so). */
fun formatDecimal(value: Double): String = TextFormat.formatDecimal(value)

/** [TextFormat.formatDoubleTrimmed] as a top-level function (the renewal form imports it so). */
fun formatDoubleTrimmed(num: Double): String = TextFormat.formatDoubleTrimmed(num)
