package app.logging

/** Log line with a picked Uri. */
class UriLogMessage(private val uri: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onActivityResult: uri = $uri"
}
