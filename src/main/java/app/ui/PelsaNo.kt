/*
 * Shows the retail-store directory of one community. PelsaNoScreen fetches the filtered listings
 * in ascending order inside an effect keyed on the community id and a refresh counter. It keeps
 * the result in a loaded flag and a store list, and both are reset for each community. StoreList
 * draws a spinner while loading, a refresh button when the list is empty, or otherwise a lazy list
 * of StoreItem rows. Tapping a row reports only the store's id to onItemSelected.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.toResource
import com.jalletia.common.model.Status
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * Records failed directory loads from the effect in PelsaNoScreen.
 */
private val storeLoadLog = io.github.oshai.kotlinlogging.KotlinLogging.logger {}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** One store of the directory: its name, then where it is. */
@Composable
fun StoreItem(store: OpcRetailStore, onSelect: (OpcRetailStore) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onSelect(store) }.padding(16.dp)) {
        Text(text = store.name.orEmpty(), fontWeight = FontWeight.SemiBold)
        // Joins whichever of location, floor and unit are non-null with ", ". For example, "Tower
        // A", null and "12" give "Tower A, 12"; when all three are null the result is empty and no
        // text is shown.
        val place = listOfNotNull(store.location, store.floorNumber, store.unitNumber).joinToString(", ")
        if (place.isNotEmpty()) Text(text = place)
    }
    // A divider follows every row, the last one included.
    HorizontalDivider()
}

/** The store directory; while [enabled] is false (loading) a spinner stands in for it. */
@Composable
fun StoreList(
    enabled: Boolean,
    items: List<OpcRetailStore>,
    onSelect: (OpcRetailStore) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    // Loading is checked first, so a refresh shows the spinner even when stores were loaded
    // before.
    if (!enabled) {
        CircularProgressIndicator(Modifier.padding(24.dp))
        return
    }
    // An empty result, including one left by a failed load, offers a refresh; the tap increments
    // refreshKey, which restarts the load effect.
    if (items.isEmpty()) {
        TextButton(onClick = onRefresh, modifier = Modifier.padding(16.dp)) { Text("↻") }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are keyed by store id, and LazyColumn requires keys to be unique, so two stores
        // with the same id cannot be shown.
        items(items, key = { it.id }) { StoreItem(it, onSelect) }
    }
}

/** The Directories page of the Community tab: the retail stores of the office centre, by name. */
@Composable
fun PelsaNoScreen(
    communityId: Long,
    callback: MainActivity,
    communityViewModel: CommunityViewModel = viewModel(),
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    groupId: Long,
    onItemSelected: (Long) -> Unit,
) {
    // Both states are remembered per communityId, so switching community starts from an empty,
    // not-loaded list.
    val loaded = remember(communityId) { mutableStateOf(false) }
    val stores = remember(communityId) { mutableStateOf<List<OpcRetailStore>>(emptyList()) }
    val refreshKey = remember { mutableStateOf(0) }
    // A change of communityId or refreshKey cancels any load still running and starts a new one.
    LaunchedEffect(communityId, refreshKey.value) {
        setBooleanState(loaded, false)
        val resource = runCatching {
            communityViewModel.repository.fetchFilteredListings(communityId, null, null, SortOrder.ASCENDING).toResource()
        }.onFailure {
            // Cancellation is rethrown so that a superseded load stops, instead of being logged
            // and then overwriting the states.
            if (it is kotlin.coroutines.cancellation.CancellationException) throw it
            storeLoadLog.error(it) { "Store directory load failed" }
        }.getOrNull()
        // A non-success status or a thrown failure clears the list, so a failed refresh replaces
        // stores that were already shown.
        if (resource?.status == Status.SUCCESS) stores.value = resource.data.orEmpty() else stores.value = emptyList()
        // The flag is set after either outcome, so the spinner never stays up once the fetch has
        // finished.
        setBooleanState(loaded, true)
    }
    StoreList(
        enabled = loaded.value,
        items = stores.value,
        onSelect = { onItemSelected(it.id) },
        onRefresh = { refreshKey.value++ },
        onBack = { callback.onBackPressedDispatcher.onBackPressed() },
    )
}

/** The Directories page's file-level logger, read by its load-failure action. */
@JvmField
val communityLocal = app.log.ScreenLogger(io.github.oshai.kotlinlogging.KotlinLogging.logger {})
