package messages

/** Log line while a resource loads. */
class ProgressLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Resource status: LOADING"
}
