package app.calnolor

/** Builds a log line from the values it is given, only when the line is logged. */
class TimeSelectionUpdate(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "TimeSelectionUpdate: " + values.joinToString()
}
