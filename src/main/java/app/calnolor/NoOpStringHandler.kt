/*
 * A String handler whose body does nothing with its input.
 */
package app.calnolor

data object NoOpStringHandler : (String) -> Unit {
	override fun invoke(it: String) {}
}
