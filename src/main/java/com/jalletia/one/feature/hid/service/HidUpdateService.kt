/*
 * Runs a mobile-keys update as a foreground service, optionally followed by a lock scan.
 * onStartCommand stores the scan flag, replaces the update notification with its own, goes
 * foreground and launches updateEndpoint. The error callback or the completion handler then leaves
 * the foreground and stops the service, the completion handler only after scanLocks when the flag
 * was set.
 */
package com.jalletia.one.feature.hid.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.resources.DrawableIds
import app.resources.StringIds
import app.util.DispatcherProvider
import com.jalletia.mobileaccess.MobileAccessManager2
import com.jalletia.one.viewxt.Notifications
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.e_2
import compat.ForegroundServiceCompat
import compat.ForegroundServiceCompat34
import rx.LazyFactory
import hid.service.callbacks.HidUpdateServiceBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HidUpdateService : HidUpdateServiceBase(),
	OrigoMobileKeysProgressCallback
{
	// start() always sends false, so only a starter passing SCAN_AFTER_UPDATE as true turns on the
	// scan.
	@JvmField var scanAfterUpdate = false
	lateinit var mobileAccessManager: MobileAccessManager2
	lateinit var dispatchers: DispatcherProvider
	private val callbackHandler = LazyFactory.create {}
	lateinit var notificationManager: NotificationManager

	override fun e(progress: e_2?) {
		callbackHandler.log { "Mobile keys progress: $progress" }
	}

	// On an update error the failure is logged and the service leaves the foreground and stops, so
	// no scan follows.
	override fun g(errorCode: OrigoMobileKeysException?) {
		val sink = callbackHandler
		sink.error(errorCode, { "Mobile keys update failed" })
		stopForeground(Service.STOP_FOREGROUND_REMOVE)
		stopSelf()
	}

	override fun handleMobileKeysTransactionCompleted() {
		callbackHandler.log { "Mobile keys transaction completed, scanAfterUpdate=$scanAfterUpdate" }
		// With scanning requested, stopping waits until scanLocks, run on the IO dispatcher,
		// returns to main; otherwise the service stops at once.
		if (scanAfterUpdate) {
			CoroutineScope(dispatchers.main).launch {
				val manager = mobileAccessManager
				val result = withContext(Dispatchers.IO) {
					manager.scanLocks(this@HidUpdateService)
				}
				callbackHandler.log { "Scan after update finished: $result" }
				stopForeground(Service.STOP_FOREGROUND_REMOVE)
				stopSelf()
			}
		} else {
			stopForeground(Service.STOP_FOREGROUND_REMOVE)
			stopSelf()
		}
	}

	override fun onBind(intent: Intent?): IBinder? = null

	override fun onCreate() {
		super.onCreate()
		notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		callbackHandler.log { "onStartCommand: $intent" }
		// get scan flag from intent
		scanAfterUpdate = intent?.getBooleanExtra("SCAN_AFTER_UPDATE", false) ?: false
		// The base result is kept and returned unchanged after the notification and update steps.
		val result = super.onStartCommand(intent, flags, startId)
		// Clear the original update notification
		notificationManager.cancel(-861767983)
		// Show a new notification
		val notification = Notifications.buildNotification(
			applicationContext,
			Notifications.Importance.LOW,
			DrawableIds.hid_notification_icon,
			applicationContext.getString(StringIds.hid_update_notification_title),
			applicationContext.getString(StringIds.hid_update_notification_text),
			null
		)
		// A failure to enter the foreground is only logged; the endpoint update below still
		// launches.
		try {
			// API 34 and up, and 29 to 33, go through the compat helpers; older versions post the
			// notification under the same id that was just cancelled.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // ≥ 34
				ForegroundServiceCompat34.startForeground(this, notification)
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {        // ≥ 29
				ForegroundServiceCompat.startForeground(this, notification)
			} else {
				startForeground(-861767983, notification)
			}
		} catch (ex: Throwable) {
			callbackHandler.error(ex, { "Failed to start the service in the foreground" })
		}
		// updateEndpoint is launched on the main dispatcher; the service stops later from the
		// error or completion callback.
		CoroutineScope(dispatchers.main).launch {
			mobileAccessManager.updateEndpoint(this@HidUpdateService)
		}
		return result
	}

	companion object ServiceStarter {

		@JvmField val errorReporter = LazyFactory.create {}

		/** Id of the notification that asks for a mobile-keys update. */
		const val UPDATE_NOTIFICATION_ID = -861767983

		/**
		 * When the mobile-keys update notification is showing, runs the update it asks for (start).
		 */
		fun handleNotification(context: Context) {
			val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			// Only an active notification with UPDATE_NOTIFICATION_ID triggers a start; with none,
			// nothing happens.
			if (manager.activeNotifications.any { it.id == UPDATE_NOTIFICATION_ID }) {
				start(context)
			}
		}

		fun stop(context: Context) {
			context.stopService(Intent(context, HidUpdateService::class.java))
		}

		fun start(context: Context) {
			// Any throwable from building or starting the intent is reported through errorReporter
			// and not rethrown.
			try {
				val intent = Intent(context, HidUpdateService::class.java)
				intent.apply {
					putExtra("SCAN_AFTER_UPDATE", false)
				}
				context.startService(intent)
			} catch (ex: Throwable) {
				errorReporter.error(ex, { "Failed to start HidUpdateService" })
			}
		}
	}

}
