/*
 * Reloads the absent staff list when the list is empty while the ABSENT tab is selected, or when
 * the location filter differs from the last query loaded.
 */
package app.attendance.search

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.callbacks2.ResourceStateHandler
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal suspend fun absentSearchCoroutine(
    pagingItems: LazyPagingItems<EbStaffStatus>,
    fragment: EmergencyBroadcastFragment,
    selectedTab: MutableState<EbTabLocation>,
    lastQuery: MutableState<String?>,
) {
    if ((((pagingItems.itemCount < 1) && (selectedTab.value == EbTabLocation.ABSENT)) || (fragment.locationFilter.value != lastQuery.value))) {
        // Stored before loading, so a later call with the same filter, say "B" after "B", skips
        // the reload unless the list is empty on the ABSENT tab.
        lastQuery.value = fragment.locationFilter.value
        val jobCancel = "JobCancel: absentSearch changed."
        // A cancelled job cannot start new children, so the old load's job is cancelled and a
        // fresh SupervisorJob takes its place before the new load uses it.
        fragment.broadcastJob.cancel(jobCancel)
        fragment.broadcastJob = SupervisorJob()
        val type = EbResponseType.ABSENT
        val job = fragment.broadcastJob
        val setter = ResourceStateHandler(fragment, 1)
        fragment.loadStaffStatus(fragment.locationFilter.value.orEmpty(), type, job, setter)
    }
}
