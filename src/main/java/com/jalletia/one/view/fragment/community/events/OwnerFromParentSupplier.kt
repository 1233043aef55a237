/*
 * Returns the value from the wrapped returner cast to a view model store owner, failing on any
 * other type.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class OwnerFromParentSupplier(
    private val fragmentReturner: FragmentReturner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentReturner.invoke() as ViewModelStoreOwner
}
