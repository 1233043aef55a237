/*
 * Implements the questionnaire data source by forwarding each call to the remote questionnaire
 * API, filling in the current user's id from the auth repository. Template listing, item loading
 * and status calls also send the office centre id from the initialization response, or null when
 * the user is a guest. Submission sends no office centre id. createPager picks one of two injected
 * pagers by a completion flag, after writing the requested sort settings into that pager's paired
 * sorter.
 */
package polling.repo

import androidx.paging.Pager
import app.config.InitializationRepository
import app.questionnaire3.QuestionnaireTemplateDataSource
import app.questionnaire3.QuestionnaireTemplateRemoteMediator
import auth.AuthRepository
import com.google.gson.JsonObject
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.model.QuestionnaireTemplate
import questionnaire.QuestionnaireApi

/**
 * Each pager is paired with the sorter listed after it, and createPager relies on that pairing
 * when it updates settings and picks the pager.
 */
class QuestionnaireTemplateRepository(
    private val pollingApiService: QuestionnaireApi,
    private val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    private val availableSurveyPager: Pager<Int, QuestionnaireTemplateDbEntity>,
    private val availableSurveySorter: QuestionnaireTemplateRemoteMediator.TemplateSortCriteria,
    private val completedSurveyPager: Pager<Int, QuestionnaireTemplateDbEntity>,
    private val completedSurveySorter: QuestionnaireTemplateRemoteMediator.TemplateSortCriteria,
): QuestionnaireTemplateDataSource {

    /**
     * The direction comes from sortBy.value, but the sort property is always "position" here,
     * unlike createPager where the caller chooses it; modes goes through as triggerPoints, null
     * included.
     */
    override suspend fun loadTemplatePage(
        moduleId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        modes: List<String>?,
        sortBy: SortOrder
    ) = pollingApiService.getQuestionnaireTemplates(
        moduleId,
        authRepository.getUserId(),
        officeCentreId = if (authRepository.isGuest()) null else configRepository.getInitializationResponse().currentOfficeCentreId,
        templateType = templateType,
        triggerPoints = modes,
        sortDirection = sortBy.value,
        sortProperties = "position"
    )

    /**
     * Items are loaded through the dismissQuestionnaire endpoint, with an empty JsonObject as the
     * final argument.
     */
    override suspend fun loadQuestionnaireItems(
        moduleId: Long,
        templateId: Long
    ) = pollingApiService.dismissQuestionnaire(
        moduleId,
        authRepository.getUserId(),
        templateId,
        officeCentreId = if (authRepository.isGuest()) null else configRepository.getInitializationResponse().currentOfficeCentreId,
        JsonObject()
    )

    /**
     * Only the selected options of the response are sent, via withSelectedOptionsOnly.
     */
    override suspend fun submitResponse(
        moduleId: Long,
        templateId: Long,
        response: QuestionnaireResponse
    ) = pollingApiService.submitQuestionnaire(
        moduleId,
        authRepository.getUserId(),
        templateId,
        response.withSelectedOptionsOnly()
    )

    /**
     * isAnswerable is passed through unchanged as checkAnswerable, so a null leaves that argument
     * unset.
     */
    override suspend fun updateStatus(
        moduleId: Long,
        templateId: Long,
        isAnswerable: Boolean?
    ) = pollingApiService.getQuestionnaire(
        moduleId,
        authRepository.getUserId(),
        templateId,
        checkAnswerable = isAnswerable,
        officeCentreId = if (authRepository.isGuest()) null else configRepository.getInitializationResponse().currentOfficeCentreId
    )

    override fun createPager(
        isCompleted: Boolean,
        sortOrder: SortOrder,
        sortProperties: String
    ): Pager<Int, QuestionnaireTemplateDbEntity> {
        // The pager reads its sort settings from the sorter, so update them before handing it out
        val sorter = (if (isCompleted) completedSurveySorter else availableSurveySorter) as QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter
        // The cast throws ClassCastException unless the sorter is a DefaultTemplateSorter. Each flag
        // always returns the same pager instance, so these settings apply to every earlier caller
        // holding that pager too.
        sorter.apply {
            order = sortOrder
            properties = sortProperties
        }
        // Both the sorter above and this pager are chosen by the same isCompleted flag, so the
        // returned pager always belongs to the sorter just updated.
        return if (isCompleted) completedSurveyPager else availableSurveyPager
    }
}
