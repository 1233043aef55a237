package com.jalletia.one.community.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.DispatcherProvider
import argument.fetchFromCacheOrUpdate
import argument.toResource
import argument.unknownErrorResource
import argument.updateCatching
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import channel.EventChannel
import channel.LazyFactory
import com.google.gson.Gson
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import app.community.events.EventParticipationFetcher
import app.community.events.PromotionLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.cart.service.CommunityService
import app.store.KeyValueStore

/**
 * Holds one state flow per screen result. Each starts as unknownErrorResource(), so collectors see
 * that value until the first load writes one.
 */
class CommunityViewModel(
    private val dispatchers: DispatcherProvider,
    private val repository: CommunityService,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    /**
     * PreferenceOwner reads these getters; they return the constructor-supplied stores, so it sees
     * the same instances this view model writes to.
     */
    override val preferences: SharedPreferences get() = persistentCache
    override val keyStore: KeyValueStore get() = volatileCache

    private val eventChannel: EventChannel = LazyFactory.create {}

    private val mutableSystemData = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemData = mutableSystemData.asStateFlow()

    private val mutableSystemDataSecondary = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemDataSecondary = mutableSystemDataSecondary.asStateFlow()

    private val mutablePostList = MutableStateFlow<Resource<List<PostDetails>>>(unknownErrorResource())
    val postList = mutablePostList.asStateFlow()

    private val mutablePostDetails = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetails = mutablePostDetails.asStateFlow()

    private val mutableSystemDataTertiary = MutableStateFlow<Resource<List<SystemData>>>(unknownErrorResource())
    val systemDataTertiary = mutableSystemDataTertiary.asStateFlow()

    private val mutablePostDetailsSecond = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSecond = mutablePostDetailsSecond.asStateFlow()

    private val mutablePostDetailsThird = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsThird = mutablePostDetailsThird.asStateFlow()

    private val mutablePostDetailsFourth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsFourth = mutablePostDetailsFourth.asStateFlow()

    private val mutablePostDetailsFifth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsFifth = mutablePostDetailsFifth.asStateFlow()

    private val mutablePostDetailsSixth = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSixth = mutablePostDetailsSixth.asStateFlow()

    private val mutablePostDetailsSeventh = MutableStateFlow<Resource<PostDetails>>(unknownErrorResource())
    val postDetailsSeventh = mutablePostDetailsSeventh.asStateFlow()

    private val mutableMarketplaceSettings = MutableStateFlow<Resource<MarketplaceSettings>>(unknownErrorResource())
    val marketplaceSettings = mutableMarketplaceSettings.asStateFlow()

    private val mutableMarketplaceString = MutableStateFlow<Resource<String>>(unknownErrorResource())
    val marketplaceString = mutableMarketplaceString.asStateFlow()

    private val mutableUnitResult = MutableStateFlow<Resource<Unit>>(unknownErrorResource())
    val unitResult = mutableUnitResult.asStateFlow()

    private val mutableChatSubject = MutableStateFlow<Resource<ChatSubject>>(unknownErrorResource())
    val chatSubject = mutableChatSubject.asStateFlow()

    private val mutableChatSubjectContents = MutableStateFlow<Resource<List<ChatSubject.Content>>>(unknownErrorResource())
    val chatSubjectContents = mutableChatSubjectContents.asStateFlow()

    private val mutableChatMessages = MutableStateFlow<Resource<List<ChatMessage.Content>>>(unknownErrorResource())
    val chatMessages = mutableChatMessages.asStateFlow()

    private val mutableBlackListState = MutableStateFlow<Resource<BlackListState>>(unknownErrorResource())
    val blackListState = mutableBlackListState.asStateFlow()

    /**
     * Each call returns a new LiveData and starts its own load on the IO dispatcher, so callers
     * must observe the returned instance. The work is cancelled when the view model is cleared.
     */
    fun loadPromotion(promotionId: Long) = MutableLiveData<Resource<PromotionInfo>>().also {
        viewModelScope.launch(dispatchers.io, block = PromotionLoader(it, this, promotionId, null))
    }

    fun loadChatSubjects() {
        viewModelScope.launch(dispatchers.io) {
            // No loading state is emitted first. If the fetch throws, the assignment never runs
            // and the flow keeps its previous value.
            mutableChatSubjectContents.value = Resource.success(repository.fetchUnreadChats())
        }
    }

    fun updateChatSubject(subject: ChatSubject.Content) {
        viewModelScope.launch(dispatchers.io) {
            // Nothing is published for this update, so observers get no result.
            repository.updateChatSubject(subject)
        }
    }

    /**
     * As with loadPromotion, every call gets its own LiveData and its own request.
     */
    fun cancelParticipation(eventId: Long, cancellationRemark: String) =
        MutableLiveData<Resource<EventTimeslotParticipationInfo>>()
            .also {
                viewModelScope.launch(
                    dispatchers.io,
                    block = EventParticipationFetcher(it, this, eventId, cancellationRemark, null)
                )
            }

    fun validateRedemption(request: PromotionRedemptionRequest)
            : LiveData<Resource<RetailStoreValidationResult>> =
        MutableLiveData<Resource<RetailStoreValidationResult>>().also { result ->
            viewModelScope.launch(dispatchers.io) {
                val resource = Resource.loading<RetailStoreValidationResult>(null)
                // postValue is used because this runs off the main thread, where LiveData.setValue
                // is not allowed. Loading is posted before the request so observers can show
                // progress.
                result.postValue(resource)
                result.updateCatching(null) {
                    val validation = repository.checkRedemption(request).toResource()
                    // The validation goes to the event channel before it reaches result, so
                    // channel listeners see it first.
                    eventChannel.send { validation }
                    result.postValue(validation)
                }
            }
        }

    fun checkBlackListState(senderId: Long, receiverId: Long) {
        viewModelScope.launch(dispatchers.io) {
            // The sender/receiver pair key: sender 12 and receiver 34 give "12-34".
            val cacheKey = "${senderId}-${receiverId}"
            mutableMarketplaceSettings.value = Resource.loading(null)
            mutableBlackListState.fetchFromCacheOrUpdate {
                val resource = repository.fetchEventPage(senderId, receiverId).toResource()
                // The state is stored per sender/receiver pair under a namespaced preference key
                val data = mapOf(cacheKey to resource.data)
                val editor = persistentCache.edit()
                editor.putString(
                    "_#_${namespace}_#_checkUserBlackListState",
                    Gson().toJson(data)
                ).apply()
                editor.apply()
                // The flow is updated after the preference write is queued. apply() writes to disk
                // asynchronously.
                mutableBlackListState.value = resource
            }
        }
    }
}
