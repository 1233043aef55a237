/*
 * Returns its input string unchanged as a String-to-String function.
 */
package app.ui.screens

class StringIdentityMapper : (String) -> String {
  override fun invoke(value: String): String = value
}
