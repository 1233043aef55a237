package app.callbacks2

/** A lazily built debug message; kind tells the call sites apart. */
class LazyLocationStateMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "lazyLocationStateMessage: kind = $kind"
}
