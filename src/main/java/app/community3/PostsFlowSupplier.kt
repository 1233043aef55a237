package app.community3

/** A lazily built debug message about one value; kind tells the call sites apart. */
class PostsFlowSupplier(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "result = $value"
}
