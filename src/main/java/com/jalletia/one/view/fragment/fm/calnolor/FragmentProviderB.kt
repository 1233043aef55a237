/*
 * Returns the same CalnoLorFragment given at construction on every invoke.
 */
package com.jalletia.one.view.fragment.fm.calnolor

class FragmentProviderB(private val fragment: CalnoLorFragment) : () -> CalnoLorFragment {
    override fun invoke() = fragment
}
