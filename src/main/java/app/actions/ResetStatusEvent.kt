package app.actions

/** Log line when the trusted-device manager is released. */
class ResetStatusEvent(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "release: trusted device state cleared"
}
