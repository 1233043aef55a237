package app.cart.service

/** A lazily built debug message about one value; kind tells the call sites apart. */
class ResultLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "it = $value"
}
