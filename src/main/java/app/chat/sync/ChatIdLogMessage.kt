package app.chat.sync

/** A lazily built debug message about one value; kind tells the call sites apart. */
class ChatIdLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "chatId = $value"
}
