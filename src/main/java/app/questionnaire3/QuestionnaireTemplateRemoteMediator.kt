package app.questionnaire3

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import auth.AuthRepository
import app.config.InitializationRepository
import androidx.room.withTransaction
import rx.EventChannel
import rx.LazyFactory
import questionnaire.QuestionnaireApi
import app.questionnaire2.fetchPageCount
import app.util.executeSafely
import app.util.isApiSuccess
import app.util.toResource
import com.google.gson.Gson
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate

/**
 * Implementation of [RemoteMediator] powering the questionnaire templates list.
 *
 * Handles fetching remote pages from the API and persisting them into the Room
 * database, supporting both initial load (REFRESH) and next-page load (APPEND).
 *
 * @param templateType The type of template to fetch.
 * @param isArchived Whether to include archived templates in the results.
 * @param database The Room database for local cache operations.
 * @param apiService The remote API service for fetching templates.
 * @param authRepository Provider for the current user's and center's identity.
 * @param configRepository Provider for the current center's configuration.
 * @param sorter Sort order and field configuration for the template list.
 */
@OptIn(ExperimentalPagingApi::class)
class QuestionnaireTemplateRemoteMediator(
    val templateType: QuestionnaireTemplate.TemplateType,
    val isArchived: Boolean,
    private val database: QuestionnaireTemplateDatabase,
    val apiService: QuestionnaireApi,
    val authRepository: AuthRepository,
    val configRepository: InitializationRepository,
    val sorter: TemplateSortCriteria
) : RemoteMediator<Int, QuestionnaireTemplateDbEntity>() {

    private val pageLoadEvents: EventChannel = LazyFactory.create {}

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, QuestionnaireTemplateDbEntity>
    ): MediatorResult {
        return try {
            pageLoadEvents.emit { "load: $loadType, status: REQUESTING REMOTE DATA" }

            var loadKey: Long = 1
            when (loadType) {
                LoadType.REFRESH -> loadKey = 1
                // Pages are numbered from 1 and only added at the end, so nothing can ever be
                // loaded before the first page.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // With no items loaded yet, APPEND keeps loadKey 1 and requests the first
                    // page.
                    if (state.lastItemOrNull() != null) {
                        val pageCount = fetchPageCount(
                            database.questionnaireTemplateDao,
                            templateType,
                            isArchived
                        )
                        // The next page follows the stored page count, for example 3 stored pages
                        // gives page 4. This holds only while stored pages stay contiguous from 1.
                        loadKey = (pageCount + 1).toLong()
                    }
                }
            }

            pageLoadEvents.emit { "loadKey: $loadKey" }

            val templateListRequest = executeSafely {
                TemplateFetchLambda(this, loadKey, state)()
            }!!

            pageLoadEvents.emit { "templateListRequest: $templateListRequest" }

            // A failed response is returned as an error before anything is written, so the cached
            // list is left unchanged.
            if (!templateListRequest.isApiSuccess()) {
                val errorResource =
                    templateListRequest.toResource()
                return MediatorResult.Error(ResourceException(errorResource))
            }

            // A null body, null data or null items becomes an empty list, which ends pagination
            // below. Data that is not a PagedData throws and is reported through the catch below.
            @Suppress("UNCHECKED_CAST")
            val fetchedTemplates: List<QuestionnaireTemplate> =
                (templateListRequest.body() as BackEndResponse<*>?)?.data
                    ?.let { it as PagedData<QuestionnaireTemplate> }
                    ?.items
                    ?: emptyList()

            pageLoadEvents.emit { "loaded ${fetchedTemplates.size} posts" }

            // The page record, the refresh delete and the inserts commit together, so the stored
            // page count always matches the saved templates.
            database.withTransaction {
                val queryDao = database.questionnaireTemplateDao

                queryDao.insertRemotePage(
                    QuestionnaireTemplateRemotePageEntity(
                        templateType = templateType,
                        isResponse = isArchived,
                        page = loadKey
                    )
                )

                // A refresh clears only the rows for this centre, user, template type and archive
                // flag. Because the delete sits in the same transaction as the inserts, the list
                // is never seen empty between them.
                if (loadType == LoadType.REFRESH) {
                    pageLoadEvents.emit { "status: REFRESHING DATA" }
                    queryDao.deleteTemplates(
                        authRepository.getUserId(),
                        authRepository.getOfficeCentreId(),
                        templateType,
                        isArchived
                    )
                }

                val templateEntities = fetchedTemplates.map {
                    // A template that cannot be serialized is stored without its JSON
                    val serializedJson = try {
                        Gson().toJson(it)
                    } catch (error: Exception) {
                        pageLoadEvents.error(error) { "failed to serialize template: $it" }
                        null
                    }

                    // Combines both IDs, for example id 12 and questionnaireId 7 give "12-7", so
                    // the same template id under different questionnaires stays distinct.
                    val primaryKey = "${it.id}-${it.questionnaireId}"
                    QuestionnaireTemplateDbEntity(
                        id = primaryKey,
                        officeCentreId = authRepository.getOfficeCentreId(),
                        userId = authRepository.getUserId(),
                        templateType = templateType,
                        isResponse = isArchived,
                        jsonData = serializedJson
                    ).also { entity ->
                        pageLoadEvents.emit { "entity: $entity" }
                    }
                }

                pageLoadEvents.emit { "fetched: ${templateEntities.size}" }
                queryDao.saveEntries(ArrayList(templateEntities))
            }

            // An empty page marks the end of pagination.
            MediatorResult.Success(fetchedTemplates.isEmpty())
        } catch (error: Exception) {
            // Any exception from the request, the cast or the database becomes an error result
            // instead of propagating out of the mediator.
            MediatorResult.Error(error)
        }
    }

    /**
     * Default implementation of [TemplateSortCriteria] that sorts templates by ID
     * in descending order unless other values are given.
     */
    class DefaultTemplateSorter(
        var properties: String = "id",
        @get:JvmName("orderValue") var order: SortOrder = SortOrder.DESCENDING
    ) : TemplateSortCriteria {

        private val criterionEvents: EventChannel = LazyFactory.create {}

        override fun getOrder(): SortOrder {
            criterionEvents.emit { "getSortOrder: $order" }
            return order
        }

        override fun getProperty(): String {
            criterionEvents.emit { "getSortProperty: $properties" }
            return properties
        }
    }

    /**
     * Sort order and sort field used when requesting template pages.
     */
    interface TemplateSortCriteria {
        fun getOrder(): SortOrder

        fun getProperty(): String
    }
}
