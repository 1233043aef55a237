/*
 * Base class for screens hosted in a BaseActivity. onCreate fetches the analytics instance.
 * onResume and onResumeFromPoppedFragment then log a screen_view event, call onConfigureTitleBar
 * and call onConfigureBottomBar, in that order. Host-facing helpers such as loading and snackbars
 * reach the activity through getMainActivity(), so they do nothing while the fragment is detached.
 */
package com.jalletia.one.view.fragment

import android.os.Bundle
import androidx.annotation.StringRes
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.one.facility.viewmodel.LazyLogMessage
import com.jalletia.one.facility.viewmodel.ValueLogSupplier
import com.jalletia.one.view.activity.BaseActivity
import res.StringResIds
import rx.LazyFactory
import rx.Messenger

abstract class BaseFragment : HostedFragment() {

    /**
     * Assigned in onCreate; calling setAnalyticsScreenName before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    private val lifecycleActions: Messenger = LazyFactory.create {}

    /**
     * Null while detached or when the host is not a BaseActivity; every caller here uses ?. so
     * host calls are then skipped.
     */
    override fun getMainActivity(): BaseActivity? = activity as? BaseActivity

    /** getMainActivity in the call form some handlers use. */
    fun mainActivity(): BaseActivity? = getMainActivity()

    /** The same under the name the log suppliers use; report screens narrow it to MainActivity. */
    open fun hostActivity(): BaseActivity? = getMainActivity()

    open fun onFetchProfile() {}

    /**
     * Subclasses that override this without calling super lose the automatic bottom-bar state.
     */
    open fun onConfigureBottomBar() {
        lifecycleActions.send(LazyLogMessage(this, 1))
        getMainActivity()?.setBottomBarStateAuto()
    }

    abstract fun onConfigureTitleBar()

    open fun refresh() {}

    open fun updateFragment() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first onResume, which logs through this field.
        firebaseAnalytics = Firebase.analytics
    }

    open fun onInitialize() {}

    override fun onResume() {
        lifecycleActions.send(ValueLogSupplier(this, 1))
        super.onResume()
        lifecycleActions.send { "onResume: javaClass = $javaClass" }
        // With the default getScreenName, InternalBrowserFragment reports
        // "InternalBrowserFragment" as both screen name and class.
        setAnalyticsScreenName(getScreenName())
        // Title bar is set up before the bottom bar on every resume; subclasses must implement it.
        onConfigureTitleBar()
        onConfigureBottomBar()
    }

    override fun onPause() {
        // Clears the host's loading indicator so it does not stay over the next screen.
        getMainActivity()?.hideLoading()
        super.onPause()
    }

    /**
     * Repeats onResume's analytics and bar setup when this fragment becomes current again after
     * the one above it is popped.
     */
    override fun onResumeFromPoppedFragment(result: Bundle?) {
        super.onResumeFromPoppedFragment(result)
        lifecycleActions.send { "onResume: javaClass = $javaClass" }
        setAnalyticsScreenName(getScreenName())
        onConfigureTitleBar()
        onConfigureBottomBar()
    }

    open fun onSharedElementTransitionEnd() {}

    /**
     * The default only logs the four values; overriding screens react to the notification.
     */
    open fun onAlertNotificationReceived(
        remoteNotification: RemoteMessage.Notification?,
        title: String?,
        body: String?,
        notificationId: Long,
    ) {
        lifecycleActions.send { "onAlertNotificationReceived: remoteNotification = $remoteNotification" }
        lifecycleActions.send { "onAlertNotificationReceived: title = $title" }
        lifecycleActions.send { "onAlertNotificationReceived: body = $body" }
        lifecycleActions.send { "onAlertNotificationReceived: notificationId = $notificationId" }
    }

    /**
     * className defaults to the runtime subclass's simple name, not BaseFragment.
     */
    fun setAnalyticsScreenName(screenName: String, className: String = javaClass.simpleName) {
        val params = ParametersBuilder()
        lifecycleActions.send { "setAnalyticsScreenName: screenName = $screenName" }
        lifecycleActions.send { "setAnalyticsScreenName: className = $className" }
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }

    open fun getScreenName(): String = javaClass.simpleName

    fun showSnackbar(@StringRes stringResId: Int, message: String? = null) {
        getMainActivity()?.showSnackbar(stringResId, message, isError = false)
    }

    /**
     * Both the resource and the optional message go to the host; the resource defaults to
     * error_unknown.
     */
    fun showErrorSnackbar(message: String?, @StringRes customMessageRes: Int = StringResIds.error_unknown) {
        getMainActivity()?.showSnackbar(customMessageRes, message, isError = true)
    }
}
