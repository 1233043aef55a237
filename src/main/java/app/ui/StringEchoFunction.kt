package app.ui

/**
 * Returns its String argument unchanged, serving as a (String) -> String value.
 */
object StringEchoFunction : Function1<String, String> {
    override fun invoke(p1: String): String = p1
}
