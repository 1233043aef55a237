/*
 * Supplies the held fragment itself, unchanged, as the ViewModelStoreOwner each time it is
 * invoked.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

class FragmentSelf(private val fragment: CommunityEventDetailsFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
