/*
 * Depending on kind, either opens the system wireless settings from a BaseActivity, reporting
 * failure through a log, a snackbar and a callback, or calls a stored one-argument function with a
 * stored argument.
 */
package com.jalletia.one.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import res.StringResIds

class WirelessSettingsAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                val callback = argument as (Int) -> Unit
                try {
                    activity.activityLauncher.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    activity.actionQueue.error(e) { "Wireless settings not found" }
                    activity.showSnackbar(StringResIds.error_wireless_settings, isError = true)
                    // Here the callback runs only on failure, with -1.
                    callback(-1)
                }
            }
            else -> {
                // Reached for any kind other than 0.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(argument)
            }
        }
    }
}
