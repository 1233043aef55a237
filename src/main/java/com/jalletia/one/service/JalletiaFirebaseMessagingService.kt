/*
 * Handles Firebase Cloud Messaging pushes and token refreshes, logging each step through the
 * subscriptions event channel. onMessageReceived logs the message, then branches on the
 * pushMessageType data key. ALERT loads the notification by id on the main thread and observes the
 * result with an AlertDisplayCallback bound to the current MainActivity. LOGOUT runs SignOutLambda
 * as the body of a main-thread coroutine. onNewToken sends the new token with the application id
 * to AuthRepository only when UserPrefs reports a logged-in user. It reads all three lateinit
 * fields, so injection must happen before it runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.jalletia.one.service

import android.content.SharedPreferences
import androidx.activity.viewModels
import app.account.ShopperProfileLog
import app.flow.lazy.DeviceLogLambda
import app.flow.lazy.LogLazyMessage
import app.flow.lazy.MessagingLogMessage
import app.flow.lazy.ProfileLogLambda
import app.flow.lazy.TaggedLogFunction
import app.flow.lazy.TaggedRetrofitFunction
import app.flow.lazy.TaggedSmartDeviceFunction
import app.files.FileIndex
import app.inject.FirebaseTokenSupplier
import rx.EventChannel
import rx.LazyFactory
import app.messaging.AlertDisplayCallback
import app.messaging.ForegroundStateLogger
import app.messaging.GeneratedMessagingService
import app.messaging.NoOpAction
import app.messaging.NotificationTitleLog
import app.messaging.ProcessMessageIdLog
import app.messaging.SignOutLambda
import app.messaging.UpdateNotificationIdLog
import app.session.UserPrefs
import app.ui.TokenMessageSupplier
import auth.AuthRepository
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.one.JalletiaApp
import com.jalletia.one.auth.model.RegistrationToken
import com.jalletia.one.notifications.viewmodel.NotificationViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.StartUpdateResultLog
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Firebase Cloud Messaging Service
class JalletiaFirebaseMessagingService : GeneratedMessagingService() {

    /**
     * Read by onNewToken, through UserPrefs.isLoggedIn, to decide whether a token is registered.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Its registerToken receives each refreshed token while a user is logged in.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Created once per service instance; every log call here and in AlertFragmentDispatcher goes
     * through it.
     */
    val subscriptions: EventChannel = LazyFactory.create(NoOpAction())


    /**
     * Supplies applicationId, sent together with the token in RegistrationToken.
     */
    @Inject
    lateinit var buildConfigWrapper: FileIndex

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        subscriptions.log(DeviceLogLambda(message, 2))
        subscriptions.log(ProfileLogLambda(message, 2))
        subscriptions.log(ShopperProfileLog(message, 1))
        subscriptions.log(MessagingLogMessage(message, 3))

        // A missing key gives null, which matches neither branch, so such messages are only
        // logged.
        val pushType = message.data["pushMessageType"]
        subscriptions.log(TaggedLogFunction(pushType, 4))

        when (pushType) {

            "ALERT" -> {
                // A missing, non-numeric or out-of-range id falls back to 0: "42" gives 42L, "abc"
                // gives 0L.
                val messageId = message.data["id"]?.toLongOrNull() ?: 0L
                subscriptions.log(ProcessMessageIdLog(messageId))

                val title = message.notification?.title
                val body = message.notification?.body

                // Shared between the foreground log and the alert observer
                val notificationShown = Ref.BooleanRef()

                // If the application is not JalletiaApp, the alert is dropped after its id is
                // logged.
                val app = applicationContext as? JalletiaApp ?: return

                subscriptions.log(TaggedSmartDeviceFunction(message.notification, 3))
                subscriptions.log(NotificationTitleLog(title, 0))
                subscriptions.log(StartUpdateResultLog(body, 2))
                subscriptions.log(UpdateNotificationIdLog(messageId))

                // Counts as foreground only when the current activity has window focus; no current
                // activity gives false.
                val isAppInForeground = app.currentActivity?.hasWindowFocus() ?: false

                subscriptions.log(ForegroundStateLogger(isAppInForeground, notificationShown))


                // A fresh scope per message on the Main dispatcher, so the activity, its view
                // model and the observer registration are used on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    // currentActivity is read again here because it may have changed since the
                    // foreground check; anything other than a MainActivity skips the alert.
                    val activity = app.currentActivity as? MainActivity
                    if (activity != null) {
                        // viewModels() scopes the view model to the activity, so later alerts
                        // reuse the same instance while that activity lives.
                        val viewModel: NotificationViewModel by activity.viewModels()

                        // Called even when the id fell back to 0.
                        val result = viewModel.loadNotification(messageId)



                        val observer = AlertDisplayCallback(
                            notificationShown,
                            isAppInForeground,
                            this@JalletiaFirebaseMessagingService,
                            activity,
                            title,
                            body,
                            app,
                            message.notification,
                            messageId
                        )
                        // With the activity as lifecycle owner, the observer lives only as long as
                        // that activity's lifecycle allows.
                        result.observe(activity, observer)
                    }
                }
            }

            "LOGOUT" -> {

                // LOGOUT is ignored unless the application is JalletiaApp.
                val app = applicationContext as? JalletiaApp
                if (app != null) {

                    // The sign-out work runs as the coroutine body itself
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.Main).launch(
                        block = SignOutLambda(app, this@JalletiaFirebaseMessagingService, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }

    }



    override fun onNewToken(token: String) {
        super.onNewToken(token)
        subscriptions.log(TokenMessageSupplier(token, 2))
        val isLoggedIn = UserPrefs.isLoggedIn(sharedPreferences)

        // Without a logged-in user the refreshed token is only logged, never sent to
        // registerToken.
        if (!isLoggedIn) {

            subscriptions.log(FirebaseTokenSupplier(1))

            return
        }


        // Registration runs in a coroutine so onNewToken returns at once; the response is logged
        // twice and not otherwise checked.
        CoroutineScope(Dispatchers.Main).launch {

            val requestBody =
                RegistrationToken(
                    token,
                    buildConfigWrapper.applicationId
                )

            val response = authRepository.registerToken(requestBody)
            subscriptions.log(TaggedRetrofitFunction(response, 4))
            subscriptions.log(LogLazyMessage(response, 2))
        }
    }


    companion object {
        // Plain int constants that the generated helper classes read.
        @JvmField val DEFAULT_ID = 0
        @JvmField val initMarker = 0
        @JvmField val TOPIC_GENERAL = 0
    }
}
