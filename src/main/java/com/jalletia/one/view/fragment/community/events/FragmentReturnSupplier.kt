/*
 * Returns the wrapped event details fragment itself as an untyped value on every call.
 */
package com.jalletia.one.view.fragment.community.events

class FragmentReturnSupplier(
    private val fragment: CommunityEventDetailsFragment,
) : () -> Any {
    override fun invoke(): Any = fragment
}
