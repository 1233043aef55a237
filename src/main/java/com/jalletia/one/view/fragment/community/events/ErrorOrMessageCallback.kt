/*
 * Dispatches one callback value by kind: kind 0 treats it as a link and opens it through a
 * CommunityEventDetailsFragment only while a main activity is present, and any other kind logs it
 * as a Throwable through an EmergencyBroadcastFragment's store.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.fragment.BaseFragment
import app.callbacks2.ResourceLogThunk
import app.attendance.search.EmergencyBroadcastFragment

class ErrorOrMessageCallback(private val owner: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a String message and a CommunityEventDetailsFragment owner, or the
                // casts throw ClassCastException.
                val link = message as String
                val activity = (owner as CommunityEventDetailsFragment).getMainActivity()
                if (activity != null) {
                    (owner as CommunityEventDetailsFragment).openLink(link)
                }
            }

            else -> (owner as EmergencyBroadcastFragment).store.debug(ResourceLogThunk(message as Throwable, 2))
        }
    }
}
