/*
 * Forwards each received throwable, wrapped in a MiscTaskSupplier, to the owner's logger via
 * trySend.
 */
package app.cyneza.ui2

import app.concierge.MiscTaskSupplier

class ThrowableHandler(private val owner: CyneZaFragment) : (Throwable) -> Unit {
    override fun invoke(message: Throwable) {
        owner.logger.trySend(MiscTaskSupplier(message, 3))
    }
}
