package app.callbacks2

/** A lazily built debug message about one value; kind tells the call sites apart. */
class EditRequestLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "request = $value"
}
