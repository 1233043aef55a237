/*
 * A shared function object that always returns null when invoked.
 */
package app.session

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
