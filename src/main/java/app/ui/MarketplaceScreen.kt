/*
 * Builds the Marketplace page for one community. A guest gets only a login button; a logged-in
 * user starts the post load, keyed on communityId, and observes the settings, categories and
 * report reasons. An effect copies those three results into two remembered states, settings and
 * uiState. The post sheet, category filter, search bar and post list all read those states when
 * they open another screen, so each screen gets whatever had arrived by the time of the tap.
 * Filter choices are stored in uiState and also sent to the view model; search text goes to
 * onSearch and to the view model.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.community.CommunityUiState
import app.community.postsheet.ModalSheet
import app.community.postsheet.SearchFilterBar
import app.community.postsheet.ShowCategorySheet
import app.community3.MainListingFragment
import app.community.ui2.PostDetailFragment
import app.community2.PostListContent
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import res.StringResIds

/**
 * The Marketplace page of the Community tab: the search bar over the posts of the office centre.
 * A guest sees a login button in place of the posts. A post opens its details.
 */
@Composable
fun MarketplaceScreen(
    communityId: Long,
    callback: MainActivity,
    isLoggedIn: Boolean,
    authViewModel: AuthViewModel,
    configViewModel: ConfigViewModel,
    groupId: Long,
    onLogin: () -> Unit,
    onSearch: (String) -> Unit,
    communityViewModel: CommunityViewModel = viewModel(),
) {
    // The guest branch returns before any state is remembered or any load is started, so nothing
    // is fetched for a guest.
    if (!isLoggedIn) {
        Button(onClick = onLogin, modifier = Modifier.padding(24.dp)) { Text(stringResource(StringResIds.login)) }
        return
    }
    // Keyed on communityId, so the load runs once on entry and again only when the community
    // changes, not on every recomposition.
    LaunchedEffect(communityId) { communityViewModel.load() }
    // The status of this Resource drives the spinner, and its data (empty when null) fills the
    // list below.
    val posts by communityViewModel.postsFlow.collectAsState()
    // What the chat list and the sell screen are opened with: the settings, categories and report reasons.
    val loadedSettings by remember(communityId) { communityViewModel.getMarketplaceSettings(communityId) }.observeAsState()
    // This is a separate state rather than loadedSettings itself: the actions built once with
    // remember(settings) keep the state object and read settings.value when clicked, so they see
    // the latest settings.
    val settings = remember { mutableStateOf<Resource<MarketplaceSettings>?>(null) }
    val categories by remember(communityId) { communityViewModel.getMarketplaceCategories() }.observeAsState()
    val reasons by remember(communityId) { communityViewModel.getReportReasons() }.observeAsState()
    // Holds the categories, report reasons and selected categories across recompositions; it is
    // always replaced through copy, never changed in place.
    val uiState = remember { mutableStateOf(CommunityUiState()) }
    // Re-runs whenever any of the three observed values changes; a null categories or reasons
    // resource leaves its field null.
    LaunchedEffect(loadedSettings, categories, reasons) {
        @Suppress("UNCHECKED_CAST")
        settings.value = loadedSettings as Resource<MarketplaceSettings>?
        uiState.value = uiState.value.copy(availableCategories = categories?.data, reportReasons = reasons?.data)
    }
    // The post button opens the sheet that creates a post or shows the user's listings.
    val sheetVisible = remember { mutableStateOf(false) }
    ModalSheet(
        visible = sheetVisible.value,
        onDismissRequest = { sheetVisible.value = false },
        onCreatePost = remember(settings) { OpenMarketplaceAction(sheetVisible, settings, callback, uiState) },
        onViewList = {
            sheetVisible.value = false
            callback.navigateTo(MainListingFragment().apply {
                // Categories or reasons that have not arrived yet are passed as empty lists, and
                // settings with no data fall back to MarketplaceSettings(communityId).
                arguments = bundleOf("ARG_CATEGORIES" to uiState.value.availableCategories.orEmpty(),
                    "ARG_REPORT_REASONS" to uiState.value.reportReasons.orEmpty(),
                    "ARG_SETTINGS" to (settings.value?.data ?: MarketplaceSettings(communityId)))
            })
        },
    )
    // The filter opens the category sheet; Done reloads the posts of the chosen categories.
    val filterVisible = remember { mutableStateOf(false) }
    // Until categories load, the sheet lists nothing. Dismissing without Done leaves both the
    // stored selection and the view model's filter unchanged.
    ShowCategorySheet(filterVisible.value, uiState.value.availableCategories.orEmpty(), uiState.value.selectedCategories,
        onDismissRequest = { filterVisible.value = false },
        onDone = { codes ->
            uiState.value = uiState.value.copy(selectedCategories = codes.toList())
            communityViewModel.applyFilter(CommunityFilter.CategoryFilter(codes.toList()))
        },
    )
    Column(Modifier.fillMaxSize()) {
        // A search change reaches onSearch first, then updateSearchQuery; search errors are
        // ignored.
        SearchFilterBar(
            showPost = true,
            onFilterClick = { filterVisible.value = true },
            onSearchChange = { onSearch(it); communityViewModel.updateSearchQuery(it) },
            onSearchError = {},
            onChatClick = remember(settings) { OpenChatAction(false, {}, settings, callback, uiState) },
            onPostClick = { sheetVisible.value = true },
        )
        // A null currency code or symbol in the config shows as blank. isLoading is true only
        // while the status is LOADING.
        PostListContent(
            currentUserId = authViewModel.authRepository.getUserId(),
            currencyCode = configViewModel.repository.getConfig().defaultCurrency ?: "",
            currencySymbol = configViewModel.repository.getConfig().defaultCurrencySymbol ?: "",
            isLoading = posts.status == Status.LOADING,
            items = posts.data.orEmpty(),
            onItemClick = { post ->
                callback.navigateTo(PostDetailFragment().apply {
                    // Unlike the listing screen, the detail page gets settings.value?.data with no
                    // fallback, so before the settings load it receives null.
                    arguments = bundleOf("ARG_DETAILS" to post, "ARG_CATEGORIES" to uiState.value.availableCategories.orEmpty(),
                        "ARG_REPORT_REASONS" to uiState.value.reportReasons.orEmpty(), "ARG_SETTINGS" to settings.value?.data)
                })
            },
        )
    }
}
