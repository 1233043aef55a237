/*
 * Lays out the search sheet as a Box with the Tertiary background that holds OpcSearchTopBar, with
 * a small progress spinner on top while showProgress is true. The top bar gets the current values
 * read from the caller's MutableState holders. Its query, search, clear and close handlers get the
 * holders themselves, so they can write new query and page values back. Because the values are
 * read during composition, the sheet recomposes whenever any of those states changes.
 */
package app.opc.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.CallbackAdapter as QueryStateLambda
import app.theme.ColorPalette
import app.opc.ui.SearchTermChangeHandler as SearchSubmitAction
import app.opc.ui.SearchResetHandler as SearchClearAction
import app.ui4.UiState
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSearchDropDown
import com.jalletia.one.community.model.domain.OpcSearchResult
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage
import kotlinx.coroutines.CoroutineScope

/** Content of the OPC search bottom sheet, with a progress indicator shown on top while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.OpcSearchSheet(
    focusRequester: FocusRequester,
    categories: List<OpcCategory>,
    selectedId: SnapshotStateList<Long>,
    scope: CoroutineScope,
    viewModel: OpcViewModel,
    backgroundColor: Long,
    onStoreClick: (OpcRetailStore) -> Unit,
    onItemClick: (OpcItem) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    isSearching: MutableState<Boolean>,
    searchPage: MutableState<OpcSearchPage>,
    searchQuery: MutableState<String>,
    categoriesResult: MutableState<UiState<List<OpcSearchDropDown>>>,
    searchResult: MutableState<UiState<OpcSearchResult>>,
    showProgress: MutableState<Boolean>
) {
    // A Box is used so the spinner can overlap the top bar through align instead of taking its own
    // place in the layout.
    Box(
        modifier = Modifier
            .background(
                color = ColorPalette.Tertiary,
                shape = RectangleShape
            )
            .fillMaxSize()
            .padding(vertical = 16.dp)
    ) {


        // Plain values are passed here, such as isSearching.value and the data of the UiState
        // results. The top bar only sees snapshots, and changes come back through the handlers
        // below.
        OpcSearchTopBar(
            focusRequester = focusRequester,
            isSearching = isSearching.value,
            searchPage = searchPage.value,
            searchQuery = searchQuery.value,
            categoriesResult = categoriesResult.value.data,
            categories = categories,
            selectedId = selectedId,
            searchResult = searchResult.value.data,
            onQueryChange = remember { QueryStateLambda(1, searchQuery, searchPage) },
            onSearch = remember(scope, viewModel, backgroundColor) {
                // Rebuilt only when scope, viewModel or backgroundColor changes. selectedId and
                // the state holders are captured without being keys.
                SearchSubmitAction(selectedId, scope, searchQuery, searchPage, viewModel, backgroundColor)
            },
            onClear = remember(scope, viewModel) {
                // Rebuilt only when scope or viewModel changes. It also captures the selected ids
                // and the query and page holders.
                SearchClearAction(scope, viewModel, selectedId, searchQuery, searchPage)
            },

            onStoreClick = onStoreClick,
            onItemClick = onItemClick,
            onClose = remember(scope, viewModel, sheetState, onDismiss) {
                // Keyed on every parameter that is not a state holder, so a new sheetState or
                // onDismiss from the caller produces a fresh close handler.
                SearchCloseAction(scope, viewModel, selectedId, sheetState, onDismiss, searchQuery, searchPage)
            },

            )

        // The spinner is declared after the top bar, so it draws above it. It sits at top center,
        // 16dp in size, 50dp below the top of the Box's padded area.
        if (showProgress.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 50.dp)
                    .size(16.dp)
                    .align(Alignment.TopCenter),
            )
        }
    }
}
