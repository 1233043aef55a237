/*
 * A String-to-Unit function that ignores its argument, for callbacks that need no action.
 */
package app.calnolor

class NoOpStringHandler2 : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
