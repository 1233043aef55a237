package app.valrefen

import app.api.AppApi
import auth.AuthRepository
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.mobileaccess.model.HidInvitationCode
import retrofit2.Response

/**
 * The [AppApi] of the mobile-access view model: loads the HID invitation code of the current user
 * and centre, both read from [AuthRepository] on every call.
 */
class ValreFenRepository(
    private val api: ValreFenApi,
    private val authRepository: AuthRepository
) : AppApi {

    override suspend fun loadData(): Response<BackEndResponse<HidInvitationCode>> =
        api.getInvitationCode(authRepository.getOfficeCentreId(), authRepository.getUserId())

    /** Holds nothing to free. */
    override fun release() {
    }
}
