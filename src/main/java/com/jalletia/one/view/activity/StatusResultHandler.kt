/*
 * Handler chosen by kind, with owner and payload cast per kind. Kind 0 follows a consent request's
 * Resource: LOADING shows the activity's loader, and any other status dismisses the consent
 * dialog, clears isConsentRequestPending and hides the loader. Other kinds reset the emergency bar
 * state to the owner status paired with RESET_ABSENT.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

class StatusResultHandler(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                val dismissConsentDialog = payload as DialogDismissAction
                p1 as Resource<*>
                when (p1.status) {
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                    // Any status other than LOADING
                    else -> {
                        // Success and error both end the request the same way: the dialog closes,
                        // the pending flag clears, then loading is hidden.
                        dismissConsentDialog.invoke()
                        activity.isConsentRequestPending = false
                        activity.hideLoading()
                    }
                }
            }
            else -> {
                val currentStatus = owner as EbStaffStatus
                val emergencyBarUiState = payload as MutableState<Pair<EbStaffStatus, EbAttendanceAction>>
                // The incoming status is only type-checked. The state takes the status held in
                // owner, not p1.
                p1 as EbStaffStatus
                emergencyBarUiState.value = currentStatus to EbAttendanceAction.RESET_ABSENT
            }
        }
        return Unit
    }

}
