/*
 * Hands back the same wrapped details fragment, typed as Any, on every invocation.
 */
package com.jalletia.one.view.fragment.community.events

class FragmentSelfSupplier(
    private val fragment: CommunityEventDetailsFragment,
) : () -> Any {
    override fun invoke(): Any = fragment
}
