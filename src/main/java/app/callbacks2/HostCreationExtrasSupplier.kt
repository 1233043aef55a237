/*
 * Supplies creation extras for a lazily resolved ViewModel owner, falling back to empty extras
 * without a default factory.
 */
package app.callbacks2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HostCreationExtrasSupplier(private val ownerLazy: Lazy<*>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The cast throws ClassCastException if the lazy value is no ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else {
            CreationExtras.Empty
        }
    }
}
