/*
 * Supplies FragmentProviderC's CalnoLorFragment as a ViewModelStoreOwner on each invoke.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val f: FragmentProviderC) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = f.invoke()
}
