/*
 * Casts the fragment given by the self supplier to a view model store owner, throwing when it is
 * not one.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class OwnerFromSelfSupplier(
    private val fragmentSelfSupplier: FragmentSelfSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSelfSupplier.invoke() as ViewModelStoreOwner
}
