/*
 * Reloads the present staff list when the list is empty while the PRESENT tab is selected, or when
 * the status filter differs from the last query loaded. Results reach tabTwoPagingFlow through
 * WorkerFlowStateSetter.
 */
package app.attendance.search

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal suspend fun presentSearchCoroutine2(
    pagingItems: LazyPagingItems<EbStaffStatus>,
    fragment: EmergencyBroadcastFragment,
    selectedTab: MutableState<EbTabLocation>,
    lastQuery: MutableState<String?>,
) {
    if ((((pagingItems.itemCount < 1) && (selectedTab.value == EbTabLocation.PRESENT)) || (fragment.statusFilter.value != lastQuery.value))) {
        // Saved before loading; for example, lastQuery "x" and a null filter differ, so one load
        // runs with an empty string and lastQuery becomes null.
        lastQuery.value = fragment.statusFilter.value
        val jobCancel = "JobCancel: presentSearch changed."
        // The previous load's job is cancelled and swapped for a fresh SupervisorJob before the
        // new load uses it.
        fragment.refreshJob.cancel(jobCancel)
        fragment.refreshJob = SupervisorJob()
        val type = EbResponseType.PRESENT
        val job = fragment.refreshJob
        val setter = WorkerFlowStateSetter(fragment, 0)
        fragment.loadStaffStatus(fragment.statusFilter.value.orEmpty(), type, job, setter)
    }
}
