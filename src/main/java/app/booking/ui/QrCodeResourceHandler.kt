/*
 * Applies each QR code resource state to the BookingDetailsFragment views. Loading clears the
 * image, marks the refresh button busy through its tag and starts its animated icon. Success
 * either shows the not-available group or renders the code with QrCodeLoader. Every other status
 * shows a snackbar. Both success and other statuses hide the placeholder and reset the tag to
 * false.
 */
package app.booking.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.calnolor.DebugToStringLambda
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.QrCode
import kotlinx.coroutines.launch

class QrCodeResourceHandler(
    private val fragment: BookingDetailsFragment
) : (Resource<QrCode>) -> Unit {

    override fun invoke(resource: Resource<QrCode>) {
        val actionQueue = fragment.eventBus
        when (resource.status) {
            Status.LOADING -> {
                actionQueue.debug(RefreshAnimationLog())

                val binding = fragment.binding!!
                binding.imageViewQrCode.setImageDrawable(null)
                // The placeholder takes the image view's current visibility, so it appears only
                // where the QR image would be shown.
                binding.qrCodePlaceholder.visibility = binding.imageViewQrCode.visibility
                // The tag stays true until a SUCCESS or other status sets it back to false.
                fragment.binding!!.buttonRefreshQr.tag = true
                (fragment.binding!!.buttonRefreshQr.icon as? AnimatedVectorDrawable)?.apply {
                    start()
                    registerAnimationCallback(AnimationEndCallback(fragment))
                }
            }

            Status.SUCCESS -> {
                val qrCode = resource.data
                actionQueue.debug(DebugToStringLambda(qrCode, 2))
                // Without QR data, the form group is shown and the error group is hidden.
                if (qrCode?.qrCode == null) {
                    with(fragment.binding!!) {
                        groupQrNotAvailable.visibility = View.VISIBLE
                        groupQrAvailable.visibility = View.GONE
                    }
                } else {
                    // QR rendering runs on the main dispatcher in the view's scope, so it stops
                    // with the view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(fragment.dispatchers.main) {
                        QrCodeLoader(fragment, qrCode).load()
                    }
                }
                // Runs for both success paths, right after the loader is launched and before it
                // finishes.
                with(fragment.binding!!) {
                    qrCodePlaceholder.visibility = View.GONE
                    buttonRefreshQr.tag = false
                }
            }

            else -> {
                with(fragment.binding!!) {
                    qrCodePlaceholder.visibility = View.GONE
                    buttonRefreshQr.tag = false
                }
                // With no message on the resource, the error_qr_code_refresh text is formatted
                // with the resource's error code.
                fragment.getMainActivity()?.showSnackbar(
                    0,
                    resource.message
                        ?: fragment.getString(StringResIds.error_qr_code_refresh, resource.errorCode)
                )
            }
        }
    }
}
