package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the fragment itself as the [ViewModelStoreOwner].
 */
class FragmentProvider(private val fragment: CommunityEventDetailsFragment) : () -> ViewModelStoreOwner {
    /**
     * The fragment is its own store owner, so view models are scoped to it.
     */
    override fun invoke(): ViewModelStoreOwner = fragment
}
