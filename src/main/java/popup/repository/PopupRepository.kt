package popup.repository

import app.fetch.SuspendFetcher
import app.popup.api.PopupApi
import auth.AuthRepository

class PopupRepository(
    private val popupApiService: PopupApi,
    private val authRepository: AuthRepository,
) : SuspendFetcher {

    override suspend fun fetchById(id: Long): Any? {
        val memberId = authRepository.userId()
        // Guests send a null office id, while members send the office id held by authRepository.
        val officeId = if (authRepository.isGuest()) null else authRepository.officeId()
        return popupApiService.fetchPopups(id, memberId, officeId)
    }
}
