package elrerel

/** Builds a log line from the values it is given, only when the line is logged. */
class UnitSelectedEvent(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "UnitSelectedEvent: " + values.joinToString()
}
