package app.cyneza.ui2

import app.callbacks2.EventListFragment
import app.callbacks2.LogMessageSupplier
import app.di.StringResIds
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.InternalBrowserFragment
import profile.ui.ShortcutUiState

internal class NavigationEventReference(
    private val receiver: MobileAccessFragment,
) : (ShortcutUiState) -> Unit {
    /**
     * Only Info states with one of three shortcut ids navigate; every other state or id is
     * ignored.
     */
    override fun invoke(it: ShortcutUiState) {
        when(it) {
            is ShortcutUiState.Info ->
                when(it.shortcutId) {
                    StringResIds.invite_visitors -> {
                        // Each branch sets the analytics screen name before navigating.
                        BaseFragment.setAnalyticsScreenName(receiver, "invite_visitors_page_view")
                        val url = receiver.configViewModel.repository.getConfig().externalVmsUrl
                        receiver.eventChannel.send(LogMessageSupplier(url, 4))
                        // A null or empty externalVmsUrl opens EventListFragment instead of the
                        // in-app browser; nothing opens without mainActivity.
                        receiver.mainActivity?.let { mainActivity ->
                            BaseActivity.navigateTo(
                                mainActivity,
                                if (!url.isNullOrEmpty()) InternalBrowserFragment.newInstance(url, null) else EventListFragment()
                            )
                        }
                    }

                    StringResIds.namecard -> {
                        BaseFragment.setAnalyticsScreenName(receiver, "namecard_page_view")
                        receiver.mainActivity?.let { BaseActivity.navigateTo(it, UserProfileFragment()) }
                    }

                    StringResIds.fr_pass -> {
                        BaseFragment.setAnalyticsScreenName(receiver, "facial_recognition_pass_page_view")
                        receiver.mainActivity?.let { BaseActivity.navigateTo(it, CyneZaFragment()) }
                    }

                    else -> {}
                }

            else -> {}
        }
    }
}
