/*
 * Fetches popups for an id, adding the user's id and, for non-guests only, the office centre id.
 */
package popup.repository

import app.fetch.SuspendFetcher
import app.popup.api.PopupApi
import auth.AuthRepository
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.popup.model.PopupInfo
import retrofit2.Response

class PopupRepository(
    private val popupApiService: PopupApi,
    private val authRepository: AuthRepository,
) : SuspendFetcher {

    override suspend fun fetchById(id: Long): Response<BackEndResponse<List<PopupInfo>>> {
        val memberId = authRepository.getUserId()
        // For guests the office centre id is never read and null is sent instead.
        val officeId = if (authRepository.isGuest()) null else authRepository.getOfficeCentreId()
        return popupApiService.fetchPopups(id, memberId, officeId)
    }
}
