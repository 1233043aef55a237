package app.chat.sync

/** A lazily built debug message; kind tells the call sites apart. */
class ChatProcessedLogSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "chatProcessedLogSupplier: kind = $kind"
}
