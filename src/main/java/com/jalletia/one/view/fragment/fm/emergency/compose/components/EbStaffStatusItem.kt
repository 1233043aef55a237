package com.jalletia.one.view.fragment.fm.emergency.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import res.StringResIds

/**
 * One staff row of the attendance lists. A staff member without a response gets Present and Absent buttons,
 * sent at once through onAction; one already marked gets a Remove button that resets the mark, sent through
 * onConfirmAction (the screen asks first). The lists hold the ids (as strings) whose update is in flight: their
 * buttons stay disabled meanwhile.
 */
@Composable
fun EbStaffStatusItem(
    status: EbStaffStatus,
    presentItems: List<String>,
    absentItems: List<String>,
    resetItems: List<String>,
    onAction: (EbAttendanceAction) -> Unit,
    onConfirmAction: (EbAttendanceAction) -> Unit,
) {
    val id = status.id.toString()
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(status.user.fullName, Modifier.weight(1f), maxLines = 2)
            Column(Modifier.width(115.dp)) {
                if (status.noResponse) {
                    val enabled = id !in presentItems && id !in absentItems
                    OutlinedButton(
                        onClick = { onAction(EbAttendanceAction.SET_PRESENT) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                    ) { Text(stringResource(StringResIds.present)) }
                    OutlinedButton(
                        onClick = { onAction(EbAttendanceAction.SET_ABSENT) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                    ) { Text(stringResource(StringResIds.absent)) }
                } else {
                    OutlinedButton(
                        onClick = {
                            onConfirmAction(
                                if (status.present) EbAttendanceAction.RESET_PRESENT else EbAttendanceAction.RESET_ABSENT
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = id !in resetItems,
                    ) { Text(stringResource(StringResIds.remove)) }
                }
            }
        }
        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp)
    }
}
