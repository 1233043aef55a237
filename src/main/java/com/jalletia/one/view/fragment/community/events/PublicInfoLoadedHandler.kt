/*
 * Applies a public app info Resource to CommunityEventDetailsFragment: its data, or an all-null
 * PublicAppInfo when absent, goes into publicInfoState, and ScrollIndexHelper receives
 * attendeeCount with offset +1 while loading, or -1 with isWaiting cleared otherwise.
 */
package com.jalletia.one.view.fragment.community.events

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.PublicAppInfo

class PublicInfoLoadedHandler(
    val fragment: CommunityEventDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<PublicAppInfo?>
        val info = result.data ?: PublicAppInfo(null, null, null, null)
        fragment.publicInfoState.value = info
        if (result.status == Status.LOADING) {
            ScrollIndexHelper.applyIndexOffset(fragment.attendeeCount, 1, fragment)
        } else {
            fragment.isWaiting = false
            ScrollIndexHelper.applyIndexOffset(fragment.attendeeCount, -1, fragment)
        }
    }
}
