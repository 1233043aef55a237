/*
 * Routes a callback payload by an action code fixed at construction: code 0 passes a questionnaire
 * response to the event details host, and any other code opens a post detail screen from the main
 * listing host. Each branch casts both the fragment and the payload, so they must match the action
 * or a ClassCastException is thrown.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.core.os.bundleOf
import app.community3.MainListingFragment
import app.community.ui2.PostDetailFragment
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.view.fragment.BaseFragment

class CommunityNavigationHandler(
  private val fragment: BaseFragment,
  private val action: Int,
) : (Any?) -> Unit {

  override fun invoke(details: Any?) {
    when (action) {
      ACTION_HANDLE_RESPONSE -> {
        val host = fragment as CommunityEventDetailsFragment
        host.handleQuestionnaireResponse(details as QuestionnaireResponse)
      }
      else -> {
        val host = fragment as MainListingFragment
        val postDetails = details as PostDetails
        // If the host has no main activity, nothing is shown. The new screen is added to the back
        // stack, so back returns to the listing.
        host.getMainActivity()?.navigateTo(
          PostDetailFragment().apply {
            arguments = bundleOf(
              "ARG_DETAILS" to postDetails,
              "ARG_CATEGORIES" to host.categories,
              "ARG_REPORT_REASONS" to host.reportReasons,
              "ARG_SETTINGS" to host.marketplaceSettings,
              "ARG_FROM_CHAT_PAGE" to false,
            )
          },
          addToBackStack = true,
        )
      }
    }
  }

  companion object {
    const val ACTION_HANDLE_RESPONSE: Int = 0
  }
}
