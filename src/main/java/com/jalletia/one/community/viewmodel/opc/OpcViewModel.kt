/*
 * Holds one MutableStateFlow of UiState per screen area of the office-ordering feature, and each
 * starts with null data and no status until a load writes to it. Category and store loads are
 * handed to job objects that receive this view model, while the single retail store load runs
 * here: it marks LOADING, then stores either the converted result or an ERROR with the exception's
 * message and code. The class also serves as a PreferenceOwner, exposing the injected persistent
 * SharedPreferences and the volatile KeyValueStore under a namespace derived from this instance.
 */
package com.jalletia.one.community.viewmodel.opc

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import app.diagnostics.PreferenceOwner
import com.jalletia.one.common.error.EndPointCallException
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.community.model.domain.OpcCartItems
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcMenuGroup
import com.jalletia.one.community.model.domain.OpcOrderReceipt
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSearchDropDown
import com.jalletia.one.community.model.domain.OpcSearchResult
import com.jalletia.one.community.model.domain.OpcSection
import com.jalletia.one.community.model.domain.OrderItemListByUuid
import rx.LazyFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cart.service.CommunityService
import app.store.KeyValueStore
import app.ui4.UiState
import app.util.DispatcherProvider
import app.util.fetchOrThrow
import app.util.toUiState
import app.cart.callback.LoadOrdersJob
import app.cart.callback.StoreListLoader
import app.session.UserPrefs
import com.jalletia.one.common.constants.SortOrder

/**
 * The jobs built in the load methods receive this instance, so they reach its dispatchers,
 * repository and state flows from outside.
 */
class OpcViewModel(
    val dispatchers: DispatcherProvider,
    val repository: CommunityService,
    private val authRepository: AuthRepository,
    private val persistentCache: SharedPreferences,
    private val volatileCache: KeyValueStore
) : ViewModel(), PreferenceOwner {

    init {
        // Called for its side effect only; the returned value is not kept.
        LazyFactory.create { }
    }

    /**
     * Each public flow property refers to the same MutableStateFlow object as its backing field,
     * so any holder of the public property can also write the state.
     */
    private val orderReceiptState = MutableStateFlow(UiState<List<OpcOrderReceipt>>(data = null))
    val orderReceiptFlow = orderReceiptState

    /**
     * This state and its flow property are both public and both name one mutable object.
     */
    val categoryState = MutableStateFlow(UiState<List<OpcCategory>>(data = null))
    val categoryFlow = categoryState

    val sectionState = MutableStateFlow(UiState<List<OpcSection>>(data = null))
    val sectionFlow = sectionState

    /**
     * The data type is nullable here, while storeState below holds a non-null OpcRetailStore.
     */
    private val retailStoreState = MutableStateFlow(UiState<OpcRetailStore?>(data = null))
    val retailStoreFlow = retailStoreState

    val searchDropDownState = MutableStateFlow(UiState<List<OpcSearchDropDown>>(data = null))
    val searchDropDownFlow = searchDropDownState

    val searchResultState = MutableStateFlow(UiState<OpcSearchResult>(data = null))
    val searchResultFlow = searchResultState

    private val storeState = MutableStateFlow(UiState<OpcRetailStore>(data = null))
    val storeFlow = storeState

    private val menuGroupState = MutableStateFlow(UiState<List<OpcMenuGroup>>(data = null))
    val menuGroupFlow = menuGroupState

    private val itemState = MutableStateFlow(UiState<List<OpcItem>>(data = null))
    val itemFlow = itemState

    private val cartItemsState = MutableStateFlow(UiState<OpcCartItems>(data = null))
    val cartItemsFlow = cartItemsState

    private val cartSummaryState = MutableStateFlow(UiState<OpcCartItems>(data = null))
    val cartSummaryFlow = cartSummaryState

    private val orderItemsState = MutableStateFlow(UiState<PagedData<OrderItemListByUuid>>(data = null))
    val orderItemsFlow = orderItemsState

    /** Loads the store categories of the office, sorted by name (LoadOrdersJob). */
    suspend fun loadOrders(officeId: Long, sortOrder: SortOrder) =
        LoadOrdersJob(this, officeId, sortOrder).execute()

    /** Loads the stores of the office in the given categories, sorted by name (StoreListLoader). */
    suspend fun loadStores(officeId: Long, category: List<Long>?, sortOrder: SortOrder) =
        StoreListLoader(this, officeId, category.orEmpty(), sortOrder).load()

    /** Loads the store categories of the selected office again, for the search screen (LoadOrdersJob). */
    suspend fun fetchItems() =
        loadOrders(with(UserPrefs) { persistentCache.selectedLocation }?.id ?: 0L, SortOrder.ASCENDING)

    /** Runs the search screen's load again (fetchItems). */
    suspend fun refresh() = fetchItems()

    fun loadRetailStore(storeId: Long) {
        viewModelScope.launch(dispatchers.io) {
            retailStoreState.update { it.withStatus(UiStateStatus.LOADING) }
            try {
                fetchOrThrow {
                    // The repository call runs inside the update lambda and the previous state is
                    // ignored, so the call is repeated if another writer changes the state between
                    // read and compare.
                    retailStoreState.update { repository.fetchRecentEvents(storeId).toUiState() }
                }
            } catch (e: EndPointCallException) {
                retailStoreState.update {
                    // The data is set to null, so a store loaded earlier is dropped when a later
                    // load fails.
                    UiState(UiStateStatus.ERROR, null, e.message, e.errorCode)
                }
            }
        }
    }


    /**
     * Puts the state back to its initial value, with null data and the default status.
     */
    fun clearSearchDropDown() {
        searchDropDownState.value = UiState(data = null)
    }

    /**
     * Puts the state back to its initial value, with null data and the default status.
     */
    fun clearSearchResult() {
        searchResultState.value = UiState(data = null)
    }

    /**
     * Computed on every read from this instance rather than stored.
     */
    override val namespace: String get() = PreferenceOwner.Names.qualifiedNameOf(this)

    /**
     * Values written through this owner's preferences go to the persistent cache.
     */
    override val preferences: SharedPreferences
        get() = persistentCache
    /**
     * Values written through this owner's keyStore go to the volatile cache.
     */
    override val keyStore: KeyValueStore
        get() = volatileCache
}
