/*
 * Supplies the FragmentProviderAlt's CalnoLorFragment as a ViewModelStoreOwner, asking the
 * provider on each invoke.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerLambdaAlt(private val provider: FragmentProviderAlt) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
