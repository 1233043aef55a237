@file:JvmName("StoreDetailSheetKt")

package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.compose.AppColors
import app.ui3.SheetValueFilter
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape

/**
 * Shows [store] in a modal bottom sheet while [showSheet] is true; renders nothing when [store] is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreDetailSheet(
    store: OpcRetailStore?,
    title: String?,
    showSheet: Boolean,
    onDismissRequest: () -> Unit,
    onViewReviews: (Long) -> Unit,
    onItemClick: (OpcItem) -> Unit,
) {
    // A null store returns before any sheet code runs.
    if (store == null) return
    val confirmChange = remember { SheetValueFilter(1).let { filter -> { value: SheetValue -> filter(value) as Boolean } } }
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = confirmChange,
    )
    // The dismiss and title actions below share this scope.
    val coroutineScope = rememberCoroutineScope()
    if (showSheet) {
        // A new onDismissRequest replaces the stored dismiss action here,
        // as do the scope or sheetState.
        val dismissAction = remember(coroutineScope, sheetState, onDismissRequest) {
            LaunchDismissAction(sheetState, onDismissRequest, coroutineScope)
        }
        ModalBottomSheet(
            onDismissRequest = dismissAction,
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            dragHandle = ContentLambdasKt.eventErrorTypeLambda,
        ) {
            val snackbarHostState = remember { SnackbarHostState() }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                // Like the dismiss action above, the close action is also rebuilt when
                // onDismissRequest changes.
                val closeAction = remember(coroutineScope, sheetState, onDismissRequest) {
                    LaunchDismissAction(sheetState, onDismissRequest, coroutineScope)
                }
                StoreDetailContent(
                    store,
                    Modifier.background(AppColors.sheetBackgroundColor, RectangleShape).fillMaxSize(),
                    closeAction,
                    onViewReviews,
                    onItemClick,
                )
                SnackbarHost(snackbarHostState, snackbar = ContentLambdasKt.eventStoryScreenLambda)
            }
            // The title effect is rebuilt when the title or scope changes, and restarts for
            // each new title.
            val titleEffect = remember(title, coroutineScope) {
                NonEmptyLaunchLambda(title, coroutineScope, snackbarHostState)
            }
            LaunchedEffect(title) { titleEffect() }
        }
    }
}

/**
 * Lists the details of [details] in a lazy column.
 */
@Composable
fun StoreDetailContent(
    details: OpcRetailStore,
    modifier: Modifier,
    onClose: () -> Unit,
    onViewReviews: (Long) -> Unit,
    onItemClick: (OpcItem) -> Unit,
) {
    // Half the screen width, less 24dp. With screenWidthDp 360, itemWidth is 360 / 2 - 24 = 156.
    val itemWidth = LocalConfiguration.current.screenWidthDp.toFloat() / 2 - 24
    // A different screen width rebuilds the list content.
    val listContent = remember(details, onClose, onViewReviews, itemWidth, onItemClick) {
        StoreMenuContent(details, onViewReviews, onClose, itemWidth, onItemClick)
    }
    LazyColumn(modifier, content = listContent)
}
