/*
 * Handles a tapped post by writing two debug log lines and then opening PostDetailFragment on the
 * back stack. The new screen receives the post, the available categories and report reasons from
 * the community UI state, and the marketplace settings.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.view.activity.LogMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import app.community.CommunityUiState
import app.community.ui2.PostDetailFragment
import app.callbacks2.GuestsObserverFunction

class PostDetailsHandler(
    private val settingsState: MutableState<*>,
    private val categoriesState: MutableState<*>,
    private val activity: MainActivity?,
) : (PostDetails) -> Unit {
    override fun invoke(p: PostDetails) {
        // Both log lines are written on every call, before navigation.
        communityLocal.debug(
            GuestsObserverFunction(settingsState.value, 2)
        )
        communityLocal.debug(
            LogMessageSupplier(categoriesState, 1)
        )

        // Nothing opens when the activity is null.
        activity?.navigateTo(
            newScreen = PostDetailFragment().apply {
                // Null category or reason lists become empty lists. When the settings resource or
                // its data is null, a MarketplaceSettings(0L) default is passed instead. The
                // chat-page flag is always false from here.
                arguments = bundleOf(
                    "ARG_DETAILS" to p,
                    "ARG_CATEGORIES" to (categoriesState.value as CommunityUiState).availableCategories
                        .orEmpty(),
                    "ARG_REPORT_REASONS" to (categoriesState.value as CommunityUiState).reportReasons
                        .orEmpty(),
                    "ARG_SETTINGS" to ((settingsState.value as Resource<*>?)?.data as MarketplaceSettings?
                        ?: MarketplaceSettings(0L)),
                    "ARG_FROM_CHAT_PAGE" to false
                )
            },
            addToBackStack = true
        )
    }

}
