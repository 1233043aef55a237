/*
 * Returns the viewModelStore of the Lazy owner, reading lazy.value on each invoke rather than at
 * construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStore(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = lazy.value.viewModelStore
}
