/*
 * Exposes the supplied fragment as a view model store owner, and the cast throws if the value is
 * not an owner.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class OwnerFromFragmentSupplierB(
    private val fragmentSupplier: FragmentSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentSupplier.invoke() as ViewModelStoreOwner
}
