package com.jalletia.one.view.fragment.community.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.CommunityUiState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.model.PostDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every instance reads and writes the one StateHolder.state, so a change made through any instance
 * is seen by all, and the state outlives each instance.
 */
class CommunityUiStateViewModel : ViewModel() {
    val stateHolder = StateHolder
    val uiState: StateFlow<CommunityUiState> = StateHolder.state.asStateFlow()

    // Shared across all instances of the view model
    object StateHolder {
        // Created once with default fields; nothing in this class resets it.
        val state: MutableStateFlow<CommunityUiState> = MutableStateFlow(CommunityUiState())
    }

    fun setSystemData(data: List<SystemData>?) {
        // Updates go through viewModelScope, so one launched after this instance is cleared never
        // runs.
        viewModelScope.launch {
            // update retries the copy on a concurrent change, so fields set through other
            // instances are not lost.
            StateHolder.state.update { it.copy(systemData = data) }
        }
    }

    fun setLoading(loading: Boolean?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(loading = loading) }
        }
    }

    fun setSelectedIndex(index: Int?) {
        viewModelScope.launch {
            // Null falls back to 0, the EVENTS tab index.
            StateHolder.state.update { it.copy(selectedIndex = index ?: 0) }
        }
    }

    fun setPosts(posts: List<PostDetails>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(marketplacePostList = posts) }
        }
    }

    fun setIds(ids: List<Long>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(ids = ids) }
        }
    }

    fun setSystemItems(items: List<SystemData>?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(systemItems = items) }
        }
    }

    fun setSearchQuery(query: String?) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(userAcronym = query) }
        }
    }

    fun setSystemDataList(systemData: List<SystemData>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(systemDataList = systemData) }
        }
    }

    fun setTags(tags: List<String>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(tags = tags) }
        }
    }

    fun setSelectedIds(ids: List<Long>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(selectedIds = ids) }
        }
    }

    fun setCategories(categories: List<String>) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(categories = categories) }
        }
    }

    fun setSorting(sorting: EventSorting) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(sorting = sorting) }
        }
    }

    fun setFlag(flag: Boolean) {
        viewModelScope.launch {
            StateHolder.state.update { it.copy(flag = flag) }
        }
    }
}
