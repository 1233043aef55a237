/*
 * Turns the fragment returned by the wrapped supplier into a view model store owner through an
 * unchecked cast that throws on mismatch.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class OwnerFromFragmentSupplierAlt(
    private val fragmentReturnSupplier: FragmentReturnSupplier,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentReturnSupplier.invoke() as ViewModelStoreOwner
}
