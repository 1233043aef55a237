/*
 * Draws the evacuation attendance screen of one broadcast and hands every user choice back to the
 * caller through its callbacks. Two remembered states drive it: the selected tab, which decides
 * which of the three paging lists the LazyColumn shows, and the search text, which is cleared on
 * every tab switch. Each keystroke passes the current tab and text to onSearch, and each row's
 * buttons pass an attendance action with that staff member to onAction, so the screen itself
 * changes no attendance data.
 */
package app.attendance.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation

/**
 * The evacuation attendance of one broadcast: the building, the three lists (no response, present,
 * absent) with their counts, a search per list, and per staff member the buttons that mark them
 * present or absent (or take the mark back).
 */
@Composable
fun StaffAttendanceScreen(
    building: String,
    buildingViewVisible: Boolean,
    confirmationCount: RtdbEmergencyBroadcast.ConfirmationCount?,
    timestamps: List<Long>,
    counts: List<Long>,
    ids: List<Long>,
    noResponseItems: LazyPagingItems<EbStaffStatus>,
    presentItems: LazyPagingItems<EbStaffStatus>,
    absentItems: LazyPagingItems<EbStaffStatus>,
    onTabSelected: (EbTabLocation) -> Unit,
    onAction: (EbAttendanceAction, EbStaffStatus) -> Unit,
    onSearch: (EbTabLocation, String) -> Any?,
    onBack: () -> Unit,
    onReloadCounts: () -> Unit,
    onRefresh: () -> Any?,
    modifier: Modifier,
) {
    // Starts on the no-response tab; the choice lives only in this composition, so the caller
    // learns of a change only through onTabSelected.
    val selected = remember { mutableStateOf(EbTabLocation.NO_RESPONSE) }
    val query = remember { mutableStateOf("") }
    // The counts are null while confirmationCount is null, and a tab then shows its bare label
    // instead of a label followed by a count such as "(3)".
    val tabs = listOf(
        Triple(EbTabLocation.NO_RESPONSE, stringResource(R.string.no_response), confirmationCount?.noResponse),
        Triple(EbTabLocation.PRESENT, stringResource(R.string.present), confirmationCount?.present),
        Triple(EbTabLocation.ABSENT, stringResource(R.string.absent), confirmationCount?.absent),
    )
    val items = when (selected.value) {
        EbTabLocation.NO_RESPONSE -> noResponseItems
        EbTabLocation.PRESENT -> presentItems
        EbTabLocation.ABSENT -> absentItems
    }
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.evacuation_attendance), Modifier.weight(1f))
            // Reset reloads the counts first and then refreshes the lists, in that order.
            TextButton({ onReloadCounts(); onRefresh() }) { Text(stringResource(R.string.reset)) }
        }
        // The building line appears when the caller asks for it or when there is a building name
        // to show.
        if (buildingViewVisible || building.isNotEmpty()) Text(building, Modifier.padding(horizontal = 16.dp))
        // The selected index comes from the location's own index, so it must match that location's
        // position in tabs: no response, present, absent.
        TabRow(selectedTabIndex = selected.value.index) {
            tabs.forEach { (location, label, count) ->
                Tab(
                    selected = selected.value == location,
                    onClick = { selected.value = location; query.value = ""; onTabSelected(location) },
                    text = { Text(if (count != null) "$label ($count)" else label) },
                )
            }
        }
        // Every change of text calls onSearch with the tab in view, and clearing the field sends
        // an empty query.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it; onSearch(selected.value, it) },
            label = { Text(stringResource(R.string.search)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
            singleLine = true,
        )
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Reading items[index] lets the paging library load further pages as rows come into
            // view; a slot whose item is not loaded yet yields null and draws nothing.
            items(items.itemCount) { index ->
                val staff = items[index] ?: return@items
                Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(staff.user.fullName, Modifier.weight(1f))
                    // Present is checked before absent, so a status with both flags set only
                    // offers to take back the present mark, while a staff member with neither gets
                    // both mark buttons.
                    if (staff.present) {
                        OutlinedButton({ onAction(EbAttendanceAction.RESET_PRESENT, staff) }) { Text(stringResource(R.string.reset)) }
                    } else if (staff.absent) {
                        OutlinedButton({ onAction(EbAttendanceAction.RESET_ABSENT, staff) }) { Text(stringResource(R.string.reset)) }
                    } else {
                        OutlinedButton({ onAction(EbAttendanceAction.SET_PRESENT, staff) }) { Text(stringResource(R.string.present)) }
                        OutlinedButton({ onAction(EbAttendanceAction.SET_ABSENT, staff) }) { Text(stringResource(R.string.absent)) }
                    }
                }
            }
        }
    }
}
