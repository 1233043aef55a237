/*
 * Each call returns the captured details fragment unchanged, typed only as Any.
 */
package com.jalletia.one.view.fragment.community.events

class FragmentSupplier(
    private val fragment: CommunityEventDetailsFragment,
) : () -> Any {
    override fun invoke(): Any = fragment
}
