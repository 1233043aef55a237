package com.jalletia.one.obtavo.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calnolor.paging.FmServiceApi
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import app.util.DispatcherProvider
import rx.EventChannel
import rx.LazyFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.obtavo.coroutines.CarParkLoader
import app.obtavo.coroutines.FmServiceLoader
import app.obtavo.coroutines.SubmitAcknowledgement
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import app.obtavo.coroutines.EbUserLoadJob
import app.obtavo.coroutines.ExtendElreRel
import app.obtavo.coroutines.FetchSystemData
import app.obtavo.coroutines.FetchSystemList
import app.obtavo.coroutines.LoadConciergeInfo
import app.obtavo.coroutines.LoadObtaVo
import app.obtavo.coroutines.LoanItemLoader
import app.obtavo.coroutines.LoanItemLoader2
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.model.CarParkingInfo
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.obtavo.model.EbUserResponse
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanRequest
import app.obtavo.coroutines.ElreRelDateTimeInfoLoader
import app.obtavo.coroutines.FetchElreRelDateTimeInfo
import app.obtavo.coroutines.LoadAcAhuInfo
import app.obtavo.coroutines.TerminateElreRel
import app.obtavo.coroutines.loadElreRel
import app.obtavo.coroutines.LoanCancelLoader
import com.jalletia.one.obtavo.model.LoanCancellationRequest
import app.store.KeyValueStore

class ObtaVoViewModel(
    val dispatchers: DispatcherProvider,
    val repository: FmServiceApi,
    val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    val volatileCache: KeyValueStore
) : ViewModel(),
    PreferenceOwner {
    
    val scope: EventChannel = LazyFactory.create {}

    /** The same dispatchers and log, under the names some callers use. */
    val dispatcherProvider: DispatcherProvider get() = dispatchers
    val flowRegistry: EventChannel get() = scope

    /** The car parks of the office and how many lots each has free. */
    fun getCarParkAvailability(): MutableLiveData<Resource<List<CarParkingInfo>>> {
        val result = MutableLiveData<Resource<List<CarParkingInfo>>>()
        viewModelScope.launch(dispatchers.main) { CarParkLoader(result, this@ObtaVoViewModel).load() }
        return result
    }

    /** The handyman request types. */
    fun fetchSystemList(): MutableLiveData<Resource<List<SystemData>>> {
        val result = MutableLiveData<Resource<List<SystemData>>>()
        // The loader sets error states directly, so it runs on the main thread.
        viewModelScope.launch(dispatchers.main) { FetchSystemList(result, this@ObtaVoViewModel)() }
        return result
    }

    /** The fault report entries, into a LiveData the caller made. */
    suspend fun fetchSystemData(liveData: MutableLiveData<Resource<List<SystemData>>>) {
        // The loader sets error states directly, so it runs on the main thread.
        withContext(dispatchers.main) { FetchSystemData(liveData, this@ObtaVoViewModel)() }
    }

    /**
     * The building services into a LiveData the caller made, cached under [cacheKey]; the loader
     * sets its values directly, so it runs on the main thread (as LoadServicesTask does).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchObtaVo(liveData: MutableLiveData<Resource<Any>>, cacheKey: String) {
        withContext(dispatchers.main) {
            FmServiceLoader(liveData as MutableLiveData<Resource<List<FmServiceInfo>>>, this@ObtaVoViewModel, cacheKey).load()
        }
    }

    fun fetchSystemData(): MutableLiveData<Resource<List<SystemData>>> {
        val result = MutableLiveData<Resource<List<SystemData>>>()
        viewModelScope.launch(dispatchers.main) { fetchSystemData(result) }
        return result
    }

    /** The circulars of one category, a page at a time. */
    fun getCircularsDocuments(category: DocumentCategory): Flow<PagingData<DocumentInfo>> =
        repository.observeDocuments(SortOrder.ASCENDING, category.id).cachedIn(viewModelScope)

    /** The instances of one extension request that have the given status, a page at a time. */
    fun getExtensionInstances(extension: ElreRel, status: ElreRelInstanceStatus): Flow<PagingData<ElreRelInstance>> =
        repository.observeElreRelInstances(extension.id, status).cachedIn(viewModelScope)

    /** One extension request, into a LiveData the caller made. */
    suspend fun loadElreRelDetails(liveData: MutableLiveData<Resource<ElreRel>>, id: Long) {
        ExtendElreRel(liveData, this, id)()
    }

    /** The concierge services of the office; the loader sets values, so it runs on the main thread. */
    /**
     * The concierge services the office's add-ons allow (loan items, ride hailing); the loader
     * sets values, so it runs on the main thread.
     */
    suspend fun loadConciergeServices(liveData: MutableLiveData<Resource<List<FmServiceInfo>>>) {
        withContext(dispatchers.main) { LoadObtaVo(liveData, this@ObtaVoViewModel).load() }
    }

    suspend fun loadConcierge(liveData: MutableLiveData<Resource<List<ConciergeInfo>>>) {
        withContext(dispatchers.main) { LoadConciergeInfo(liveData, this@ObtaVoViewModel).load() }
    }

    /** The user's loan of one item; the loader sets values, so it runs on the main thread. */
    suspend fun loadLoanId(liveData: MutableLiveData<Resource<LoanItemInfo>>, loanItemId: Long) {
        withContext(dispatchers.main) { LoanItemLoader(liveData, this@ObtaVoViewModel, loanItemId).load() }
    }

    /** Asks to borrow an item. */
    fun loanItemRequest(request: LoanRequest): MutableLiveData<Resource<LoanItemInfo>> {
        val result = MutableLiveData<Resource<LoanItemInfo>>()
        viewModelScope.launch(dispatchers.main) { LoanItemLoader2(result, this@ObtaVoViewModel, request).load() }
        return result
    }

    /** Cancels the user's request to borrow an item. */
    fun cancelLoanItemRequest(loanItemId: Long, request: LoanCancellationRequest): MutableLiveData<Resource<LoanItemInfo>> {
        val result = MutableLiveData<Resource<LoanItemInfo>>()
        viewModelScope.launch(dispatchers.main) { LoanCancelLoader(result, this@ObtaVoViewModel, loanItemId, request).load() }
        return result
    }

    /** How a user answered an emergency broadcast. */
    fun getEbUserResponse(userId: Long, ebId: Long): MutableLiveData<Resource<EbUserResponse>> {
        val result = MutableLiveData<Resource<EbUserResponse>>()
        viewModelScope.launch(dispatchers.main) { EbUserLoadJob(result, this@ObtaVoViewModel, userId, ebId)() }
        return result
    }
    
    // Each call returns its LiveData at once; the result arrives from a coroutine.
    fun requestElreRel(request: ElreRelRequest): MutableLiveData<Resource<ElreRel>> {
        // A new LiveData is made on every call, so a repeated call never reaches observers of an
        // earlier result; callers must observe the instance returned.
        val result = MutableLiveData<Resource<ElreRel>>()
        // The loaders set error states with setValue, so they run on the main dispatcher (the
        // Retrofit and Room calls they make are main-safe). If the ViewModel is cleared first,
        // viewModelScope cancels the coroutine and nothing is posted.
        viewModelScope.launch(dispatchers.main) {
            loadElreRel(result, this@ObtaVoViewModel, request)
        }
        return result
    }
    
    fun loadAcAhuInfo(unitIds: List<Long>): MutableLiveData<Resource<List<AcAhuInfo>>> {
        val result = MutableLiveData<Resource<List<AcAhuInfo>>>()
        viewModelScope.launch(dispatchers.main) {
            LoadAcAhuInfo(result, unitIds)
        }
        return result
    }
    
    fun fetchElreRelDateTimeInfo(
        request: ElreRelDateTimeInfoRequest
    ): MutableLiveData<Resource<List<ElreRelDateTimeInfo>>> {
        val result = MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>()
        viewModelScope.launch(dispatchers.main) {
            FetchElreRelDateTimeInfo(result, this@ObtaVoViewModel, request)()
        }
        return result
    }
    
    fun updateElreRelDateTimeInfo(
        request: ElreRelDateTimeInfoRequest
    ): MutableLiveData<Resource<List<ElreRelDateTimeInfo>>> {
        val result = MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>()
        viewModelScope.launch(dispatchers.main) {
            ElreRelDateTimeInfoLoader(result, this@ObtaVoViewModel, request).load()
        }
        return result
    }
    
    /**
     * The id travels as its own argument, apart from the termination request body.
     */
    fun terminateElreRel(id: Long, request: ElreRelTerminationRequest): MutableLiveData<Resource<ElreRel>> {
        val result = MutableLiveData<Resource<ElreRel>>()
        viewModelScope.launch(dispatchers.main) {
            TerminateElreRel(result, this@ObtaVoViewModel, id, request)()
        }
        return result
    }
    
    /**
     * A warden's mark for one staff member (AttendanceSubmitLambda): the acknowledgement the
     * fragment's updateStaffStatus also sends, for the request's staff user in the broadcast; the
     * repository puts in its own office centre.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    suspend fun submitEbAcknowledgement(
        liveData: MutableLiveData<Resource<Any?>>,
        officeCentreId: Long,
        broadcastId: Long,
        request: EbAcknowledgementRequest
    ) = SubmitAcknowledgement(liveData as MutableLiveData<Resource<Unit>>, this, request.staffUserId, broadcastId, request)()

    /**
     * Both stores come from the constructor and are returned as given; this class never writes to
     * them.
     */
    override val preferences: SharedPreferences get() = persistentCache

    override val keyStore: KeyValueStore get() = volatileCache

    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)
}
