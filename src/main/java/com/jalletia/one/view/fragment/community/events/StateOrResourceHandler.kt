/*
 * Serves as a one-argument callback whose kind chooses the target. Kind 0 stores the value as the
 * event-details fragment's pending destination; any other kind hands it to applyDeviceResource as
 * a resource.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment
import app.booking.ui.SmartControlsLightFragment

internal class StateOrResourceHandler(private val target: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            // A null value clears the pending destination. A target of the wrong type throws
            // ClassCastException.
            0 -> (target as CommunityEventDetailsFragment).pendingDestination = t as Timestamped?
            else -> (target as SmartControlsLightFragment).applyDeviceResource(t as Resource<Nothing>)
        }
    }
}
