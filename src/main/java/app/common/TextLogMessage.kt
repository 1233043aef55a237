package app.common

/** Log line with the text (an address) that could not be opened. */
class TextLogMessage(private val text: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "openMaps: address = $text"
}
