package app.ui

/** Log line of whether the in-app review may be shown now. */
class ReviewEligibilityEvent(private val eligible: Boolean) : () -> Any? {
    override fun invoke(): Any? = "handle: eligible = $eligible"
}

/** Log line once the in-app review flow has ended and its date is stored. */
class ReviewPromptEvent(private val fragment: CommunityFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "handle: in-app review done on ${fragment.javaClass.simpleName}"
}
