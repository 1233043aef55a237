/*
 * Builds the community screen: a search and filter bar above the post list, inside a
 * pull-to-refresh box whose indicator sits at the top. On first composition it calls
 * viewModel.load(). Each new value of viewModel.chats restarts ChatSubjectLoadCoroutine with the
 * shared chatList, the UI state view model and the chatCount flag. Changing chatCount.value
 * changes the key around ChatSyncLauncher, so that block is torn down and composed again,
 * receiving the same list, flag and UI state. The chat count in the UI state feeds the bar, while
 * the posts and the refreshing flag come from listState.
 */
package app.community.postsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.ChatListStateSupplier
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import androidx.compose.runtime.key
import app.community2.PostListContent
import app.imagedata.ListState
import app.imagedata.listStateCallbacks
import res.StringResIds
import app.pullrefresh.PullToRefreshContainer
import app.pullrefresh.PullToRefreshDefaults
import app.pullrefresh.pullToRefresh
import app.pullrefresh.rememberPullToRefreshState
import app.theme.ScreenBackground

@Composable
internal fun Content(
    communityId: Long,
    currencyCode: String,
    currencySymbol: String,
    isSearchHidden: Boolean,
    onFilterClick: () -> Unit,
    onSearchChange: (String) -> Unit,
    onSearchError: (String) -> Unit,
    onChatClick: () -> Unit,
    onPostClick: () -> Unit,
    listState: ListState,
    onPullToRefresh: () -> Unit,
    onItemClick: (PostDetails) -> Unit,
    cacheViewModel: InMemoryCacheViewModel = viewModel(),
    viewModel: CommunityViewModel = viewModel(),
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
) {
    // Registers a callback bound to the current list state
    listStateCallbacks.register(remember(listState) { ChatListStateSupplier(listState, 1) })

    // The same pullState goes to the pullToRefresh modifier on the Box and to
    // PullToRefreshContainer, so the drag gesture and the indicator share one state.
    val pullState = rememberPullToRefreshState(
        listState.isRefreshing,
        onPullToRefresh
    )

    // Remembered without a key, so its contents survive recomposition; ChatSubjectLoadCoroutine fills it.
    val chatList = remember { mutableStateListOf<SubjectDetails>() }
    // Any coroutine launched in this scope is cancelled when Content leaves the composition.
    val scope = rememberCoroutineScope()
    // Holds a Boolean despite its name; its value is the key around ChatSyncLauncher, and both
    // launchers receive the holder itself so either can flip it.
    val chatCount = remember { mutableStateOf(false) }
    val firebaseUrl = stringResource(StringResIds.firebase_url)
    // Delegated, so this read subscribes Content to the flow; a new value is what restarts the
    // chat-subject effect below.
    val postsState by viewModel.chats.collectAsState()
    // Kept as a State holder rather than delegated, so ChatSyncLauncher can read the latest value
    // later.
    val uiState = uiStateViewModel.uiStateFlow.collectAsState()

    // Initial load
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // Re-runs whenever the chat subjects resource changes
    LaunchedEffect(postsState) {
        // LaunchedEffect cancels the previous run before starting again, so only the latest
        // postsState is ever being processed.
        ChatSubjectLoadCoroutine(
            chatList,
            postsState,
            uiStateViewModel,
            chatCount
        )
    }

    // Re-runs whenever the chatCount flag flips
    key(chatCount.value) {
        ChatSyncLauncher(
            scope,
            chatCount,
            cacheViewModel,
            viewModel,
            firebaseUrl,
            chatList,
            uiStateViewModel,
            uiState
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .padding(horizontal = 16.dp)
            .pullToRefresh(pullState)
    ) {
        Column {
            // The first argument is the negation of isSearchHidden, so the bar shows search when
            // it is not hidden. Reading uiState.value here recomposes Content whenever the chat
            // count changes.
            SearchFilterBar(
                !isSearchHidden,
                uiState.value.marketplaceChatCount,
                onFilterClick,
                onSearchChange,
                onSearchError,
                onChatClick,
                onPostClick
            )

            // A null posts list is passed on as empty, so the list content never receives null.
            PostListContent(
                communityId,
                currencyCode,
                currencySymbol,
                listState.isRefreshing,
                listState.posts ?: emptyList(),
                onItemClick
            )
        }

        // Declared after the Column inside the same Box, so the indicator draws over the list,
        // centred at the top below the status bar.
        PullToRefreshContainer(
            listState.isRefreshing,
            pullState,
            Modifier.align(Alignment.TopCenter).statusBarsPadding(),
            PullToRefreshDefaults.colors(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.primary
            ),
            8
        )
    }
}
