/*
 * Produces creation extras from a lazily resolved owner: the default extras when the owner
 * implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package app.cyneza.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasFromOwnerLazy(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras?> {
    override operator fun invoke(): CreationExtras? {
        // Forcing the Lazy here means the owner is only resolved when this function is first
        // invoked.
        val owner1 = owner.value
        return (if (owner1 is HasDefaultViewModelProviderFactory)
            (owner1 as HasDefaultViewModelProviderFactory)
                .defaultViewModelCreationExtras
        else
            CreationExtras.Empty)
    }
}
