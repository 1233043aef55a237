package provider

/** Names the logger that LazyFactory makes for the time-slot list; it yields nothing itself. */
class ValueProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
