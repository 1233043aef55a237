/*
 * Dialog click handler that acts only on the positive button: it reloads the invitation code on
 * the view model's IO dispatcher and routes the result to an invitation-code callback.
 */
package app.cyneza.ui2

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.inject.InvitationCodeCallback
import app.mobileaccess.HidInvitationCodeLoader
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.model.HidInvitationCode
import kotlinx.coroutines.launch

class OnConfirmDialogListener(private val fragment: MobileAccessFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // Reload the invitation code and observe the result.
            val viewModel = fragment.mobileAccessViewModelHolder.value
            // A new LiveData is created per click, so each confirmation gets its own result and
            // observer; if the fragment has no view at that moment the load still runs but nothing
            // observes it.
            val invitationCode = MutableLiveData<Resource<HidInvitationCode>>()
            viewModel.viewModelScope.launch(
                viewModel.dispatchers.io,
                block = HidInvitationCodeLoader(invitationCode, viewModel)
            )
            val observer = Observer<Resource<HidInvitationCode>> { InvitationCodeCallback(fragment, 1).invoke(it) }
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                invitationCode.observe(owner, observer)
            }
        }
    }
}
