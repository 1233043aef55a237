package app.chat.sync

/** A lazily built debug message; kind tells the call sites apart. */
class MarkDownloadedLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "markDownloadedLogMessage: kind = $kind"
}
