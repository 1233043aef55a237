package common

/** Log line when the fallback registration token cannot be stored. */
class StatusMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Could not save the fallback registration token"
}
