package app.chat.sync

/** A lazily built debug message; kind tells the call sites apart. */
class PosterTagSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "posterTagSupplier: kind = $kind"
}
