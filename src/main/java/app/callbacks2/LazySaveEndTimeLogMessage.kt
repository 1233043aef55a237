package app.callbacks2

/** A lazily built debug message about one value. */
class LazySaveEndTimeLogMessage(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = "endDateMillis = $value"
}
