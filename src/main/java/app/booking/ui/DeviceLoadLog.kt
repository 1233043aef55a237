package app.booking.ui

/** Builds a log line from the values it is given, only when the line is logged. */
class DeviceLoadLog(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "DeviceLoadLog: " + values.joinToString()
}
