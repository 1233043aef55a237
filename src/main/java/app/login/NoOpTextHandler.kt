/*
 * Accepts a string and ignores it, serving as an empty text callback.
 */
package app.login

class NoOpTextHandler : Function1<String, Unit> {
    override fun invoke(text: String) { }
}
