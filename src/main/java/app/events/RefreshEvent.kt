package app.events

/**
 * InitializationLoader's lazy log message: the initialization read from the cache (null: none),
 * before the fetch. kind 1 is the one form it uses.
 */
class RefreshEvent(private val cached: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "initialize: cached = $cached"
}
