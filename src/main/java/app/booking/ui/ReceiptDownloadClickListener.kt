/*
 * On click, posts a log entry and downloads the booking's receipt into the app cache directory.
 * The download runs on the io dispatcher in the view model's scope. The Resource<File> result goes
 * to a CommunityEventResultHandler observing on the view lifecycle.
 */
package app.booking.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.viewmodel.DownloadFileJob
import java.io.File
import kotlinx.coroutines.launch

class ReceiptDownloadClickListener(private val fragment: BookingPaymentDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lazyHolder.post(DebugLogSupplier(fragment, 0))
        val cacheDir = fragment.requireContext().cacheDir
        val viewModel = fragment.viewModel
        // A booking without a receipt falls back to id 0L, and the download is still started.
        val receiptId = fragment.bookingDetails.receipt?.receiptId ?: 0L
        val liveData = MutableLiveData<Resource<File>>()
        viewModel.viewModelScope.launch(
            viewModel.dispatchers.io,
            block = { viewModel.DownloadFileJob(liveData, receiptId, cacheDir) }
        )
        // With no view lifecycle owner the result is never observed, though the download still
        // runs.
        fragment.viewLifecycleOwnerLiveData.value?.let {
            liveData.observe(it, CommunityEventResultHandler(fragment))
        }
    }
}
