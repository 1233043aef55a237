/*
 * Shows the OPC store and item search as a full-height bottom sheet, with the query, page, chosen
 * categories and loading flags held as remembered Compose state inside SearchScreen. SearchScreen
 * mirrors the view model's drop-down and result flows into local state and passes every state
 * holder to OpcSearchSheet, which lets the sheet read and change them. OpcSearchTopBar draws the
 * field, the category chips and either the suggestions or the found stores and items.
 * applySortedSearchCoroutine runs a name search sorted ascending, resetSearchCoroutine clears the
 * local state and the view model's lists, and SearchCloseAction resets first and only then
 * dismisses the sheet in a coroutine.
 */
package app.opc.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.community.ui3.ItemWithRetailStore
import app.ui4.UiState
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSearchDropDown
import com.jalletia.one.community.model.domain.OpcSearchResult
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import app.cart.callback.StoreSearchByNameLoader
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The OPC store search: a bottom sheet, shown while [shown], searching the stores and items of
 * [officeId] within the selected [categories]. A null [opcViewModel] takes the screen's view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    opcViewModel: OpcViewModel?,
    officeId: Long,
    shown: Boolean,
    categories: List<OpcCategory>?,
    selectedIds: List<Long>?,
    onClose: () -> Unit,
    onStoreClick: (OpcRetailStore) -> Unit,
    onItemClick: (OpcItem) -> Unit,
) {
    // Returning before any remember means all the state below leaves the composition while the
    // search is hidden, so each reopening starts with an empty query and the drop-down page.
    if (!shown) return
    // Without a passed view model, viewModel() resolves one from the current ViewModelStoreOwner,
    // so the search shares it with other composables of the same owner.
    val viewModel = opcViewModel ?: viewModel<OpcViewModel>()
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is cancelled when SearchScreen leaves the composition, which cancels any search
    // or dismissal still running in it.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Keyed on selectedIds, so a new list from the caller rebuilds this copy and drops the chip
    // taps made so far; null gives an empty selection.
    val selectedId = remember(selectedIds) { selectedIds.orEmpty().toMutableStateList() }
    val searchPage = remember { mutableStateOf(OpcSearchPage.DROP_DOWN) }
    val searchQuery = remember { mutableStateOf("") }
    // Seeded with the flow's current value so the first frame shows the last known state before
    // the collectors below start.
    val dropDown = remember { mutableStateOf(viewModel.searchDropDownFlow.value) }
    val searchResult = remember { mutableStateOf(viewModel.searchResultFlow.value) }
    val isSearching = remember { mutableStateOf(false) }
    val showProgress = remember { mutableStateOf(false) }
    // Each change of the typed text fetches the drop-down's suggestions (OpcSearchHandler).
    val searchJob = remember { mutableStateOf<CompletableJob?>(null) }
    // Keyed on the text, so it also runs once on the first composition with the empty query, and
    // again when a reset sets the query back to an empty string.
    LaunchedEffect(searchQuery.value) { OpcSearchHandler(scope, searchQuery, searchJob, viewModel, officeId, selectedId).invoke() }
    // Keyed on the view model, so the collectors restart if a different view model instance is
    // passed in.
    LaunchedEffect(viewModel) { viewModel.searchDropDownFlow.collect { dropDown.value = it } }
    LaunchedEffect(viewModel) { viewModel.searchResultFlow.collect { searchResult.value = it } }
    // Reruns whenever either state changes; e.g. a drop-down in LOADING with a finished result
    // still gives isSearching = true, and only both out of LOADING gives false.
    LaunchedEffect(dropDown.value, searchResult.value) {
        isSearching.value = dropDown.value.status == UiStateStatus.LOADING || searchResult.value.status == UiStateStatus.LOADING
        // showProgress always equals isSearching here, but both are passed down as separate
        // holders.
        showProgress.value = isSearching.value
    }
    // Dismissal by drag or scrim tap calls onClose directly, and dragHandle = null draws no
    // handle.
    ModalBottomSheet(onDismissRequest = onClose, sheetState = sheetState, dragHandle = null) {
        // The state holders are passed by reference, so changes made inside the sheet are seen by
        // the effects above.
        OpcSearchSheet(
            focusRequester, categories.orEmpty(), selectedId, scope, viewModel, officeId, onStoreClick, onItemClick,
            sheetState, onClose, isSearching, searchPage, searchQuery, dropDown, searchResult, showProgress
        )
    }
}

/** Search field, category filter, and the drop-down suggestions or the found stores and items. */
@Composable
@JvmName("SearchTopBar")
fun OpcSearchTopBar(
    focusRequester: FocusRequester,
    isSearching: Boolean,
    searchPage: OpcSearchPage,
    searchQuery: String,
    categoriesResult: List<OpcSearchDropDown>?,
    categories: List<OpcCategory>,
    selectedId: MutableList<Long>,
    searchResult: OpcSearchResult?,
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit,
    onSearch: (String, List<Long>?) -> Unit,
    onClear: () -> Unit,
    onStoreClick: (OpcRetailStore) -> Unit,
    onItemClick: (OpcItem) -> Unit,
    onClose: () -> Unit,
) {
    // Stacks three parts: the search row, the category chips, and the list of suggestions or
    // results.
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.ArrowBack, null) }
            // The IME Search action sends the current text and a copy of the selection, so chip
            // taps made afterwards do not change a search already started.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                singleLine = true,
                trailingIcon = { IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, null) } },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(searchQuery, selectedId.toList()) })
            )
        }
        LazyRow {
            // remove returns false when the id is absent, so a single tap flips the id's
            // membership; chips redraw only because the list that SearchScreen passes is a
            // SnapshotStateList.
            items(categories) { category ->
                FilterChip(
                    selected = category.id in selectedId,
                    onClick = { if (!selectedId.remove(category.id)) selectedId.add(category.id) },
                    label = { Text(category.name.orEmpty()) },
                    modifier = Modifier.padding(4.dp)
                )
            }
        }
        LazyColumn {
            // The page decides the list content: suggestions on DROP_DOWN, stores followed by
            // items on every other page.
            if (searchPage == OpcSearchPage.DROP_DOWN) {
                // Suggestion taps are disabled while a load is running, so a second search cannot
                // start on top of the first.
                items(categoriesResult.orEmpty()) { entry ->
                    Text(entry.name, Modifier.fillMaxWidth().clickable(enabled = !isSearching) {
                        // Searches with the suggestion's name rather than the typed text.
                        onSearch(entry.name, selectedId.toList())
                    }.padding(16.dp))
                }
            } else {
                // Stores and items share one LazyColumn, with all stores listed before the first
                // item.
                items(searchResult?.retailStores.orEmpty()) { store ->
                    Text(store.name.orEmpty(), Modifier.fillMaxWidth().clickable { onStoreClick(store) }.padding(16.dp))
                }
                // Items are drawn as ItemWithRetailStore cards with no padding, unlike the store
                // rows above them.
                items(searchResult?.items.orEmpty()) { item -> ItemWithRetailStore(item, Modifier, onItemClick) }
            }
        }
    }
}

/** The search of stores and items by name, in the given categories, sorted by name (StoreSearchByNameLoader). */
internal suspend fun applySortedSearchCoroutine(viewModel: OpcViewModel, officeId: Long, term: String, ids: List<Long>?) =
    StoreSearchByNameLoader(viewModel, officeId, term, ids.orEmpty(), SortOrder.ASCENDING).load()

/** Empties the query, the results and the selection, and goes back to the drop-down page. */
internal fun resetSearchCoroutine(
    viewModel: OpcViewModel,
    results: SnapshotStateList<Long>,
    searchTerm: MutableState<String>,
    page: MutableState<OpcSearchPage>
) {
    // Setting the text to empty also retriggers SearchScreen's effect keyed on the query.
    searchTerm.value = ""
    page.value = OpcSearchPage.DROP_DOWN
    results.clear()
    // The view model lists are cleared after the local state, so the collected drop-down and
    // result states follow to empty.
    viewModel.clearSearchDropDown()
    viewModel.clearSearchResult()
}

/** Closes the search: clears it, hides the sheet, then reports the dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
class SearchCloseAction(
    private val scope: CoroutineScope,
    private val viewModel: OpcViewModel,
    private val results: SnapshotStateList<Long>,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val searchTerm: MutableState<String>,
    private val page: MutableState<OpcSearchPage>,
) : () -> Unit {
    override fun invoke() {
        // Runs synchronously, so the query and selection are already cleared before the sheet
        // starts hiding.
        resetSearchCoroutine(viewModel, results, searchTerm, page)
        // Dismissal runs in a coroutine on scope, so invoke returns before the sheet is hidden,
        // and a cancelled scope skips the dismissal.
        scope.launch { DismissAfterDelay(sheetState, onDismiss)() }
    }
}
