package app.cyneza.ui2

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes a guest's invitation from an event of the user (eventPath USERS, eventPathId the user's
 * id); result gets LOADING, then the outcome.
 */
class InvitationResponseTask(
    private val result: MutableLiveData<Any?>,
    private val viewModel: EventViewModel,
    private val path: EventApiService.EventPath,
    private val pathId: Long,
    private val eventId: Long,
    private val invitationId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(Resource.loading(null))
        result.postValue(viewModel.removeInvitation(path, pathId, eventId, invitationId ?: 0L))
    }
}
