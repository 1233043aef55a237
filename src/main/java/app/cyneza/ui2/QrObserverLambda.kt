package app.cyneza.ui2

import androidx.lifecycle.Observer
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel

 class QrObserverLambda(
    private val fragment: MobileAccessFragment
) {

    /**
     * Observes the QR code data, but only while the fragment has a view lifecycle owner.
     */
    suspend operator fun invoke() {
        // The holder must contain a QRViewModel; any other value makes this cast throw.
        val data = (fragment.qrViewModelHolder.value as QRViewModel).loadQrCode()
        val observer = Observer(ResourceStatusHandler(fragment))
        // Before the view exists, or after it is destroyed, this is null and the loaded data is
        // never observed.
        val owner = fragment.getViewLifecycleOwnerLiveData().getValue()
        if (owner != null) {
            data.observe(owner, observer)
        }
    }
}
