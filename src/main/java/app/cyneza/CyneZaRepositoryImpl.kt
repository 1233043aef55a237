package app.cyneza

import auth.AuthRepository
import app.cyneza.api.CyneZaApi as CyneZaApiService
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import cyneza.CyneZaApi
import retrofit2.Response

/**
 * Default repository implementation for FR pass API operations.
 * Delegates to [CyneZaApiService] with parameters provided by [AuthRepository].
 *
 * @property apiService The FR pass API service.
 * @property authRepository Provider for current user and center context IDs.
 * @see CyneZaApi
 */
internal class CyneZaRepositoryImpl(
    private val apiService: CyneZaApiService,
    private val authRepository: AuthRepository
) : CyneZaApi {

    /**
     * Submits FR pass data to the API for the current user and center.
     *
     * @param cyneZaResponse FR pass request payload.
     * @return API response of the submission.
     */
    override suspend fun submitCyneZa(
        cyneZaResponse: CyneZaRequest
    ): Response<BackEndResponse<CyneZaResponse>> {
        // User and centre IDs are read from AuthRepository on every call, so a change of user or
        // centre applies to the next request without rebuilding this repository.
        val userId = authRepository.getUserId()
        val centreId = authRepository.getOfficeCentreId()
        return apiService.updateCyneZa(
            centreId,
            userId,
            cyneZaResponse
        )
    }

    /**
     * Fetches FR pass history for the current user and center,
     * newest assignment first.
     *
     * @return API response containing FR pass history.
     */
    override suspend fun fetchCyneZaStatus(): Response<BackEndResponse<List<CyneZaResponse>>> {
        val userId = authRepository.getUserId()
        val centreId = authRepository.getOfficeCentreId()
        // Sort direction and field are fixed here: "DESC" on "dateAssigned" returns the newest
        // assignment first, matching the order stated above.
        return apiService.getCyneZaHistory(
            centreId,
            userId,
            "DESC",
            "dateAssigned"
        )
    }
}
