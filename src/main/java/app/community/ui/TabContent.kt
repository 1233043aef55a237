/*
 * Renders one staff status according to the tab it belongs to. The no-response tab shows a card
 * with a primary handler and a set-absent handler. The present and absent tabs show a
 * StaffStatusRow whose action writes a pending pair. Membership in the shared id lists decides
 * each item's check-in and selection flags.
 */
package app.community.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.activity.ResourceStatusHandler
import com.jalletia.one.view.activity.StatusResultHandler
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Holds the shared state lists and callbacks for one tab; invoke is called once per staff status.
 */
internal class TabContent(
    private val tabIndex: Int,
    private val pendingIds: SnapshotStateList<Long>,
    private val selectedIds: SnapshotStateList<Long>,
    private val onAttendanceAction: (EbAttendanceAction, EbStaffStatus) -> Unit,
    private val checkedInIds: SnapshotStateList<Long>,
    private val pendingAction: MutableState<Pair<EbStaffStatus, EbAttendanceAction>?>
) {
    @Composable
    operator fun invoke(staffStatus: EbStaffStatus) {
        val currentTabIndex = tabIndex
        val currentModifier = Modifier.fillMaxWidth()
        val currentStaffStatus = staffStatus
        // There is no else branch, so a tab index that matches none of the three locations draws
        // nothing.
        when (currentTabIndex) {
            EbTabLocation.NO_RESPONSE.index -> {
                // On this tab the check-in flag comes from pendingIds, not from checkedInIds.
                val currentisCheckIn = pendingIds.contains(currentStaffStatus.id)
                val isSelected = selectedIds.contains(currentStaffStatus.id)
                // Both handlers are keyed on the callback and the status, so they are rebuilt when
                // either one changes.
                val onPrimary = remember(onAttendanceAction, currentStaffStatus) {
                    ResourceStatusHandler(onAttendanceAction, currentStaffStatus)
                }
                val onSetAbsent = remember(onAttendanceAction, currentStaffStatus) {
                    SetAbsentHandler(onAttendanceAction, currentStaffStatus)
                }
                StaffStatusCard(currentisCheckIn, isSelected, currentStaffStatus, onPrimary, onSetAbsent, currentModifier)
            }
            EbTabLocation.PRESENT.index -> {
                val isCheckIn = checkedInIds.contains(currentStaffStatus.id)
                // Keyed only on the status: pendingAction is not a key, so a new state object
                // would not rebuild the handler until the status changes.
                val onActionClick = remember(currentStaffStatus) {
                    PresentStatusHandler(currentStaffStatus, pendingAction)
                }
                StaffStatusRow(
                    isCheckIn = isCheckIn,
                    staffStatus = currentStaffStatus,
                    onRemove = onActionClick,
                    modifier = currentModifier
                )
            }
            EbTabLocation.ABSENT.index -> {
                // The present and absent tabs both read checkedInIds and differ only in the
                // handler passed as onRemove.
                val isCheckIn2 = checkedInIds.contains(currentStaffStatus.id)
                val onActionClick2 = remember(currentStaffStatus) {
                    StatusResultHandler(currentStaffStatus, pendingAction)
                }
                StaffStatusRow(
                    isCheckIn = isCheckIn2,
                    staffStatus = currentStaffStatus,
                    onRemove = onActionClick2,
                    modifier = currentModifier
                )
            }
        }
    }
}
