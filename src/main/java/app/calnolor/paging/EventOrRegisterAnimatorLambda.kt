package app.calnolor.paging

/** Builds a log line from the values it is given, only when the line is logged. */
class EventOrRegisterAnimatorLambda(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "EventOrRegisterAnimatorLambda: " + values.joinToString()
}
