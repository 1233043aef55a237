/*
 * Supplies creation extras from a lazily resolved view model store owner, resolving that owner
 * only when invoked.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromLazy(
    private val owner: Lazy<Any?>,
) : () -> CreationExtras {
    /**
     * Owners lacking a default factory get CreationExtras.Empty, and a value that is not an owner
     * fails the cast.
     */
    override fun invoke(): CreationExtras =
        (owner.value as ViewModelStoreOwner).let { v ->
            if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}
