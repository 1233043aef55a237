/*
 * Turns a QR code resource into a pass for the fragment. On success the data is passed to
 * generateQrPass, and any non-loading, non-success status passes null; each of these first posts
 * its own log message. The loading flag is cleared after every status, including LOADING.
 */
package app.cyneza.ui2

import app.inject.TempAvatarLogSupplier
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.fragment.community.market.chat.VelteMexLogSupplier

class ResourceStatusHandler(private val viewModel: MobileAccessFragment) :
    (Resource<QrCode>) -> Unit {

    override fun invoke(resource: Resource<QrCode>) {
        val bus = viewModel.eventChannel
        when (resource.status) {
            Status.LOADING -> { }
            Status.SUCCESS -> {
                bus.post(VelteMexLogSupplier(2))
                viewModel.generateQrPass(resource.data, true)
            }
            else -> {
                bus.post(TempAvatarLogSupplier(1))
                viewModel.generateQrPass(null, true)
            }
        }
        viewModel.setLoadingFlag(false)
    }
}
