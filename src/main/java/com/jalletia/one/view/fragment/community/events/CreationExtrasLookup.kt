package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the default [CreationExtras] of the lazily resolved [ViewModelStoreOwner],
 * or [CreationExtras.Empty] if the owner has no default factory.
 */
class CreationExtrasLookup(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Reading the lazy value resolves the owner only when extras are first requested. Owners
     * without a default factory yield Empty.
     */
    override fun invoke(): CreationExtras {
        val value = owner.value
        // A safe cast, so an owner without a default factory gives null here instead of throwing.
        val factoryOwner = value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
