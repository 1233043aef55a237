package app.concierge

/** Builds a log line from the values it is given, only when the line is logged. */
class SortTabLogMessage(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "SortTabLogMessage: " + values.joinToString()
}
