package app.navigation.graph

/** The log message of a questionnaire submission (PollingSubmitAction logs it before sending). */
internal class CompletionEvent(private val questionnaireId: Long) : () -> Any? {
    override fun invoke(): Any? = "submitResponse: questionnaireId = $questionnaireId"
}
