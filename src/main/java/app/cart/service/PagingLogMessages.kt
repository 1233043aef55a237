package app.cart.service

/** The initializer of [ApiPagingSource]'s log channel; kind tells the call sites apart. */
class LogTagProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** A lazily built debug message with the refresh key that getRefreshKey returns. */
class AlertDialogButtons(private val refreshKey: Long?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "getRefreshKey: refreshKey = $refreshKey"
}
