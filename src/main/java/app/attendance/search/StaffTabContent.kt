/*
 * Renders the staff attendance screen for the broadcast fragment. It reads the fragment's current
 * building name, change flags, counts and live values, then hands them to StaffAttendanceScreen
 * together with three paged staff lists and six callbacks. The owner-keyed callbacks are
 * remembered, so recompositions pass the same instances unless the fragment changes.
 */
package app.attendance.search

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import androidx.compose.ui.Modifier

class StaffTabContent(
    private val owner: EmergencyBroadcastFragment,
    private val staffPagingItems: LazyPagingItems<EbStaffStatus>,
    private val presentPagingItems: LazyPagingItems<EbStaffStatus>,
    private val absentPagingItems: LazyPagingItems<EbStaffStatus>,
    private val selectedTab: MutableState<EbTabLocation>,
) {

    @Composable
    operator fun invoke() {
        val building = owner.broadcastBuildingName
        // Nonzero once StaffCountUpdater has set any change bit (for example, 2 after only the
        // present count changed), so the building view is shown only while some bit is set.
        val buildingViewVisible = (owner.tabIndex.intValue != 0)
        val confirmationCountState = owner.confirmationCount.value
        val timestampLive = owner.timestampLive
        val countLive = owner.countLive
        val idLive = owner.idLive
        // Writes the tapped tab into the selectedTab state that the caller owns and passes in.
        val lambdaA: (EbTabLocation) -> Unit = remember { { location: EbTabLocation -> selectedTab.value = location } }
        val lambdaB: (EbAttendanceAction, EbStaffStatus) -> Unit =
            remember(owner) { owner::updateStaffStatus }
        val lambdaC =
            remember(owner) { TabLocationStateUpdater(owner) }
        // Back leaves the screen; the counts and the lists reload on request.
        val lambdaD: () -> Unit =
            remember(owner) { { SearchActionThunk(owner, 0)(); Unit } }
        val lambdaE: () -> Unit =
            remember(owner) { { owner.observeBroadcast(false) } }
        // Passed as () -> Any? unwrapped, unlike the back callback.
        val lambdaF: () -> Any? = remember(owner) { RefreshActionThunk(owner, 0) }

        // The insets padding comes before fillMaxSize, so the content fills the area left inside
        // the status and navigation bars.
        val columnModifierFinal = Modifier.windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars).fillMaxSize()

        StaffAttendanceScreen(
            building,
            buildingViewVisible,
            confirmationCountState,
            timestampLive,
            countLive,
            idLive,
            staffPagingItems,
            presentPagingItems,
            absentPagingItems,
            lambdaA,
            lambdaB,
            lambdaC,
            lambdaD,
            lambdaE,
            lambdaF,
            columnModifierFinal
        )
    }

}
