package formatting

/** Log line with a list state. */
class StateLogMessage(private val state: List<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "state = $state"
}
