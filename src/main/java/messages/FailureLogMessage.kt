package messages

/** Log line when a resource fails to load. */
class FailureLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Resource status: failed"
}
