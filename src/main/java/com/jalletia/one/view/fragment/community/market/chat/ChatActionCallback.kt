/*
 * Runs one deferred action chosen by kind. A mismatched target or other throws ClassCastException
 * at its cast.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.appcompat.widget.PopupMenu
import elrerel.NewAdHocExtensionFragment as SearchFragment

class ChatActionCallback(val kind: Int, val target: Any, val other: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 passes the callback whatever ChatSort.reverse() returns for the given sort.
            0 -> (target as ((ChatSort) -> Unit)).invoke((other as ChatSort).reverse())
            else -> {
                val fragment = target as SearchFragment
                val query = other as PopupMenu
                // Focus moves first. The popup then opens only when the search input holds
                // non-blank text.
                fragment.searchBinding!!.focusTarget.requestFocus()
                val searchText = fragment.searchBinding!!.searchInput.text
                if (searchText?.isNotBlank() == true) {
                    query.show()
                }
            }
        }
    }
}
