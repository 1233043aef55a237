/*
 * Returns the view model store of a lazily held owner, reading the lazy value at call time and
 * throwing on a non-owner.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreFromLazyOwnerAlt(
    private val owner: Lazy<Any?>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
