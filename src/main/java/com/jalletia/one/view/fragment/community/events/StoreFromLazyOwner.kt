/*
 * Resolves the lazy owner on invoke and returns its view model store, and a non-owner value fails
 * the cast.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreFromLazyOwner(
    private val owner: Lazy<Any?>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
