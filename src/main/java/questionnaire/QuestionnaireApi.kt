/*
 * Declares the Retrofit endpoints for reading, submitting and dismissing questionnaires and for
 * listing questionnaire templates. Every path is scoped by a landlord id and a user id. Each
 * suspend method returns a Retrofit Response that wraps a BackEndResponse, so callers check both
 * the HTTP status and the backend envelope. Retrofit leaves out any query parameter whose value is
 * null, so the optional office centre, answerability and trigger point filters are sent only when
 * given.
 */
package questionnaire

import retrofit2.http.POST
import retrofit2.http.PUT
import com.google.gson.JsonObject
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuestionnaireApi {

    /**
     * When checkAnswerable is null, the query parameter is left out and the server's default
     * applies.
     */
    @GET("office-centres/{landlordId}/users/{userId}/questionnaires/{questionnaireId}")
    suspend fun getQuestionnaire(
        @Path("landlordId") landlordId : Long,
        @Path("userId") userId : Long,
        @Path("questionnaireId") questionnaireId : Long,
        @Query("checkAnswerable") checkAnswerable : Boolean?,
        @Query("officeCentreId") officeCentreId : Long?,
    ) : Response<BackEndResponse<Questionnaire>>

    @POST("office-centres/{landlordId}/users/{userId}/questionnaires/{questionnaireId}/submit")
    suspend fun submitQuestionnaire(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Path("questionnaireId") questionnaireId: Long,
        @Body response: QuestionnaireResponse
    ) : Response<BackEndResponse<Unit>>

    /**
     * Although the path ends in "response", this call returns templates of the given type, one
     * page at a time, with page and limit sent as query parameters.
     */
    @GET("office-centres/{landlordId}/users/{userId}/questionnaires/response")
    suspend fun getQuestionnaireTemplatesByType(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Query("officeCentreId") officeCentreId: Long?,
        @Query("questionnaireTemplateType") templateType: QuestionnaireTemplate.TemplateType,
        @Query("page") page : Long,
        @Query("limit") pageSize : Long,
    ) : Response<BackEndResponse<PagedData<QuestionnaireTemplate>>>

    /**
     * This shares its path with searchQuestionnaireTemplates but sends no page or limit, and it
     * expects a plain list instead of PagedData. A trigger point list adds one repeated query
     * parameter per element.
     */
    @GET("office-centres/{landlordId}/users/{userId}/questionnaire-templates")
    suspend fun getQuestionnaireTemplates(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Query("officeCentreId") officeCentreId: Long?,
        @Query("questionnaireTemplateType") templateType: QuestionnaireTemplate.TemplateType,
        @Query("triggerPoints") triggerPoints: List<String>?,
        @Query("sortDirection") sortDirection: String,
        @Query("sortProperties") sortProperties : String,
    ) : Response<BackEndResponse<List<QuestionnaireTemplate>>>

    /**
     * OkHttp rejects a PUT that has no request body, so a JsonObject body is always required here.
     * An empty one is sent as {}.
     */
    @PUT("office-centres/{landlordId}/users/{userId}/questionnaires/{questionnaireId}/dismiss")
    suspend fun dismissQuestionnaire(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Path("questionnaireId") questionnaireId: Long,
        @Query("officeCentreId") officeCentreId: Long?,
        @Body empty : JsonObject
    ): Response<BackEndResponse<Unit>>

    /**
     * This is the paged version of getQuestionnaireTemplates on the same path. The response is
     * wrapped in PagedData, not a bare list.
     */
    @GET("office-centres/{landlordId}/users/{userId}/questionnaire-templates")
    suspend fun searchQuestionnaireTemplates(
        @Path("landlordId") landlordId: Long,
        @Path("userId") userId: Long,
        @Query("officeCentreId") officeCentreId: Long?,
        @Query("questionnaireTemplateType") templateType: QuestionnaireTemplate.TemplateType,
        @Query("triggerPoints") triggerPoints: List<String>?,
        @Query("page") page : Long,
        @Query("limit") pageSize : Long,
        @Query("sortDirection") sortDirection: String,
        @Query("sortProperties") sortProperties : String,
    ) : Response<BackEndResponse<PagedData<QuestionnaireTemplate>>>
}
