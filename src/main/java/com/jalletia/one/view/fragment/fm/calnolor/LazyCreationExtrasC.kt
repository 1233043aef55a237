package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class LazyCreationExtrasC(private val lazy: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * Owners lacking a default factory yield r6.a_2.a_3.b instead of their extras.
     */
    override fun invoke(): Any = lazy.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: r6.a_2.a_3.b }
}
