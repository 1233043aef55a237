package carpark

/** Builds a log line from the values it is given, only when the line is logged. */
class ItemEventCallback(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "ItemEventCallback: " + values.joinToString()
}
