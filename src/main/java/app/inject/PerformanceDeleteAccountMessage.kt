package app.inject

/** Log message of the delete-account password prompt: the button that was pressed. */
class PerformanceDeleteAccountMessage(private val which: Int) : () -> Any? {
    override fun invoke(): Any? = "performDeleteAccount password dialog: which = $which"
}
