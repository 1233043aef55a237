package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Acquires the [ViewModelStore] from the lazily resolved [ViewModelStoreOwner].
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The owner is resolved on first store access, and later calls reuse the same resolved owner.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
