/*
 * Accepts a string and does nothing with it.
 */
package app.ui3

class NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
