package app.booking.ui

/** Builds a log line from the values it is given, only when the line is logged. */
class InviteClickLog(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "InviteClickLog: " + values.joinToString()
}
