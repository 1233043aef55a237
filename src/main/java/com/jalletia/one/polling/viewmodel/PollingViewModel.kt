package com.jalletia.one.polling.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.v_2
import auth.AuthRepository
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.QuestionnaireResponse
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.functions.QuestionnaireCacheLoader
import app.functions.ResponseSubmitter
import app.functions.ResultSupplier
import app.functions.TemplatePagingFlow
import app.diagnostics.PreferenceOwner
import provider.EventChannel
import provider.LazyFactory
import app.questionnaire3.QuestionnaireTemplateDataSource
import app.store.KeyValueStore

/**
 * Polling screen calls. Each one runs in viewModelScope, so work still running is cancelled when
 * this ViewModel is cleared.
 */
public class PollingViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: QuestionnaireTemplateDataSource,
    private val authRepository: AuthRepository,
    persistentCache: SharedPreferences,
    volatileCache: KeyValueStore,
) : ViewModel(), PreferenceOwner {

    override val preferences: SharedPreferences = persistentCache
    override val keyStore: KeyValueStore = volatileCache
    public val state: EventChannel = LazyFactory.create(ResultSupplier(0))

    public fun pagedTemplates(
        forceRefresh: Boolean,
        sortOrder: SortOrder,
        sortProperties: String,
    ): SharedFlow<PagingData<QuestionnaireTemplateDbEntity>> {
        // Every call asks the repository for a new page stream, shared within viewModelScope.
        // Calling again starts a second stream rather than reusing the first.
        return v_2.a(
            TemplatePagingFlow(repository.templatePages(forceRefresh, sortOrder, sortProperties).flow, this),
            viewModelScope,
        )
    }

    public fun loadCache(
        templateId: Long,
        officeCentreId: Long,
        forceRefresh: Boolean?,
    ): MutableLiveData<Resource<Unit>> {
        // cache entries are keyed per user and per template/centre pair
        val cacheKey = "${authRepository.keyPrefix()}-$templateId-$officeCentreId"
        // A new LiveData for each call means an observer sees only this request's outcome. It is
        // returned empty and filled later.
        val result = MutableLiveData<Resource<Unit>>()
        // The loader runs on the IO dispatcher. If the scope is cancelled first, result may never
        // get a value.
        viewModelScope.launch(
            dispatchers.io,
            block = QuestionnaireCacheLoader(templateId, officeCentreId, result, this, forceRefresh, cacheKey),
        )

        return result
    }

    public fun submitResponse(
        templateId: Long,
        officeCentreId: Long,
        response: QuestionnaireResponse,
    ): MutableLiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(
            dispatchers.io,
            block = ResponseSubmitter(result, this, templateId, officeCentreId, response),
        )

        return result
    }
}
