/*
 * Keeps community screen UI state in one MutableStateFlow held by a nested object, so every
 * instance of the view model reads and writes the same CommunityUiState. Each setter launches a
 * coroutine in viewModelScope that copies the current state with fields replaced. Several setters
 * only forward to another, and the toggle methods add or remove one chip value.
 */
package com.jalletia.one.view.fragment.community.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.CommunityUiState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.config.model.InitializationResponse
import com.jalletia.one.community.model.PostDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityUiStateViewModel : ViewModel() {
    /**
     * Exposes the holder itself, so callers can also write the mutable flow directly without going
     * through the setters.
     */
    val stateHolder = StateHolder
    /**
     * Read-only view of the shared flow; uiStateFlow and state return this same object, so
     * collectors of any of the three see identical emissions.
     */
    val uiState: StateFlow<CommunityUiState> = StateHolder.state.asStateFlow()
    val uiStateFlow: StateFlow<CommunityUiState> get() = uiState
    val state: StateFlow<CommunityUiState> get() = uiState

    // Shared across all instances of the view model
    object StateHolder {
        /**
         * Created the first time the object is used and not tied to any view model, so values set
         * through one instance are still present for later instances.
         */
        val state: MutableStateFlow<CommunityUiState> = MutableStateFlow(CommunityUiState())
    }

    fun setSystemData(data: List<SystemData>?) {
        // Updates run in viewModelScope, so one still pending when the view model is cleared is
        // cancelled even though the state it targets is shared.
        viewModelScope.launch {
            StateHolder.state.update { it.copy(availableCategories = data) }
        }
    }

    /**
     * A null argument is stored as null in marketPlaceRefresh, whereas setFlag always stores a
     * Boolean.
     */
    fun setLoading(loading: Boolean?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(marketPlaceRefresh = loading) }
        }
    }

    fun setSelectedIndex(index: Int?) {
        viewModelScope.launch {
            // The count of unread marketplace chats; null counts as none.
            StateHolder.state.update { it.copy(marketplaceChatCount = index ?: 0) }
        }
    }

    fun setPosts(posts: List<PostDetails>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(marketplacePostList = posts) }
        }
    }

    fun setIds(ids: List<Long>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(opcSelectedCategories = ids) }
        }
    }

    fun setSystemItems(items: List<SystemData>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(opcAvailableCategories = items) }
        }
    }

    fun setSearchQuery(query: String?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(userAcronym = query) }
        }
    }

    fun setSystemDataList(systemData: List<SystemData>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(directoryAvailableCategories = systemData) }
        }
    }

    fun setTags(tags: List<String>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(selectedCategories = tags) }
        }
    }

    fun setSelectedIds(ids: List<Long>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(directorySelectedCategories = ids) }
        }
    }

    fun setCategories(categories: List<String>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(directoryAvailableLevels = categories) }
        }
    }

    fun setSorting(sorting: EventSorting) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(eventSorting = sorting) }
        }
    }

    /**
     * setRefreshRequired and setNeedsRefresh forward here, so all three write the same
     * marketPlaceRefresh field that setLoading also writes.
     */
    fun setFlag(flag: Boolean) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(marketPlaceRefresh = flag) }
        }
    }

    fun updateSearchText(text: String?) = setSearchQuery(text)

    fun setRefreshRequired(required: Boolean) = setFlag(required)

    fun setNeedsRefresh(required: Boolean) = setFlag(required)

    fun setEventSorting(sorting: EventSorting) = setSorting(sorting)

    fun updatePromoSorting(sorting: PromoSorting) {
        // The change is handed to an update helper built with this view model and the new value;
        // the three setters below follow the same pattern.
        viewModelScope.launch { UpdatePromoSortingState(this@CommunityUiStateViewModel, sorting).update() }
    }

    fun setUnreadNotificationCount(count: Int) {
        viewModelScope.launch { UpdateIntegerState(this@CommunityUiStateViewModel, count).update() }
    }

    fun setOfficeCentres(officeCentres: List<OfficeCentreInfo>) {
        viewModelScope.launch { UpdateOfficeCentreListState(this@CommunityUiStateViewModel, officeCentres).update() }
    }

    fun setSelectedOfficeCentre(officeCentre: OfficeCentreInfo) {
        viewModelScope.launch { UpdateSelectedOfficeCentreState(this@CommunityUiStateViewModel, officeCentre).update() }
    }

    /** A marketplace category chip: picking a selected one unselects it. */
    fun onCategorySelected(code: String) {
        // update reruns this lambda if another writer changed the state first, so the toggle
        // always works from the latest list, and a null list counts as empty. Example: from [A],
        // code A gives [] and code B gives [A, B].
        viewModelScope.launch {
            StateHolder.state.update {
                val selected = it.selectedCategories.orEmpty()
                // List minus drops only the first match, so if setTags stored duplicates, one
                // toggle leaves the others selected.
                it.copy(selectedCategories = if (code in selected) selected - code else selected + code)
            }
        }
    }

    /** An OPC category chip: picking a selected one unselects it. */
    fun toggleSelectedId(id: Long) {
        viewModelScope.launch {
            // The same toggle for OPC ids: from null, id 3 gives [3]; from [3], id 3 gives [] and
            // id 5 gives [3, 5].
            StateHolder.state.update {
                val selected = it.opcSelectedCategories.orEmpty()
                it.copy(opcSelectedCategories = if (id in selected) selected - id else selected + id)
            }
        }
    }

    /**
     * Resets to null rather than an empty list; toggleSelectedId treats both the same.
     */
    fun clearSelectedIds() = setIds(null)

    /** Shows the community tabs that the office centre's add-ons enable. */
    fun setTabsEnabled(addOns: InitializationResponse.AddOnStates) {
        // Each tab flag is copied from one add-on flag; the directories tab follows
        // hasRetailManagement and the OPC tab follows hasOrderPayCollectManagement.
        viewModelScope.launch {
            StateHolder.state.update {
                it.copy(
                    isCommunityTabEventsEnabled = addOns.hasEventsManagement,
                    isCommunityTabPerksEnabled = addOns.hasPromotionManagement,
                    isCommunityTabDirectoriesEnabled = addOns.hasRetailManagement,
                    isCommunityTabMarketPlaceEnabled = addOns.hasMarketplaceManagement,
                    isCommunityTabOpcEnabled = addOns.hasOrderPayCollectManagement,
                )
            }
        }
    }
}
