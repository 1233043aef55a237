package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasAlt(private val lazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * Falls back to CreationExtras.Empty when the owner has no default factory.
     */
    override fun invoke(): Any = lazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
