/*
 * Turns the result of a Play in-app update check into an UpdateType and hands it to the callback,
 * along with the update info or the error. When an update is available, the offered version code
 * is decoded into major, minor and patch and compared with the running version. If no part is
 * higher, the decision falls back to how many days the installed client has been stale. Every path
 * ends in a callback call, and ERROR is sent when the task failed or reading its result threw.
 */
package app.security.crypto

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalletia.common.utils.UpdateType
import com.jalletia.one.view.activity.AppUpdateResultHandler

private const val TAG = "InAppUpdateHelper"

class InAppUpdateListener(
    private val appVersion: AppVersion,
    private val callback: AppUpdateResultHandler,
) : OnCompleteListener<AppUpdateInfo> {

    override fun onComplete(task: Task<AppUpdateInfo>) {
        Log.d(TAG, "checkUpdateAvailability: task.isSuccessful = ${task.isSuccessful}")
        Log.d(TAG, "checkUpdateAvailability: task.isComplete = ${task.isComplete}")
        if (task.isSuccessful) {
            try {
                val appUpdateInfo = task.result

                Log.d(TAG, "checkUpdateAvailability: appUpdateInfo = $appUpdateInfo")

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val code = appUpdateInfo.availableVersionCode()
                    // The version code packs the parts in groups of three decimal digits:
                    // 2_013_005 decodes to major 2, minor 13, patch 5.
                    val newVersion = code.let {
                        AppVersion(
                            major = it / 1_000_000,
                            minor = it / 1000 % 1000,
                            patch = it % 1000
                        )
                    }

                    Log.d(TAG, "asVersionInfo: version = $code ($newVersion)")

                    Log.d(TAG, "checkUpdateAvailability: newVersion = $newVersion")


                    // The first matching branch wins, so a higher major gives REQUIRED before
                    // minor or patch are checked; against 1.5.0, an offer of 1.6.0 gives OPTIONAL
                    // and 1.5.3 gives NO_ACTION_NEEDED.
                    when {
                        newVersion.major > appVersion.major -> UpdateType.REQUIRED
                        newVersion.minor > appVersion.minor -> UpdateType.OPTIONAL
                        newVersion.patch > appVersion.patch -> UpdateType.NO_ACTION_NEEDED
                        else -> {
                            // A null staleness becomes -1 and ends in NO_UPDATE; 10 days gives
                            // OPTIONAL, and 14 or more gives REQUIRED.
                            val staleness = appUpdateInfo.clientVersionStalenessDays() ?: -1
                            Log.d(TAG, "checkUpdateAvailability: staleness = $staleness")
                            when {
                                staleness >= 14 -> UpdateType.REQUIRED
                                staleness >= 7 -> UpdateType.OPTIONAL
                                else -> UpdateType.NO_UPDATE
                            }
                        }
                    }.let {
                        callback.invoke(it, appUpdateInfo, null)
                    }
                } else {
                    Log.d(TAG, "checkUpdateAvailability: no update available")
                    callback.invoke(UpdateType.NO_UPDATE, appUpdateInfo, null)
                }
            } catch (e: Exception) {
                // Reading task.result or querying the update info can throw; such a failure is
                // reported as ERROR with no update info.
                Log.e(TAG, "checkUpdateAvailability: Failed to get task result.", e)
                callback.invoke(UpdateType.ERROR, null, e)
            }
        } else {
            // An unsuccessful task passes its exception to the callback with no update info.
            task.exception.let {
                Log.e(TAG, "checkUpdateAvailability: Failed to check for updates.", it)
                callback.invoke(UpdateType.ERROR, null, it)
            }
        }
    }
}
