package app.util

/** The log message for any other failure of a call. */
internal class CreatedLogSupplier : () -> Any {
    override fun invoke(): Any = "processEndPoint: Throwable"
}
