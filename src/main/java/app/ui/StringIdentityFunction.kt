package app.ui

/**
 * Identity mapping on String: the result is exactly the argument given.
 */
object StringIdentityFunction : Function1<String, String> {
    override fun invoke(p1: String): String = p1
}
