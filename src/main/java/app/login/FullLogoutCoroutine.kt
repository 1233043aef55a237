/*
 * Logs the user fully out from the login screen. The nested cleaner wipes the session, preferences
 * and cache directory on the IO dispatcher. Then the fragment's view models are released and a
 * clear-data message is sent. After a fixed two-second wait the loader is hidden and onComplete
 * runs. Steps after the IO block resume on the caller's dispatcher.
 */
package app.login

import app.ble.ui.ScanningMessage
import app.callbacks2.ConnectionStatusMessages
import app.callbacks2.DispatchCallback
import app.session.SessionCleaner
import app.util.PrefsCache
import com.jalletia.one.view.activity.ClearDataMessageSupplier
import com.jalletia.one.view.activity.ClearedLogSupplier
import com.jalletia.one.view.activity.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FullLogoutCoroutine(private val loginFragment: LoginFragment, private val onComplete: () -> Unit) {
    suspend fun run() {
        loginFragment.mainActivity?.showLoading()

        // Session, preferences and cache are cleared off the main thread
        withContext(Dispatchers.IO) {
            FullClearCacheCoroutine(loginFragment).run()
        }

        loginFragment.authViewModel.fetchApiHosts()
        loginFragment.configViewModel.release()
        loginFragment.trustedDeviceViewModel.release()
        loginFragment.userProfileViewModel.release()
        loginFragment.mobileAccessViewModel.release()
        loginFragment.disposables.send(ClearDataMessageSupplier(0))

        // onComplete runs only after this 2000 ms pause, so the loader stays visible for at least
        // that long.
        delay(2000)
        loginFragment.mainActivity?.hideLoading()
        onComplete()
    }


    class FullClearCacheCoroutine(private val fragment: LoginFragment) {
        fun run() {
            SessionCleaner.clearSession(
                fragment.preferences,
                { ChatEventHandler(fragment)(it) }
            )
            with(PrefsCache) { fragment.preferences.clearAll() }

            fragment.disposables.send(ClearedLogSupplier(0))

            // requireContext throws if the fragment is detached; that failure, like one from
            // deleting files, is caught and reported, and the steps below still run.
            try {
                val cacheDir = fragment.requireContext().cacheDir
                LoginFragment.deleteRecursively(cacheDir)

                fragment.disposables.send(ConnectionStatusMessages(2))
            } catch (e: Exception) {
                fragment.disposables.sendError(e, ScanningMessage(1))
            }

            fragment.disposables.send(LoadingEvent(0))

            fragment.mainActivity?.fetchFcmToken(DispatchCallback(fragment, 1))
        }
    }
}
