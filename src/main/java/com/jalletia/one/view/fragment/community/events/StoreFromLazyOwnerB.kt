/*
 * Reads the lazy owner when invoked and yields its view model store, and the cast fails for
 * non-owners.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreFromLazyOwnerB(
    private val owner: Lazy<Any?>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
