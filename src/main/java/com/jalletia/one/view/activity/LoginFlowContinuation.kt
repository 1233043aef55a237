/*
 * Clears local session data behind a loading indicator. On the IO dispatcher it wipes the session
 * and preferences and deletes the cache directory. It then refetches API hosts, releases three
 * view models, waits two seconds, hides the indicator and calls onFinished.
 */
package com.jalletia.one.view.activity

import app.util.PrefsCache
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import app.session.SessionCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun LoginFlowContinuation(activity: LoginActivity, onFinished: () -> Unit) {
            BaseActivity.showLoading(activity, 3)
            // Preference and file work runs off the main thread, and the view model calls below
            // start only after this block returns.
            withContext(Dispatchers.IO) {
                SessionCleaner.clearSession(activity.getSharedPrefs()) { ConnectionRetryAction(activity).invoke(it) }
                with(PrefsCache) { activity.getSharedPrefs().clearAll() }

                // Clear app cache directory
                val q = activity.baseLogger
                q.info(ClearedLogSupplier(0))
                // A failed cache delete is only logged, so the flow still reaches onFinished.
                try {
                    val cacheDir = activity.cacheDir
                    LoginActivity.deleteRecursively(cacheDir)
                    q.info(CacheDeletedMessage(0))
                } catch (e: Exception) {
                    q.error(e, CacheDeleteFailureMessage(0))
                }
                q.info { "clearData: cache directory done" }
            }

            activity.authViewModel.fetchApiHosts()

            activity.configViewModel.release()
            activity.trustedDeviceViewModel.release()
            activity.userProfileViewModel.release()

            activity.baseLogger.info(ClearDataMessageSupplier(0))

            // Keeps the indicator visible for two more seconds after clearing.
            delay(2000)

            BaseActivity.hideLoading(activity, 3)
            onFinished()
        }
