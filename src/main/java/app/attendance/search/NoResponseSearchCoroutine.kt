/*
 * Reloads the no-response staff list when the list is empty while the NO_RESPONSE tab is selected,
 * or when the title filter differs from the last query loaded. Results reach tabOnePagingFlow
 * through FlowStateSetter.
 */
package app.attendance.search

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.constants.EbResponseType
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal suspend fun noResponseSearchCoroutine(
    pagingItems: LazyPagingItems<EbStaffStatus>,
    fragment: EmergencyBroadcastFragment,
    selectedTab: MutableState<EbTabLocation>,
    lastQuery: MutableState<String?>,
) {
    if ((((pagingItems.itemCount < 1) && (selectedTab.value == EbTabLocation.NO_RESPONSE)) || (fragment.titleFilter.value != lastQuery.value))) {
        // Saved before loading, so the next call with an unchanged filter does nothing unless the
        // list is still empty on that tab.
        lastQuery.value = fragment.titleFilter.value
        val jobCancel = "JobCancel: noResponseSearch changed."
        // Stops the old load first; a cancelled job cannot start children, hence the fresh
        // SupervisorJob that the new load receives.
        fragment.staffJob.cancel(jobCancel)
        fragment.staffJob = SupervisorJob()
        val type = EbResponseType.NO_RESPONSE
        val job = fragment.staffJob
        val setter = FlowStateSetter(fragment, 0)
        fragment.loadStaffStatus(fragment.titleFilter.value.orEmpty(), type, job, setter)
    }
}
