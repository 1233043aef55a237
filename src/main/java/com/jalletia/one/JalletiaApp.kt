/*
 * On creation, the app registers itself for per-activity callbacks and as an observer of the whole
 * process through ProcessLifecycleOwner. Activity callbacks keep currentActivity up to date, and
 * process and activity pauses send messages to actionQueue. WorkManager builds its configuration
 * from workerFactory, so workerFactory must be assigned before WorkManager first starts. Logging
 * in and deferred initialisation both schedule the same unique QR code work.
 */
package com.jalletia.one

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.attendance.search.RefreshActionThunk
import app.ble.ui.SeosActivatingMessage
import app.di.ActivityLog
import app.di.BackoffMessage
import app.di.DelayMessage
import app.di.JalletiaAppBase
import app.di.LifecycleLog
import app.di.MessageSupplier
import app.di.OnPauseLog
import app.di.QrCodeWorkerFactory
import app.di.StartupLog
import app.di.WorkerInitMessage
import com.jalletia.one.view.activity.BookingFormFragment
import com.jalletia.one.view.activity.ViewLogMessage
import com.jalletia.one.worker.QrCodeReplenishmentWorker
import rx.EventChannel
import rx.LazyFactory
import java.util.concurrent.TimeUnit

/**
 * The application: builds the component (JalletiaAppBase), keeps track of the activity on screen,
 * logs when the app goes to the foreground or the background, and gives WorkManager the factory
 * of the QR code replenishment worker.
 */
class JalletiaApp : JalletiaAppBase(), Configuration.Provider, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Made by LazyFactory.create with an empty block. Each lifecycle and scheduling step below
     * sends its message objects here.
     */
    val actionQueue: EventChannel = LazyFactory.create {}

    lateinit var appPreferences: SharedPreferences

    lateinit var workerFactory: QrCodeWorkerFactory

    /** The activity last created or resumed; null once it is destroyed. */
    var currentActivity: Activity? = null

    override fun onCreate() {
        // The base class's onCreate runs first, so whatever JalletiaAppBase sets up is ready
        // before the first message is sent or any callback is registered.
        super<JalletiaAppBase>.onCreate()
        actionQueue.send(StartupLog(0))
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * WorkManager reads this when it initialises. Because workerFactory is lateinit, reading this
     * before it is assigned throws UninitializedPropertyAccessException. Every read builds a new
     * Configuration.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
            .also { actionQueue.send(ViewLogMessage(it, 2)) }

    fun onUserLoggedIn() {
        scheduleQrCodeReplenishment()
    }

    fun initializeDeferred() {
        scheduleQrCodeReplenishment()
    }

    /** Enqueues the worker that tops up the QR codes; an enqueued one is kept. */
    fun scheduleQrCodeReplenishment() {
        actionQueue.send(WorkerInitMessage())
        val workManager = WorkManager.getInstance(this)
        actionQueue.send(RefreshActionThunk(workManager, 2))
        actionQueue.send(DelayMessage(0))
        actionQueue.send(BackoffMessage(0))
        // The work starts ten seconds after it is enqueued. With LINEAR backoff and a one-minute
        // base, retries wait one minute, then two, then three, and so on.
        val request = OneTimeWorkRequestBuilder<QrCodeReplenishmentWorker>()
            .setInitialDelay(10, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .build()
        // The class name serves as the unique work name. KEEP leaves an enqueued or running
        // request in place, so calling this from both entry points adds no second worker.
        workManager.enqueueUniqueWork(QrCodeReplenishmentWorker::class.java.name, ExistingWorkPolicy.KEEP, request)
        actionQueue.send(SeosActivatingMessage(1))
    }

    // The process as a whole: in the foreground while any activity is.
    override fun onResume(owner: LifecycleOwner) {
        actionQueue.send(BookingFormFragment(3))
    }

    override fun onPause(owner: LifecycleOwner) {
        actionQueue.send(OnPauseLog())
        actionQueue.send(LifecycleLog(0))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        actionQueue.send(ActivityLog(activity, 0))
        // This is the last fragment of the support FragmentManager. It is null when the activity
        // is not a FragmentActivity or has no fragments, and it goes into the message either way.
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()
        actionQueue.send(MessageSupplier(fragment, 0))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The check is by identity, so when an older activity is destroyed after a newer one
        // appeared, the newer one stays as currentActivity.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        var DEFAULT_FLAG = 0

        @JvmField
        var flags = 0
    }
}
