package notices

/** Log line when a resource has loaded. */
class CompletionLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Resource status: SUCCESS"
}
