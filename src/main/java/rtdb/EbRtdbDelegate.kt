package rtdb

import com.jalletia.one.obtavo.constants.EbRtdbNode
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.EbInfoListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listens to one node of the emergency-broadcast realtime database for the user's landlord and
 * office centre (the ObtaVo repository's flow) and hands each update, on the main thread, to the
 * listeners added.
 */
class EbRtdbDelegate(
    private val dispatchers: DispatcherProvider,
    private val scope: CoroutineScope,
    private val node: EbRtdbNode,
    private val userProfileViewModel: UserProfileViewModel,
    private val obtaVoViewModel: ObtaVoViewModel,
) {
    private val listeners = CopyOnWriteArrayList<EbInfoListener>()
    private var job: Job? = null

    fun addListener(listener: EbInfoListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: EbInfoListener) {
        listeners.remove(listener)
    }

    /** Does nothing while already listening, or while no account with both codes is loaded. */
    fun startListening() {
        if (job?.isActive == true) return
        val accountInfo = userProfileViewModel.repository.getAccountInfo() ?: return
        val organizationId = accountInfo.landlordCentreCode ?: return
        val building = accountInfo.officeCentreCode ?: return
        job = scope.launch(dispatchers.io) {
            obtaVoViewModel.repository.observeRtdbEmergencyBroadcasts(organizationId, building, node, null)
                .collect { info -> withContext(dispatchers.main) { listeners.forEach { it.onBroadcast(info) } } }
        }
    }

    fun stopListening() {
        job?.cancel()
        job = null
    }
}
