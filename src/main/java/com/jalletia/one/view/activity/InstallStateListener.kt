/*
 * Reacts to in-app update install states on the splash screen. Every state is logged first. Status
 * 2 also logs and shows download progress, status 11 asks the activity to complete the update, and
 * any other status only logs.
 */
package com.jalletia.one.view.activity

import res.StringResIds
import app.session.logInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(val activity: SplashActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        val status = installState.installStatus()
        val helper = activity
        val eventQueue = helper.eventQueue
        logInfo(eventQueue, InstallStatusLog(status))
        when (status) {
            2 -> {
                logInfo(eventQueue, UpdateDownloadLog(0))
                val downloaded = installState.bytesDownloaded().toInt()
                logInfo(eventQueue, BytesDownloadedLog(downloaded))
                val total = installState.totalBytesToDownload().toInt()
                logInfo(eventQueue, TotalBytesLog(total))
                // The percentage is computed in floats: 5,000,000 of 20,000,000 bytes gives 0.25 ×
                // 100 = 25. A total of 0 makes the ratio non-finite, which toInt() turns into 0
                // for 0/0 and into Int.MAX_VALUE otherwise.
                val pct = ((downloaded.toFloat() / total.toFloat()) * 100.0f).toInt()
                logInfo(eventQueue, DownloadPercentLog(pct))
                val binding = helper.splashBinding
                binding.progressBarAppUpdate.progress = downloaded
                binding.progressBarAppUpdate.max = total
                binding.textViewDownload.text = helper.getString(StringResIds.in_app_update_download, pct)
            }
            11 -> {
                logInfo(eventQueue, UpdateReadyLog(0))
                helper.completeUpdateIfInstalled()
            }
            else -> {
                logInfo(eventQueue, InstallStateLog())
            }
        }
    }
}
