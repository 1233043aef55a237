/*
 * Resolves a lazy owner at invoke time and hands back its default view model creation extras.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromLazyOwnerAlt(
    private val owner: Lazy<Any?>,
) : () -> CreationExtras {
    /**
     * CreationExtras.Empty covers owners with no default factory, and a value that is no owner
     * fails the cast.
     */
    override fun invoke(): CreationExtras =
        (owner.value as ViewModelStoreOwner).let { v ->
            if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}
