@file:JvmName("CommunityScreenKt")

package app.ui

import androidx.compose.runtime.Composable
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * The marketplace page under the name and argument list its restart lambda (CommunityViewContentFunction) uses: the
 * same values CommunityPagerContent gives MarketplaceScreen, plus the view models. The page keeps its own UI state, so
 * [uiStateViewModel] is not read.
 */
@Composable
fun CommunityScreen(
    officeCentreId: Long,
    activity: MainActivity,
    communityViewModel: CommunityViewModel,
    accountId: Long,
    isLoggedIn: Boolean,
    authViewModel: AuthViewModel,
    configViewModel: ConfigViewModel,
    uiStateViewModel: CommunityUiStateViewModel,
    onLogin: () -> Unit,
    onSearch: (String) -> Unit,
) = MarketplaceScreen(officeCentreId, activity, isLoggedIn, authViewModel, configViewModel, accountId, onLogin, onSearch, communityViewModel)
