/*
 * Click listener whose behaviour depends on kind. Kind 0 treats owner as MainActivity and opens a
 * MarketChatFragment, with a guard against repeated taps. Any other kind treats owner as
 * ReloginFragment and navigates back in its host activity.
 */
package com.jalletia.one.view.activity

import android.view.View
import androidx.core.os.bundleOf
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment
import app.login.ReloginFragment

// Chat notification tap: navigate to the marketplace chat screen.
class ChatLauncherClickListener(
    val owner: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                val now = System.currentTimeMillis()
                // Ignore taps that come within 3 seconds of the last one
                if (now - activity.lastClickMillis < 3000L) {
                    return
                }
                // The timestamp is stored on the activity, so every kind-0 listener on that
                // activity shares the window. For example, after a tap at 10000 ms, a tap at 12500
                // ms returns early and a tap at 13000 ms goes through.
                activity.lastClickMillis = now
                val fragment = MarketChatFragment().apply {
                    // The chat fragment gets a null message, empty category and report-reason
                    // lists, and settings built from 0L.
                    arguments = bundleOf(
                        "ARG_MESSAGE" to null,
                        "ARG_CATEGORIES" to emptyList<Any>(),
                        "ARG_REPORT_REASONS" to emptyList<Any>(),
                        "ARG_SETTINGS" to MarketplaceSettings(0L)
                    )
                }
                activity.navigateTo(fragment)
            }
            else -> {
                // If the fragment has no activity or its host is not a BaseActivity, the as? cast
                // gives null and the tap does nothing.
                val activity = (owner as ReloginFragment).activity as? BaseActivity
                if (activity != null) {
                    activity.navigateBack(null)
                }
            }
        }
    }

}
