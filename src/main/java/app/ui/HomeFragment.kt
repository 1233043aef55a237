package app.ui

import android.content.SharedPreferences
import app.cyneza.ui2.MobileAccessFragment
import app.screen.LoadingStateFragment
import com.jalletia.one.view.activity.MainActivity

/**
 * The home (access) tab's fragment as SelectionCallback and ResourceCallback use it: the account-list
 * branch of ResourceCallback is AccountResourceHandler's (the same toast, filter and account dialog).
 */
typealias HomeFragment = MobileAccessFragment

internal val HomeFragment.mainActivity: MainActivity?
    get() = getMainActivity()

/** The preferences that hold the session (and the saved office centre). */
internal fun HomeFragment.sessionStore(): SharedPreferences = sharedPreferences

/** Refreshes the access state from a newly fetched config. */
internal fun HomeFragment.reload() = refreshAccessState(false)

internal var HomeFragment.accountSwitcherDialog: Any?
    get() = accountSelectionDialog
    set(value) { accountSelectionDialog = value }

/** The account dialog's last value: the barcode scanner, as AccountResourceHandler passes it. */
internal val HomeFragment.accountSelectionListener: Any?
    get() = barcodeLauncher

/** The session as the account dialog reads it: active while the user is logged in. */
internal fun HomeFragment.sessionInfo(): HomeSession = HomeSession(HomeSessionState(getAuthViewModel().repository.isLoggedIn()))

internal class HomeSession(val state: HomeSessionState)

internal class HomeSessionState(private val active: Boolean) {
    fun isActive(): Boolean = active
}

/** The loading count that ResourceCallback keeps (QuestionnaireFragment.loadingCount). */
internal val LoadingStateFragment.loadingCountState: Int
    get() = loadingCount

internal fun LoadingStateFragment.updateLoadingCount(count: Int) {
    loadingCount = count
}

internal var LoadingStateFragment.requestPending: Boolean
    get() = isFetching
    set(value) { isFetching = value }
