/*
 * Clears a loading flag and, when both the settings resource and the activity are present, opens
 * the community categories fragment with categories, report reasons and settings as arguments;
 * otherwise it only clears the flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.community3.MainListingFragment as CommunityCategoriesFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.activity.MainActivity
import app.community.CommunityUiState

internal class OpenMarketplaceSettingsAction(
    private val loadingState: MutableState<Boolean>,
    private val resourceState: MutableState<Resource<MarketplaceSettings>?>,
    private val activity: MainActivity?,
    private val settingsState: MutableState<CommunityUiState>
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so it becomes false even when the resource or the activity is null and no
        // navigation happens.
        loadingState.value = false

        resourceState.value?.let { settings ->
            activity?.let { a ->
                val categories = settingsState.value.availableCategories ?: emptyList()
                val reportReasons = settingsState.value.reportReasons ?: emptyList()
                // A null data payload falls back to MarketplaceSettings(0L), so the settings
                // argument is never null.
                val data = settings.data ?: MarketplaceSettings(0L)
                val catsFragment = CommunityCategoriesFragment().apply {
                    arguments = bundleOf(
                        "ARG_CATEGORIES" to categories,
                        "ARG_REPORT_REASONS" to reportReasons,
                        "ARG_SETTINGS" to data
                    )
                }

                a.navigateTo(catsFragment, true)
            }
        }
    }
}
