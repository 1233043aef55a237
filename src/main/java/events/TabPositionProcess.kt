package events

/** Log line with the resource that decides the activities tab badge. */
class TabPositionProcess(private val resource: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "configureTabs: resource = $resource"
}
