package app.dialogs

/** Builds a log line from the values it is given, only when the line is logged. */
class BookingCreditsLambda(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "BookingCreditsLambda: " + values.joinToString()
}
