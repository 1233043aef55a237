/*
 * Runs a WorkManager job that replenishes QR codes. When the worker is built, it creates a scope
 * that logs each dependency once. doWork logs a start message through that scope, then hands off
 * to runReplenishment. runReplenishment switches to the IO dispatcher and invokes a replenishment
 * action bound to this worker. getForegroundInfo supplies a medium-importance notification under a
 * fixed ID for foreground execution.
 */
package com.jalletia.one.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di.R
import app.qr3.QrCodeRepository
import app.util.DispatcherProvider
import auth.AuthRepository
import com.jalletia.one.viewxt.Notifications
import kotlinx.coroutines.withContext
import rx.LazyFactory

class QrCodeReplenishmentWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val authRepository: AuthRepository,
  val qrRepository: QrCodeRepository,
  @JvmField val dispatchers: DispatcherProvider,

  ) : CoroutineWorker(appContext, workerParams) {

  val scope = LazyFactory.dispatch {}.apply {
    log { "appContext=$appContext" }
    log { "workerParams=$workerParams" }
    log { "authRepository=$authRepository" }
    log { "qrRepository=$qrRepository" }
  }

  /**
   * let discards the log call's result, so the worker's Result comes only from runReplenishment.
   */
  override suspend fun doWork(): Result = scope.log { "Starting QR code replenishment" }.let {
    runReplenishment()
  }

  /**
   * The final 0 is the foreground service type argument.
   */
  override suspend fun getForegroundInfo() = ForegroundInfo(
    NOTIFICATION_ID,
    Notifications.buildNotification(
      applicationContext,
      Notifications.Importance.MEDIUM,
      R.drawable.ic_notification_icon,
      applicationContext.getString(R.string.replenish_qr_title),
      applicationContext.getString(R.string.replenish_qr_text_on_going),
      null
    ),
    0
  )

  /**
   * The replenishment runs on the IO dispatcher: a logged-out user fails, a failed refresh is
   * retried later.
   */
  private suspend fun runReplenishment(): Result = withContext(dispatchers.io()) {
    // The action is built with this worker and invoked at once, and its return value becomes the
    // Result.
    app.lambdas.ReplenishVelteMexCodesAction(this@QrCodeReplenishmentWorker)()
  }

  companion object {
    /**
     * A fixed ID means each run posts to the same notification slot instead of adding a new
     * notification.
     */
    private const val NOTIFICATION_ID = 1357592553
  }
}
