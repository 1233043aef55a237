/*
 * Casts whatever the wrapped supplier returns to a view model store owner, throwing if it is not
 * one.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class OwnerFromFragmentSupplier(
    private val fragmentSelf: FragmentSelf,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSelf.invoke() as ViewModelStoreOwner
}
