package display

/** Log line when the window insets of an activity change. */
class ActivityStateMessage(private val activity: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onApplyWindowInsets: activity = $activity"
}
