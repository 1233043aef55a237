package activitylogs

/** Log line when the system UI visibility of an activity changes. */
class BaseActivityLog(private val activity: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onSystemUiVisibilityChange: activity = $activity"
}
