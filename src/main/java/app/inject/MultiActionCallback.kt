/*
 * Callback multiplexed by kind over an untyped payload. Kind 0 revalidates
 * ChangePasswordFragment's form. Kind 1 mirrors a Compose FocusState into a MutableState<Boolean>.
 * Any other kind handles QR-code resources for MobileAccessFragment. In that branch, status
 * changes are logged through the fragment's eventChannel and a QR pass is generated from the
 * resource data. qrRequestInProgress is reset once the request ends in success or a connection
 * failure.
 */
package app.inject

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.cart.callback.OnlineQrRefreshFunction
import app.cyneza.ui2.MobileAccessFragment
import app.cyneza.ui2.QrRefreshErrorAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.TabSwitchLog
import com.jalletia.one.view.activity.PopupMessageSupplier

class MultiActionCallback(private val payload: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> (payload as ChangePasswordFragment).validateForm()
            // Unchecked cast: the payload must be the MutableState created for this focus target,
            // which becomes true while focused and false when focus leaves.
            1 -> (payload as MutableState<Boolean>).value = (input as FocusState).hasFocus
            else -> {
                val f = payload as MobileAccessFragment
                val channel = f.eventChannel
                val resource = input as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        f.setLoadingFlag(true)
                        val qr = resource.data as QrCode?
                        if (qr != null) {
                            channel.post(PopupMessageSupplier(2))
                            channel.post(OnlineQrRefreshFunction(1))
                            f.generateQrPass(qr, true)
                        } else {
                            channel.warn(TabSwitchLog(4))
                        }
                    }
                    Status.SUCCESS -> {
                        channel.post { "observeQrState: SUCCESS" }
                        // On success the pass is generated with false from the data, which may be
                        // null, and the in-progress flag is cleared before loading stops.
                        f.generateQrPass(resource.data as QrCode?, false)
                        f.qrRequestInProgress = false
                        f.setLoadingFlag(false)
                    }
                    Status.ERROR -> f.mainActivity?.handleResourceError(resource, QrRefreshErrorAction(f, resource))
                    Status.CONNECTION_FAILURE -> {
                        f.setLoadingFlag(false)
                        channel.post { "observeQrState: CONNECTION_FAILURE" }
                        // observeQrState is called again after a connection failure, and only then
                        // is the in-progress flag cleared.
                        f.observeQrState()
                        f.qrRequestInProgress = false
                    }
                }
            }
        }
    }
}
