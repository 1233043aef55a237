package app.inject

/** Log message of the delete-account confirmation: the button that was pressed (kind 0). */
class PerformanceDeleteAccountMessage2(private val which: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "performDeleteAccount confirm dialog: which = $which"
}
