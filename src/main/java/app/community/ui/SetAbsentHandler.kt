/*
 * Marks a captured staff status as absent through the shared attendance callback and ignores the
 * status passed in when invoked.
 */
package app.community.ui

import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

internal class SetAbsentHandler(
    private val onAction: (EbAttendanceAction, EbStaffStatus) -> Unit,
    private val staffStatus: EbStaffStatus
) : (EbStaffStatus) -> Unit {
    override fun invoke(status: EbStaffStatus) {
        onAction(EbAttendanceAction.SET_ABSENT, staffStatus)
    }
}
