/*
 * Yields the lazily resolved owner's view model store on each call, and a value that is not an
 * owner throws.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreFromLazyOwnerC(
    private val owner: Lazy<Any?>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
