/*
 * Handles a renewal result. On success it posts a log action for the returned info and stores a
 * copy that keeps a known next end date. On error it forwards the message.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class CalnoLorRenewHandler(
    val fragment: CalnoLorFragment,
    val info: CalnoLorInfo2?,
) : Function3<Status?, CalnoLorInfo2?, String?, Unit> {
    override fun invoke(
        status: Status?,
        data: CalnoLorInfo2?,
        errorMessage: String?,
    ) {
        if (status == Status.SUCCESS) {
            fragment.pendingActions.post(CalnoLorActionRunner(data, 0))
            // The fragment's current next end date takes priority over the one captured when this
            // handler was built. If both are null, the copy gets null. Null data gives a null
            // updatedInfo.
            val updatedInfo =
                data?.copy(
                    nextEndDate =
                        fragment.currentInfo?.nextEndDate
                            ?: info?.nextEndDate,
                )
            fragment.updateInfo(updatedInfo)
        } else if (status == Status.ERROR) {
            // "access_denied" is forwarded as null; any other message is forwarded unchanged.
            fragment.setErrorMessage(
                if (errorMessage?.equals("access_denied") == true) null else errorMessage,
            )
        }
    }
}
