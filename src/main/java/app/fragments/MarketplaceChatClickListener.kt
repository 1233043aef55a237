/*
 * A click opens the market chat screen from the notification details fragment, with no message,
 * empty category and report reason lists, and settings built from 0L. Nothing happens when the
 * fragment has no main activity.
 */
package app.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment

class MarketplaceChatClickListener(private val owner: NotificationDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.getMainActivity()
            ?.navigateTo(
                MarketChatFragment().apply {
                    arguments = bundleOf(
                        "ARG_MESSAGE" to null,
                        "ARG_CATEGORIES" to emptyList<Any>(),
                        "ARG_REPORT_REASONS" to emptyList<Any>(),
                        "ARG_SETTINGS" to MarketplaceSettings(0L)
                    )
                }
            )
    }
}
