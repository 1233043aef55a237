package app.questionnaire3

import androidx.paging.Pager
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import retrofit2.Response

/**
 * Data source contract for questionnaire template operations.
 * Provides paginated template retrieval, submission capability, dismissal
 * and single questionnaire fetching.
 */
interface QuestionnaireTemplateDataSource {

    /**
     * Fetches questionnaire templates of the given type and trigger points from the API.
     */
    suspend fun loadTemplatePage(
        moduleId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        modes: List<String>?,
        sortBy: SortOrder
    ): Response<BackEndResponse<List<QuestionnaireTemplate>>>

    /**
     * Dismisses a questionnaire for the signed-in user.
     */
    suspend fun loadQuestionnaireItems(moduleId: Long, templateId: Long): Response<BackEndResponse<Unit>>

    /**
     * Submits a questionnaire response.
     */
    suspend fun submitResponse(
        moduleId: Long,
        templateId: Long,
        response: QuestionnaireResponse
    ): Response<BackEndResponse<Unit>>

    /**
     * Fetches a single questionnaire. isAnswerable is nullable and passed through as given.
     */
    suspend fun updateStatus(
        moduleId: Long,
        templateId: Long,
        isAnswerable: Boolean?
    ): Response<BackEndResponse<Questionnaire>>

    /**
     * Returns the pager of the open (isCompleted false) or answered templates, sorted as given.
     */
    fun createPager(
        isCompleted: Boolean,
        sortOrder: SortOrder,
        sortProperties: String
    ): Pager<Int, QuestionnaireTemplateDbEntity>

    // The names the loaders call these by.
    suspend fun fetchTemplates(
        moduleId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        modes: List<String>?,
        sortBy: SortOrder
    ) = loadTemplatePage(moduleId, templateType, modes, sortBy)

    suspend fun fetchQuestionnaires(moduleId: Long, templateId: Long, isAnswerable: Boolean?) =
        updateStatus(moduleId, templateId, isAnswerable)

    suspend fun fetchUserResponses(moduleId: Long, templateId: Long) = loadQuestionnaireItems(moduleId, templateId)
}
