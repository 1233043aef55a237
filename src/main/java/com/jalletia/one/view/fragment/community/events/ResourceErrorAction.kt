/*
 * Reports a failed resource to the status callback as ERROR with no data, then clears the
 * fragment's registering flag.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds

class ResourceErrorAction(
    private val callback: StatusListUpdateFunction,
    private val resource: Resource<*>,
    private val fragment: CommunityEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        callback.invoke(
            Status.ERROR,
            null,
            resource.message ?: fragment.getString(StringResIds.error_event_slots)
        )

        fragment.registering = false
        // Shifts indexState down by one, undoing a matching +1 offset.
        ScrollIndexHelper.applyIndexOffset(fragment.indexState, -1, fragment)
    }
}
