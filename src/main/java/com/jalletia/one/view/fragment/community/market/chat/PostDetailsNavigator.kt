/*
 * Opens the post detail screen from a chat, handing it the post and the fragment's categories,
 * report reasons and marketplace settings as arguments, and flags that it was reached from the
 * chat page.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.core.os.bundleOf
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.view.activity.BaseActivity
import app.community.ui2.PostDetailFragment as SubjectDetailsFragment

class PostDetailsNavigator(
    private val fragment: ChatFragment,
    private val details: PostDetails
) : () -> Unit {
    override operator fun invoke() {
        // With no main activity the call does nothing.
        fragment.mainActivity?.let { activity ->
            BaseActivity.navigateTo(
                activity,
                SubjectDetailsFragment().apply {
                    arguments = bundleOf(
                        "ARG_DETAILS" to details,
                        "ARG_CATEGORIES" to fragment.categories,
                        "ARG_REPORT_REASONS" to fragment.reportReasons,
                        "ARG_SETTINGS" to fragment.marketplaceSettings,
                        "ARG_FROM_CHAT_PAGE" to true
                    )
                },
                true,
                6
            )
        }
    }
}
