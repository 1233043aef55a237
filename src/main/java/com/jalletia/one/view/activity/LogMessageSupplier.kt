package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import details.DetailsFragment
import java.util.Date
import listing.ListingFragment
import main.MainSectionFragment
import app.community.CommunityUiState

class LogMessageSupplier(
    val owner: Any,
    val kind: Int
) : () -> Any {

    /**
     * Kinds 0–5 each cast owner to a different type and return a log string. Any other kind
     * navigates back.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                "handleFlexibleUpdate:              today = ${owner as Date}"
            }
            1 -> {
                "ScreenContent: reportReasons = ${(owner as MutableState<CommunityUiState>).value.reportReasons}"
            }
            2 -> {
                "ScreenContent: json = ${owner as String}"
            }
            3 -> {
                "setResult: shouldListingRefresh = ${(owner as ListingFragment).shouldListingRefresh}"
            }
            // The !! throws NullPointerException when carouselAdapter is null, even though this
            // only builds a log message.
            4 -> {
                "initDetails: carouselAdapter = ${(owner as DetailsFragment).carouselAdapter!!}"
            }
            5 -> {
                "setCurrentAccount: currentAccount.id = ${(owner as AccountSwitcherDelegate).currentAccount?.id}"
            }
            else -> {
                (owner as MainSectionFragment).hostActivity?.navigateBack(null)
                // Navigation is skipped without a host activity. Unit is returned either way.
                Unit
            }
        }
    }

}
