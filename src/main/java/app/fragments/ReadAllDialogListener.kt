/*
 * Handles the read-all confirmation dialog. Every button press posts a message to the event bus.
 * Only the positive button then marks all notifications read on the IO dispatcher and posts the
 * result into a new LiveData, which ResourceStatusObserver watches on the fragment's view
 * lifecycle.
 */
package app.fragments

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import kotlinx.coroutines.launch

class ReadAllDialogListener(private val fragment: NotificationsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = fragment.run {
        eventBus.post { "onReadAllClicked: which = $which" }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val result = MutableLiveData<Resource<*>>()
            notificationViewModel.viewModelScope.launch(notificationViewModel.dispatchers.io()) {
                result.postValue(notificationViewModel.readAllNotifications())
            }
            val observer = Observer<Resource<*>>(ResourceStatusObserver(this))
            // If the view is already gone, no observer is attached, so the request still runs but
            // its result is never shown.
            viewLifecycleOwnerLiveData.value?.let { owner -> result.observe(owner, observer) }
        }
    }
}
