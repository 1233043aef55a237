package app.chat.sync

/** A lazily built debug message about one value. */
class DownloadedLogMessage(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = "alreadyDownloaded = $value"
}
