package app.tablebooking.data

/** Builds a log line from the values it is given, only when the line is logged. */
class LazyInitializer(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "LazyInitializer: " + values.joinToString()
}
