package app.obtavo.ui

/** Builds a log line from the values it is given, only when the line is logged. */
class SharedEventSupplier(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "SharedEventSupplier: " + values.joinToString()
}
