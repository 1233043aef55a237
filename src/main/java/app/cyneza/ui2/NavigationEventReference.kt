/*
 * Routes shortcut taps to screens. Only Info states are handled, chosen by their string resource
 * id. Each handled id first records an analytics screen name and then navigates through the main
 * activity. Other ids and other state types fall through to empty branches.
 */
package app.cyneza.ui2

import app.callbacks2.EventListFragment
import app.callbacks2.LogMessageSupplier
import res.StringResIds
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.InternalBrowserFragment
import profile.ui.ShortcutUiState

internal class NavigationEventReference(
    private val receiver: MobileAccessFragment,
) : (ShortcutUiState) -> Unit {
    override fun invoke(it: ShortcutUiState) {
        when(it) {
            is ShortcutUiState.Info ->
                when(it.id) {
                    // The analytics name and log event are sent even when getMainActivity()
                    // returns null; in that case only the navigation is skipped.
                    StringResIds.invite_visitors -> {
                        receiver.setAnalyticsScreenName("invite_visitors_page_view")
                        val url = receiver.getConfigViewModel().repository.getConfig().externalVmsUrl
                        receiver.eventChannel.send(LogMessageSupplier(url, 4))
                        // A null or empty externalVmsUrl falls back to EventListFragment. For
                        // example, an empty string opens the event list, while a non-empty URL
                        // opens the internal browser.
                        receiver.getMainActivity()?.let { mainActivity ->
                            BaseActivity.navigateTo(
                                mainActivity,
                                if (!url.isNullOrEmpty()) InternalBrowserFragment.newInstance(url, null) else EventListFragment()
                            )
                        }
                    }

                    StringResIds.namecard -> {
                        receiver.setAnalyticsScreenName("namecard_page_view")
                        receiver.getMainActivity()?.let { BaseActivity.navigateTo(it, UserProfileFragment()) }
                    }

                    StringResIds.fr_pass -> {
                        receiver.setAnalyticsScreenName("facial_recognition_pass_page_view")
                        receiver.getMainActivity()?.let { BaseActivity.navigateTo(it, CyneZaFragment()) }
                    }

                    else -> {}
                }

            else -> {}
        }
    }
}
