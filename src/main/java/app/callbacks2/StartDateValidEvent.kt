package app.callbacks2

/** Log text of the week days picked for the event editor, read when the message is logged. */
class StartDateValidEvent(private val fragment: EventEditorFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onDaysSelected: daysOfWeek = ${fragment.daysOfWeek}"
}
