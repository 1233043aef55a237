package general

/** Log line when a screen handles the back press itself. */
class BackPressLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "handleOnBackPressed"
}
