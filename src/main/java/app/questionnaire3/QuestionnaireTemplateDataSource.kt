package app.questionnaire3

import androidx.paging.PagingSource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import retrofit2.Response

/**
 * Data source contract for questionnaire template operations.
 * Provides paginated template retrieval, user response data, submission capability,
 * and single questionnaire fetching.
 */
interface QuestionnaireTemplateDataSource {

    /**
     * Returns a paging source for fetching questionnaire template pages
     * filtered by archive status and sort order.
     *
     * @param isArchived Whether to include archived templates.
     * @param sortOrder The sort order for the template list.
     * @param sortBy The field to sort by.
     * @return A [PagingSource] for [QuestionnaireTemplateDbEntity] items.
     */
    fun pagingSource(
        isArchived: Boolean,
        sortOrder: SortOrder,
        sortBy: String
    ): PagingSource<Int, QuestionnaireTemplateDbEntity>

    /**
     * Fetches questionnaire templates of the given type from the API.
     */
     suspend fun fetchTemplates( centreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        filters: List<*>?,
        sortOrder: SortOrder): Response<BackEndResponse>

    /**
     * Fetches the user's response data from the API for the specified center and user.
     *
     * @param centreId The office center identifier.
     * @param userId The office user identifier.
     * @return The API response containing user response data.
     */
    suspend fun fetchUserResponses(
        centreId: Long,
        userId: Long
    ): Response<BackEndResponse>

    /**
     * Submits a questionnaire response.
     *
     * @param centreId The office center identifier.
     * @param userId The office user identifier.
     * @param response The questionnaire response to submit.
     * @return The API response confirming the submission.
     */
    suspend fun submitResponse( centreId: Long,
        userId: Long,
        response: QuestionnaireResponse): Response<BackEndResponse>

     /**
      * Fetches a single questionnaire for the given centre and user. isAnonymous is nullable, so
      * every implementation has to accept null as well as true or false and decide for itself how
      * a null value shapes the request. The result is the raw API response, so callers must check
      * its success before reading the body.
      */
     suspend fun fetchQuestionnaire(
        centreId: Long,
        userId: Long,
        isAnonymous: Boolean?): Response<BackEndResponse>

}
