package com.jalletia.one.view.fragment.community.events

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] through the given owner producer.
 */
class ViewModelOwnerProvider(private val ownerProducer: FragmentProvider) : () -> ViewModelStoreOwner {
    /**
     * Delegates on every call; nothing is cached, so the producer runs again each time.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
