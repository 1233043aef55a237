/*
 * Logs the user out from the relogin screen. The nested cleaner wipes the session, preferences and
 * cache directory on the IO dispatcher. Then three view models are released and a clear-data
 * message is sent. After a two-second wait the loader is hidden and onDone is called, with its
 * result discarded. Unlike the full logout, no mobile-access view model is released here.
 */
package app.login

import app.ble.ui.ScanningMessage
import app.callbacks2.ConnectionStatusMessages
import app.session.SessionCleaner
import app.ui3.MultiActionHandler
import app.util.PrefsCache
import app.inject.ResourceObserverHandler
import com.jalletia.one.view.activity.ClearDataMessageSupplier
import com.jalletia.one.view.activity.ClearedLogSupplier
import com.jalletia.one.view.activity.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val loginFragment: ReloginFragment, private val onDone: () -> Any?) {
    suspend fun run() {
        loginFragment.mainActivity?.showLoading()

        // Session, preferences and cache are cleared off the main thread
        withContext(Dispatchers.IO) {
            ClearCacheCoroutine(loginFragment).run()
        }

        loginFragment.authViewModel.fetchApiHosts()
        loginFragment.configViewModelProvider.value.release()
        loginFragment.trustedDeviceViewModelProvider.value.release()
        loginFragment.userProfileViewModelProvider.value.release()

        loginFragment.disposables.send(ClearDataMessageSupplier(0))

        // onDone is called only after this 2000 ms pause.
        delay(2000)
        loginFragment.mainActivity?.hideLoading()

        onDone()
    }


    class ClearCacheCoroutine(private val fragment: ReloginFragment) {
        fun run() {
            SessionCleaner.clearSession(
                fragment.sharedPreferences,
                { MultiActionHandler(fragment, 2)(it) }
            )
            with(PrefsCache) { fragment.sharedPreferences.clearAll() }

            fragment.disposables.send(ClearedLogSupplier(0))

            // An exception from requireContext on a detached fragment or from deleting the cache
            // is caught and reported with ScanningMessage(1), so the loading event and token fetch
            // below still happen.
            try {
                val cacheDir = fragment.requireContext().cacheDir
                ReloginFragment.deleteRecursively(cacheDir)

                fragment.disposables.send(ConnectionStatusMessages(2))
            } catch (e: Exception) {
                fragment.disposables.sendError(e, ScanningMessage(1))
            }

            fragment.disposables.send(LoadingEvent(0))

            fragment.mainActivity?.fetchFcmToken(ResourceObserverHandler(fragment, 1))
        }
    }
}
