package app.obtavo.concierge

/** Builds a log line from the values it is given, only when the line is logged. */
class ChannelSource(private vararg val values: Any?) : () -> Any? {
    override fun invoke(): Any? = "ChannelSource: " + values.joinToString()
}
