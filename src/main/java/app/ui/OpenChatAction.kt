/*
 * Click handler that, unless disabled, pushes a new marketplace chat fragment onto the main
 * activity's back stack. The fragment's arguments are the marketplace settings, the settings'
 * blacklist contact message, and the current categories and report reasons. A set disabled flag
 * runs only the fallback callback.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.community.CommunityUiState
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment

/**
 * Opens the marketplace chat screen, or runs [onDisabled] instead when [isDisabled] is set.
 */
class OpenChatAction(
    private val isDisabled: Boolean,
    private val onDisabled: () -> Unit,
    private val marketplaceSettingsState: MutableState<Resource<MarketplaceSettings>?>,
    private val activity: MainActivity?,
    private val viewModelState: MutableState<CommunityUiState>,
) : () -> Unit {
    override fun invoke() {
        if (isDisabled) {
            onDisabled()
            return
        }
        // If no settings resource is loaded yet or there is no activity, the click does nothing.
        // Settings and view model state are both read when the click happens, so the latest values
        // are sent.
        val settings = marketplaceSettingsState.value ?: return
        val nonNullActivity = activity ?: return
        nonNullActivity.navigateTo(
            newScreen =
                MarketChatFragment().apply {
                    // Null categories or report reasons are sent as empty lists, and missing
                    // settings data is sent as MarketplaceSettings(0L). Only the message can be
                    // null.
                    arguments =
                        bundleOf(
                            "ARG_MESSAGE" to settings.data?.blacklistContactMessage,
                            "ARG_CATEGORIES" to (viewModelState.value.availableCategories ?: emptyList()),
                            "ARG_REPORT_REASONS" to (viewModelState.value.reportReasons ?: emptyList()),
                            "ARG_SETTINGS" to (settings.data ?: MarketplaceSettings(0L)),
                        )
                },
            addToBackStack = true,
        )
    }
}
