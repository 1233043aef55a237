/*
 * Builds one page request for questionnaire templates from the owning mediator's repositories and
 * settings. It collects the landlord id, the user id, an office centre id for non-guests and the
 * page size from the paging config. Archived mode calls a type-based endpoint. Otherwise it calls
 * the search endpoint with a null argument and the sorter's order and property. Both calls pass
 * templateId and the page size.
 */
package app.questionnaire3

import androidx.paging.PagingState
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import retrofit2.Response
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.polling.model.QuestionnaireTemplate

/**
 * A lambda wrapper for the API call to fetch questionnaire templates.
 */
class TemplateFetchLambda(
    private val owner: QuestionnaireTemplateRemoteMediator,
    private val templateId: Long,
    private val pagingState: PagingState<Int, QuestionnaireTemplateDbEntity>
) {
    suspend operator fun invoke(): Response<BackEndResponse<PagedData<QuestionnaireTemplate>>> {
        // A missing current landlord id is sent as 0L.
        val landlordId = owner.configRepository.getInitializationResponse().currentLandlordId ?: 0L
        val currentUserId = owner.authRepository.getUserId()
        // Guests send null here; other users send their office centre id.
        val guestUserId = if (owner.authRepository.isGuest()) null else owner.authRepository.getOfficeCentreId()
        // The paging config's Int page size is widened to Long for both endpoints.
        val pageSize = pagingState.config.pageSize.toLong()

        // Make the API call based on the includeArchived flag.
        return if (owner.isArchived) {
            owner.apiService.getQuestionnaireTemplatesByType(
                landlordId,
                currentUserId,
                guestUserId,
                owner.templateType,
                templateId,
                pageSize
            )
        } else {
            // Unlike the archived call, this one also sends the sorter's order value and property.
            owner.apiService.searchQuestionnaireTemplates(
                landlordId,
                currentUserId,
                guestUserId,
                owner.templateType,
                null,
                templateId,
                pageSize,
                owner.sorter.getOrder().value,
                owner.sorter.getProperty()
            )
        }
    }
}
