/*
 * Supplies the FragmentProvider's CalnoLorFragment as a ViewModelStoreOwner, asking the provider
 * on each invoke.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerLambda(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
