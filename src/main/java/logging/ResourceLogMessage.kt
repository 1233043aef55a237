package logging

/** Log line of a resource that a loader received. */
class ResourceLogMessage(private val resource: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "load: resource = $resource"
}
