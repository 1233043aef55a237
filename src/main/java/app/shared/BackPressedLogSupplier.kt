package app.shared

/** Log line when the back press is handled. */
class BackPressedLogSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "handleOnBackPressed"
}
