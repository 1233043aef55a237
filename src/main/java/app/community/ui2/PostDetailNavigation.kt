package app.community.ui2

import android.os.Bundle
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.view.activity.MainActivity

/**
 * Opens the details of a marketplace post from its chat, with the arguments that
 * PostDetailFragment reads; the details screen knows it was opened from the chat page.
 */
fun MainActivity.openMarketplacePost(
    details: PostDetails,
    categories: List<SystemData>,
    reportReasons: List<SystemData>,
    settings: MarketplaceSettings,
) {
    navigateTo(PostDetailFragment().apply {
        arguments = Bundle().apply {
            putParcelable("ARG_DETAILS", details)
            putParcelable("ARG_SETTINGS", settings)
            putParcelableArrayList("ARG_CATEGORIES", ArrayList(categories))
            putParcelableArrayList("ARG_REPORT_REASONS", ArrayList(reportReasons))
            putBoolean("ARG_FROM_CHAT_PAGE", true)
        }
    })
}
