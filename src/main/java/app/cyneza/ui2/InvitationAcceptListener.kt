/*
 * Handles a dialog click on a guest invitation; only the positive button acts. It launches an
 * InvitationResponseTask on the event view model's scope with the IO dispatcher, passing the USERS
 * path, the current user id, the event id and the invitation id. The result arrives in a fresh
 * MutableLiveData that GuestResultHandler observes under the fragment's view lifecycle.
 */
package app.cyneza.ui2

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.model.InvitationDetails
import kotlinx.coroutines.launch

internal class InvitationAcceptListener(
    private val fragment: GuestDetailsFragment,
    private val eventId: Long,
    private val invitation: InvitationDetails,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) {
        // -1 is the dialog's positive button.
        if (i == -1) {
            val invitationId = invitation.invitationId
            val viewModel = fragment.eventViewModel.value
            val path = EventApiService.EventPath.USERS
            val value = fragment.authViewModel.value.repository.getUserId()
            val result = MutableLiveData<Any?>()
            viewModel.viewModelScope.launch(
                context = kotlinx.coroutines.Dispatchers.IO,
                block = InvitationResponseTask(
                    result,
                    viewModel,
                    path,
                    value,
                    eventId,
                    invitationId,
                    null
                )
            )
            val observer = Observer(GuestResultHandler(fragment, 2))
            // If the fragment has no view lifecycle owner at this moment, the request still runs,
            // but its result is never observed.
            val owner = fragment.viewLifecycleOwnerLiveData.value
            if (owner != null) {
                result.observe(owner, observer)
            }
        }
    }
}
