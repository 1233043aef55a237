package app.ui

/** A lazily built debug message about one value; kind tells the call sites apart. */
class CentreMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "savedInfo = $value"
}
