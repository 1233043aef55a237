package app.ui.list

/** A lazily built debug message about the row being bound. */
class ElreRelBindLogMessage(private val position: Int, private val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = "onBindViewHolder: position = $position, owner = $owner"
}
