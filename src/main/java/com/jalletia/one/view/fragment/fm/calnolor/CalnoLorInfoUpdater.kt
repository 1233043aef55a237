package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Same as CalnoLorStatusHandler but without the derived hash.
 */
class CalnoLorInfoUpdater(
    val fragment: CalnoLorFragment,
    val infoState: MutableState<CalnoLorInfo2?>,
) : Function3<Status?, CalnoLorInfo2?, String?, Unit> {
    override fun invoke(
        status: Status?,
        data: CalnoLorInfo2?,
        errorMessage: String?,
    ) {
        // A null status or any status other than success or error changes nothing.
        if (status == Status.SUCCESS) {
            infoState.value = data
        } else if (status == Status.ERROR) {
            // "access_denied" is passed on as null, which clears the message. Any other message,
            // including null, is passed on unchanged.
            fragment.setErrorMessage(if (errorMessage?.equals("access_denied") == true) null else errorMessage)
        }
    }
}
