package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtras(private val lazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * Owners without a default factory get CreationExtras.Empty instead of their extras.
     */
    override fun invoke(): Any = lazy.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
