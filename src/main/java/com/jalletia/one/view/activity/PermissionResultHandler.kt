package com.jalletia.one.view.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import res.R

/**
 * Handles runtime permission result processing for the main activity.
 *
 * Responsibilities:
 * - Reports each permission result to the activity's event queue
 * - Displays error feedback if any permission is denied
 * - Otherwise launches [MobileAccessLoadCoroutine] and, depending on a stored
 *   preference flag, observes data loaded by the mobile access view model
 *
 * @param activity Host MainActivity instance used for UI, SharedPrefs, and ViewModel access.
 */
class PermissionResultHandler(private val activity: MainActivity) : Function1<Map<String, Boolean>, Unit> {

    /**
     * Processes the result of a runtime permission request.
     *
     * @param permissions Map of permission → granted state.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        val callback = activity.actionQueue

        // Every result is logged, granted ones included, before the denial check.
        permissions.entries.forEach {
            callback.debug { "Permission result: ${it.key} = ${it.value}" }
        }

        // One denied permission is enough to show the error. An empty map counts as fully granted
        // and takes the load path.
        if (permissions.values.any { !it }) {
            activity.showSnackbar(R.string.permission_denied, isError = true)
        } else {
            // The load runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch { MobileAccessLoadCoroutine(activity).run() }

            try {
                val sharedPrefs = activity.getSharedPrefs()
                val storedFlag =
                    sharedPrefs.getBoolean(
                        "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9DQVRJT05fT05fTVNHX1NIT1dO",
                        false,
                    )

                callback.debug { "Location message shown: $storedFlag" }
                // Keys are observed only while the stored flag is false or absent. Failures below
                // are logged and swallowed, and the load launched above keeps running.
                if (!storedFlag) {
                    val data = activity.mobileAccessViewModel.loadKeys()
                    val observer = NfcBleStateObserver(activity)
                    data.observe(activity) { observer(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.debug { "Location message check failed" }
            }
        }
    }
}
