package events

/** Log line after the window insets set the status bar height. */
class EventChannelAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onApplyWindowInsets: status bar height applied"
}
