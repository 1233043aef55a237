/*
 * Serves questionnaire data from a ViewModel: paged template lists as a Flow cached in
 * viewModelScope, single questionnaires and submission results as LiveData filled by coroutines on
 * the io dispatcher, and pending polls through a suspend call. Each LiveData method creates a new
 * holder, starts one coroutine and returns at once, so observers see no value at first. The view
 * model also passes itself to the helper objects that do the loading and submitting.
 */
package com.jalletia.one.polling.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import auth.AuthRepository
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.model.QuestionnaireResponse
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireTemplate
import kotlinx.coroutines.launch
import app.functions.QuestionnaireCacheLoader
import app.functions.ResponseSubmitter
import app.functions.ResultSupplier
import app.functions.TemplatePagingFlow
import app.diagnostics.PreferenceOwner
import rx.EventChannel
import rx.LazyFactory
import app.questionnaire3.QuestionnaireTemplateDataSource
import app.store.KeyValueStore

public class PollingViewModel(
    val dispatchers: DispatcherProvider,
    val repository: QuestionnaireTemplateDataSource,
    private val authRepository: AuthRepository,
    val persistentCache: SharedPreferences,
    volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {

    override val preferences: SharedPreferences = persistentCache
    override val keyStore: KeyValueStore = volatileCache
    /**
     * Computed again on every read from this instance, not stored.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
    /**
     * Read-only public views of the private auth repository and the dispatchers.
     */
    val session: AuthRepository get() = authRepository
    val dispatcherProvider: DispatcherProvider get() = dispatchers
    public val state: EventChannel = LazyFactory.create(ResultSupplier(0))

    public fun pagedTemplates(
        forceRefresh: Boolean,
        sortOrder: SortOrder,
        sortProperties: String,
    ): Flow<PagingData<QuestionnaireTemplate>> {
        // Every call builds a new pager. cachedIn keeps the latest PagingData in viewModelScope,
        // so collectors share it until the view model is cleared. Callers should keep the returned
        // flow rather than call again.
        return (TemplatePagingFlow(repository.createPager(forceRefresh, sortOrder, sortProperties).flow, this)).cachedIn(viewModelScope, )
    }

    /** The open (isCompleted false) or answered surveys. */
    public fun getPagedTemplates(isCompleted: Boolean, sortOrder: SortOrder, sortProperties: String) =
        pagedTemplates(isCompleted, sortOrder, sortProperties)

    /** One questionnaire as the server gives it; nothing is posted when the call fails. */
    public fun loadQuestionnaire(landlordId: Long, templateId: Long, isAnswerable: Boolean?): LiveData<Questionnaire> {
        val result = MutableLiveData<Questionnaire>()
        // postValue is used because the value arrives on an io thread. A null body or null data
        // leaves the LiveData empty.
        viewModelScope.launch(dispatchers.io) {
            repository.updateStatus(landlordId, templateId, isAnswerable).body()?.data?.let { result.postValue(it) }
        }
        return result
    }

    public fun getQuestionnaire(landlordId: Long, templateId: Long, isAnswerable: Boolean?) =
        loadCache(landlordId, templateId, isAnswerable)

    /** The polls to answer at the start: the answerable ON_APP_LAUNCH polls of the office centre. */
    public suspend fun getPendingQuestionnaires(landlordId: Long = authRepository.getOfficeCentreId()): List<Questionnaire> {
        val templates = repository.loadTemplatePage(
            landlordId, QuestionnaireTemplate.TemplateType.POLLS, listOf("ON_APP_LAUNCH"), SortOrder.ASCENDING
        ).body()?.data.orEmpty()
        // `== true` drops a null isAnswerable, and the `!!` holds because null ids were already
        // removed. Requests run one after another, and mapNotNull drops empty answers. For
        // example, three templates with one null isAnswerable and one null id give one request.
        return templates.filter { it.isAnswerable == true && it.id != null }
            .mapNotNull { repository.updateStatus(landlordId, it.id!!, true).body()?.data }
    }

    public fun loadCache(
        templateId: Long,
        officeCentreId: Long,
        forceRefresh: Boolean?,
    ): MutableLiveData<Resource<Questionnaire>> {
        // cache entries are keyed per user and per template/centre pair
        val cacheKey = "${authRepository.keyPrefix()}-$templateId-$officeCentreId"
        val result = MutableLiveData<Resource<Questionnaire>>()
        viewModelScope.launch(dispatchers.io) {
            // The loader gets the same LiveData that is returned, so its posts reach the caller's
            // observers.
            QuestionnaireCacheLoader(templateId, officeCentreId, result, this@PollingViewModel, forceRefresh, cacheKey).load()
        }

        return result
    }

    public fun submitResponse(
        templateId: Long,
        officeCentreId: Long,
        response: QuestionnaireResponse,
    ): MutableLiveData<Resource<Unit?>> {
        val result = MutableLiveData<Resource<Unit?>>()
        viewModelScope.launch(dispatchers.io) {
            // The submitter posts its outcome into the returned LiveData.
            ResponseSubmitter(result, this@PollingViewModel, officeCentreId, templateId, response).submit()
        }

        return result
    }

    /** submitResponse under the name MainActivity's questionnaire submission (QuestionnaireCallback) calls. */
    public fun submitQuestionnaireResponse(templateId: Long, officeCentreId: Long, response: QuestionnaireResponse) =
        submitResponse(templateId, officeCentreId, response)
}
