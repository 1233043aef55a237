/*
 * Handles any String by ignoring it and returning Unit.
 */
package app.calnolor

data object NoOpStringCallback : (String) -> Unit {
	override fun invoke(it: String) = Unit
}
