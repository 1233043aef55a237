/*
 * Callback taking a String and a Boolean that ignores both.
 */
package survey.ui

class UnusedStringCallback : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
    }
}
