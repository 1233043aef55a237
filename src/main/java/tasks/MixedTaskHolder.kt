package tasks

/** A task with an optional source; LogMessageSupplier2 (kind 3) reads the source's value. */
class MixedTaskHolder(val source: TaskSource?)

/** Gives a task's value. */
fun interface TaskSource {
    fun value(): Any?
}

/** The value of a task that has no source. */
object TaskDefaults {
    val DEFAULT_VALUE: Any? = null
}
