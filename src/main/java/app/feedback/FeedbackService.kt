/*
 * Retrofit endpoints that submit feedback and fetch feedback categories, either app-wide or for
 * one office centre named by the officeCentreId path segment. Both submissions are multipart POSTs
 * built from ready-made MultipartBody.Part values. Every call returns the raw Response wrapping a
 * BackEndResponse, so callers must check the HTTP status themselves.
 */
package app.feedback

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.SystemData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FeedbackService {
    @POST("feedback/feedback-email")
    @Multipart
    suspend fun sendFeedbackEmail(
        @Part feedbackType: MultipartBody.Part,
        @Part description: MultipartBody.Part,
        @Part categoryType: MultipartBody.Part,
        @Part categoryDescription: MultipartBody.Part,
        @Part image: MultipartBody.Part? = null
    ): Response<BackEndResponse<Unit>>

    /**
     * Only feedbackType and description are required here; Retrofit leaves out any part passed as
     * null, such as a missing image or contact number.
     */
    @POST("office-centres/{officeCentreId}/feedback/feedback-email")
    @Multipart
    suspend fun sendOfficeFeedbackEmail(
        @Path("officeCentreId") officeCentreId: Long,
        @Part feedbackType: MultipartBody.Part,
        @Part description: MultipartBody.Part,
        @Part categoryType: MultipartBody.Part? = null,
        @Part categoryDescription: MultipartBody.Part? = null,
        @Part contactNumber: MultipartBody.Part? = null,
        @Part placeOfVisit: MultipartBody.Part? = null,
        @Part image: MultipartBody.Part? = null
    ): Response<BackEndResponse<Unit>>

    @GET("system-data/get-list-by-category-code/FEEDBACK")
    suspend fun getFeedbackCategories(): Response<BackEndResponse<List<SystemData>>>

    @GET("office-centres/{officeCentreId}/system-data/get-landlord-list-by-category-code-with-default/FEEDBACK")
    suspend fun getLandlordFeedbackCategories(
        @Path("officeCentreId") officeCentreId: Long
    ): Response<BackEndResponse<List<SystemData>>>
}
