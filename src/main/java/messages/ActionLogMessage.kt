package messages

/** Log line with an action about to run. */
class ActionLogMessage(private val action: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "action = $action"
}
