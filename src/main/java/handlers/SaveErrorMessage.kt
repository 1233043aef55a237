package handlers

/** The log line for a value that could not be saved to the preferences. */
class SaveErrorMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "saveBroadcastInfo: unable to save the broadcast info"
}
