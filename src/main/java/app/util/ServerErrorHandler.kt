package app.util

/** The log message for a response body that could not be parsed. */
internal class ServerErrorHandler : () -> Any {
    override fun invoke(): Any = "processEndPoint: JsonSyntaxException"
}
