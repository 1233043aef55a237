/*
 * Supplies the FragmentProviderB's CalnoLorFragment as a ViewModelStoreOwner, asking the provider
 * on each invoke.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerLambdaB(private val provider: FragmentProviderB) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
