package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class LazyCreationExtrasAlt(private val lazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * Falls back to r6.a_2.a_3.b when the owner has no default factory.
     */
    override fun invoke(): Any = lazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: r6.a_2.a_3.b
    }
}
