package app.chat.sync

/** A lazily built debug message about one value. */
class SendResultLogSupplier(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = "sent = $value"
}
