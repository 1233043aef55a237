/*
 * Returns the default creation extras of a lazily held owner, reading the lazy value on each call.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromLazyOwner(
    private val owner: Lazy<Any?>,
) : () -> CreationExtras {
    /**
     * An owner without a default factory yields CreationExtras.Empty, and a non-owner value makes
     * the cast throw.
     */
    override fun invoke(): CreationExtras =
        (owner.value as ViewModelStoreOwner).let { v ->
            if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}
