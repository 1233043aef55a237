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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.community.postsheet.SearchFilterBar
import app.community.ui2.PostDetailFragment
import app.community2.PostListContent
import com.jalletia.common.model.Status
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
    if (!isLoggedIn) {
        Button(onClick = onLogin, modifier = Modifier.padding(24.dp)) { Text(stringResource(StringResIds.login)) }
        return
    }
    LaunchedEffect(communityId) { communityViewModel.load() }
    val posts by communityViewModel.postsFlow.collectAsState()
    Column(Modifier.fillMaxSize()) {
        SearchFilterBar(
            showPost = true,
            onFilterClick = {},
            onSearchChange = { onSearch(it); communityViewModel.updateSearchQuery(it) },
            onSearchError = {},
            onChatClick = {},
            onPostClick = {},
        )
        PostListContent(
            currentUserId = authViewModel.authRepository.getUserId(),
            currencyCode = "",
            currencySymbol = "",
            isLoading = posts.status == Status.LOADING,
            items = posts.data.orEmpty(),
            onItemClick = { post ->
                callback.navigateTo(PostDetailFragment().apply { arguments = bundleOf("ARG_DETAILS" to post) })
            },
        )
    }
}
