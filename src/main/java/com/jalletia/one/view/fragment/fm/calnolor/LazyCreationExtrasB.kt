package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasB(private val lazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * Owners lacking a default factory yield CreationExtras.Empty instead of their extras.
     */
    override fun invoke(): Any = lazy.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
