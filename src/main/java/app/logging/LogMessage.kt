package app.logging

/** Log line of an office centre choice (kind 2, SelectionCallback). */
class LogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onOfficeCentreSelected"
}
