/*
 * Declares a single method that returns a String label.
 */
package app.session2

interface Labeled {
    fun getLabel(): String
}
