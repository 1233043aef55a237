/*
 * Produces creation extras for a lazily supplied owner, touching the lazy value only when invoked.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromLazyOwnerB(
    private val owner: Lazy<Any?>,
) : () -> CreationExtras {
    /**
     * Without a default factory the result is CreationExtras.Empty, and a value that is not an
     * owner throws on the cast.
     */
    override fun invoke(): CreationExtras =
        (owner.value as ViewModelStoreOwner).let { v ->
            if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}
