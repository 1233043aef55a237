/*
 * Small function objects that build log text for the in-app update flow, the login prompt, a
 * decrypt step and the time picker, each text built only when invoked. The () -> Any? and () ->
 * String ones return the text itself. The (LogBuilder) -> Unit ones set it through
 * LogBuilder.setMessage, again as a lambda.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.jalletia.one.view.utils.SecurityGuardManager

/* Log lines of the in-app update flow and the login prompt of SplashActivity. */

class InstallStatusLog(private val status: Int) : () -> Any? {
    /**
     * status is the install status code as passed in, printed as its number.
     */
    override fun invoke(): Any? = "onStateUpdate: installStatus = $status"
}

class UpdateDownloadLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: DOWNLOADING"
}

class BytesDownloadedLog(private val bytes: Int) : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: bytesDownloaded = $bytes"
}

class TotalBytesLog(private val bytes: Int) : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: totalBytesToDownload = $bytes"
}

class DownloadPercentLog(private val percent: Int) : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: percentage = $percent"
}

class UpdateReadyLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: DOWNLOADED"
}

class InstallStateLog : () -> Any? {
    override fun invoke(): Any? = "onStateUpdate: other status"
}

/**
 * The result prints through its toString.
 */
class PromptResultLog(private val result: SecurityGuardManager.LoginPromptResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "showLoginPrompt: result = $result"
}

class SplashStatusLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "showLoginPrompt: AUTHENTICATION_FAILED"
}

/**
 * setMessage gets a lambda, so the text is built only if the builder asks for it.
 */
class UpdateAvailableEvent(private val success: Boolean) : (LogBuilder) -> Unit {
    override fun invoke(logBuilder: LogBuilder) = logBuilder.setMessage { "checkPendingUpdate: isSuccessful = $success" }
}

/**
 * The task is printed through its toString, not through its result.
 */
class UpdateTaskEvent(private val task: Task<AppUpdateInfo>) : (LogBuilder) -> Unit {
    override fun invoke(logBuilder: LogBuilder) = logBuilder.setMessage { "checkPendingUpdate: task = $task" }
}

class InstallingEvent : (LogBuilder) -> Unit {
    override fun invoke(logBuilder: LogBuilder) = logBuilder.setMessage { "checkPendingUpdate: DOWNLOADED, completing update" }
}

class UpdateFailedEvent(private val kind: Int) : (LogBuilder) -> Unit {
    override fun invoke(logBuilder: LogBuilder) = logBuilder.setMessage { "checkPendingUpdate: failed" }
}

/**
 * The activity is printed through its toString.
 */
class SplashStateLogMessage(private val activity: SplashActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "checkLoginStatus: activity = $activity"
}

class InfoLogAction(private val ciphertext: app.security.crypto.CipherTextWrapper, private val kind: Int) : () -> String {
    override fun invoke(): String = "decrypt: ciphertext = $ciphertext"
}

/** Log line of the time picker's keyboard minute field. */
class IntervalPickerEvent(private val layout: com.jalletia.one.viewxt.TimePicker.IntervalTimePickerLayout, private val kind: Int) : () -> Any? {
    /**
     * Reads layout.minute when the line is built, not when this object is made.
     */
    override fun invoke(): Any? = "afterTextChanged: selectedMinute = ${layout.minute}"
}
