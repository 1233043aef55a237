/*
 * Declares five no-argument methods; only getToken returns a value, a String.
 */
package app.session2

interface SessionController {
    fun start()
    fun stop()
    fun getToken(): String
    fun refresh()
    fun clear()
}
