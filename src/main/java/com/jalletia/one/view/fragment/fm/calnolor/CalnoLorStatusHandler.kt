/*
 * Handles a status, data and error-message result. On success it stores the data and a hash
 * computed from it in two states. On error it forwards the message to the fragment.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class CalnoLorStatusHandler(
    val fragment: CalnoLorFragment,
    val infoState: MutableState<CalnoLorInfo2?>,
    val resultState: MutableState<Int?>,
) : Function3<Status?, CalnoLorInfo2?, String?, Unit> {
    override fun invoke(
        status: Status?,
        data: CalnoLorInfo2?,
        errorMessage: String?,
    ) {
        // A null status or any status other than success or error leaves both states and the error
        // message untouched.
        if (status == Status.SUCCESS) {
            infoState.value = data
            // The hash is recomputed from the new data each time; null data sets both states to
            // null.
            resultState.value = data?.let { fragment.computeInfoKeyHash(it) }
        } else if (status == Status.ERROR) {
            // "access_denied" is reported without a message
            fragment.setErrorMessage(if (errorMessage?.equals("access_denied") == true) null else errorMessage)
        }
    }
}
