package app.cyneza.ui2

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.inject.InvitationCodeCallback
import app.mobileaccess.HidInvitationCodeLoader
import kotlinx.coroutines.launch

class OnConfirmDialogListener(private val fragment: MobileAccessFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // Other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // Reload the invitation code and observe the result.
            val viewModel = fragment.mobileAccessViewModelHolder.value
            // Each positive click gets a new LiveData, which the loader fills on the IO
            // dispatcher.
            val invitationCode = MutableLiveData<Any?>()
            viewModel.viewModelScope.launch(
                viewModel.dispatcherProvider.io(),
                block = HidInvitationCodeLoader(invitationCode, viewModel, null)
            )
            val observer = Observer<Any?>(InvitationCodeCallback(fragment, 1))
            // With no view lifecycle owner the load still runs, but its result is never observed.
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                invitationCode.observe(owner, observer)
            }
        }
    }
}
