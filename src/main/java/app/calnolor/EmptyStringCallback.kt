package app.calnolor

/** No-op handler for a string value. */
class EmptyStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
