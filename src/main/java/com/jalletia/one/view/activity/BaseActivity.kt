package com.jalletia.one.view.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

import app.callbacks2.DialogClosedMessages
import app.callbacks2.DispatchingCallback2
import callbacks.TagSupplier
import compat.ColorUtils
import ui.binding.HostLayoutBinding
import app.files.FileIndex
import push.TokenCompleteListener
import app.di.AnimationIds
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import app.booking.TaggedActivityLambda
import app.util.IntentUtils
import app.util.ShareMessage
import app.util.dpToPx
import view.ViewFinder
import widget.SnackbarUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity : InjectableActivity() {

    val actionQueue: EventChannel = LazyFactory.lazyActionChannel(TagSupplier(1))

    var topNavigationColor = 0

    lateinit var binding: HostLayoutBinding

    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    lateinit var sharedPreferences: SharedPreferences

    lateinit var buildConfigWrapper: FileIndex

    var snackbarShowing = false

    var cachedFlag: Boolean? = null

    val pendingList = ArrayList<Any>()

    var devMode = false

    open val authViewModel: AuthViewModel by viewModels()
    open val configViewModel: ConfigViewModel by viewModels()
    open val userProfileViewModel: UserProfileViewModel by viewModels()

    val pendingCount = AtomicInteger(0)

    fun sendEmail(emailAddress: String) {
        this.actionQueue.trySend(
            EmailQrLog(
                emailAddress,
                0
            )
        )
        this.actionQueue.trySend(
            NewEmailLog()
        )
        // When no app can take the email intent, the failure is logged and the user sees a
        // snackbar.
        val host: FragmentActivity = this
        if (!with(IntentUtils) { host.sendEmail(emailAddress) }) {

            this.actionQueue.trySendBlocking(
                EmailBreezeLog(
                    emailAddress,
                    0
                )
            )
            this.showSnackbar(
                StringResIds.cannot_launch_email_client
            )
        }
    }

    fun setDrawableAsync(drawable: Drawable?, color: Int = ColorRes.clickable_color_black) {
        this.lifecycleScope.launch {
            val button = this@BaseActivity.binding.buttonTitleBarLeft
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            val colorStateList = ColorUtils.getColorStateList(this@BaseActivity, color)
            button.setTextColor(colorStateList)
            button.compoundDrawableTintList = colorStateList
            // The button is hidden only when it has neither a drawable nor non-blank text.
            // Otherwise it is shown.
            val visibility = if (drawable == null) {
                if (button.text.isNullOrBlank()) {
                    View.GONE
                } else {
                    this@BaseActivity.setLeftButtonVisible(true)
                    View.VISIBLE
                }
            } else {
                this@BaseActivity.setLeftButtonVisible(true)
                View.VISIBLE
            }
            button.visibility = visibility
        }
    }

    /**
     * Blank or null text never hides the button here; it only keeps it from being made visible.
     */
    fun setTextAsync(text: CharSequence?, color: Int = ColorRes.clickable_color_black) {
        this.lifecycleScope.launch {
            val button = this@BaseActivity.binding.buttonTitleBarLeft
            button.text = text
            button.setTextColor(ColorUtils.getColorStateList(this@BaseActivity, color))
            if (!text.isNullOrBlank()) {
                this@BaseActivity.setLeftButtonVisible(true)
            }
        }
    }

    fun setRightText(text: CharSequence?, color: Int = ColorRes.clickable_color_black) {
        this.lifecycleScope.launch {
            val button = this@BaseActivity.binding.buttonTitleBarRight
            button.text = text
            button.setTextColor(ColorUtils.getColorStateList(this@BaseActivity, color))
            if (!text.isNullOrBlank()) {
                this@BaseActivity.setRightButtonVisible(true)
            }
        }
    }

    /**
     * Each call adds one pending load and shows only progressContainer; progressContainerFull is
     * left as it is. Two calls need two hideLoading calls before the spinner goes away.
     */
    fun showLoading(tag: String? = "") {
        // Locking on pendingCount keeps the counter change and the visibility decision together,
        // so a concurrent hideLoading cannot run between them.
        synchronized(this.pendingCount) {
            val caller = Ref.ObjectRef<String>()
            caller.element = "?"
            this.actionQueue.trySend(
                ShowProgressAction(caller, tag, this)
            )
            this.pendingCount.incrementAndGet()
            if (this.pendingCount.get() > 0) {
                // The view change goes through lifecycleScope, so callers off the main thread
                // still touch views on the main thread.
                this.lifecycleScope.launch {
                    this@BaseActivity.binding.progressContainer.visibility = View.VISIBLE
                }
            }
            this.actionQueue.trySend(
                MainActivityAction(0, caller, this)
            )
        }
    }

    fun showSnackbar(
        message: Int,
        text: String? = null,
        icon: Int = 0,
        color: Int = 0,
        duration: Int = 3000,
        isError: Boolean = false,
        dismissAction: () -> Unit = {},
    ): Snackbar {
        // Error snackbars use their own anchor, separate from the one used for ordinary messages.
        val anchor = if (isError) binding.snackbarAnchorError else binding.snackbarAnchor
        return SnackbarUtils.make(
            anchor,
            message,
            text,
            icon,
            color,
            duration,
            dismissAction
        )
    }

    fun showMessage(message: Int, text: String? = null, isError: Boolean = false): Snackbar =
        showSnackbar(message, text, isError = isError)

    /** showLoading with its defaults; mask is the compiled form's default mask. */
    fun showLoading(mask: Int) = showLoading()

    fun hideLoading(type: Int) = hideLoading()

    enum class LoadingType { INIT, REFRESH }

    @JvmSynthetic
    fun showLoading(type: LoadingType) = showLoading(type.name)

    @JvmSynthetic
    fun hideLoading(type: LoadingType) = hideLoading(type.name)

    // A forced hide clears the progress regardless of how many loads are still pending.
    fun hideLoading(tag: String = "", force: Boolean = false) {
        synchronized(this.pendingCount) {
            val caller = Ref.ObjectRef<String>()
            caller.element = "?"
            this.actionQueue.trySend(
                HideProgressAction(caller, tag, this)
            )
            // Example: after two showLoading calls the count is 2. One hide leaves 1 and the
            // spinner stays; the next hide reaches 0 and hides it.
            val decrementAndGet = this.pendingCount.decrementAndGet()
            // Both containers are hidden here, including progressContainerFull, which showLoading
            // never shows.
            if (force || decrementAndGet < 1) {
                this.lifecycleScope.launch {
                    this@BaseActivity.binding.progressContainer.visibility = View.GONE
                    this@BaseActivity.binding.progressContainerFull.visibility = View.GONE
                }
                // Resetting to 0 also undoes a hide with no matching show (0 becomes -1, then 0),
                // so the next showLoading starts from a clean count.
                this.pendingCount.set(0)
            }
            this.actionQueue.trySend(
                HideProgressCountAction(0, caller, this)
            )
        }
    }

    // lightIcons drops the light status bar appearance so the bar icons are drawn light.
    fun setSystemBarsColor(color: Int, lightIcons: Boolean) {
        window.statusBarColor = color
        window.navigationBarColor = color
        binding.statusBarBackground.background = ColorDrawable(color)
        // From API 30 the light status bar appearance is set through WindowInsetsController; older
        // versions toggle the systemUiVisibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController: WindowInsetsController? = window.decorView.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    if (lightIcons) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            return
        }
        // The bit operations change only the light status bar flag and leave the other visibility
        // flags as they were.
        if (lightIcons) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            return
        }
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The bottom bar shows on the four tab screens only; BaseFragment sets it on each resume. */
    fun setBottomBarStateAuto() {
        this.lifecycleScope.launch {
            val current = this@BaseActivity.supportFragmentManager.findFragmentById(this@BaseActivity.binding.container.id)
            val visibility = if (TabFragment.fromFragment(current) != null) View.VISIBLE else View.GONE
            this@BaseActivity.binding.bottomNavigationView.visibility = visibility
            this@BaseActivity.binding.bottomNavigationViewDivider.visibility = visibility
        }
    }

    /** What the tab screens call from onConfigureBottomBar: the bottom bar as setBottomBarStateAuto sets it. */
    fun reloadData() = setBottomBarStateAuto()

    fun setLeftButtonClickListener(listener: () -> Unit) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarLeft.setOnClickListener { listener() }
        }
    }

    fun setLeftButtonVisible(visible: Boolean) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarLeft.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setRightButtonClickListener(listener: () -> Unit) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarRight.setOnClickListener { listener() }
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarRight.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setDrawableTinted(drawable: Drawable?, color: Int = ColorRes.clickable_color_black): Job =
        this.lifecycleScope.launch {
            val button = this@BaseActivity.binding.buttonTitleBarRight
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            val colorStateList = ColorUtils.getColorStateList(this@BaseActivity, color)
            button.setTextColor(colorStateList)
            button.compoundDrawableTintList = colorStateList
            val visibility = if (drawable == null) {
                if (button.text.isNullOrBlank()) {
                    View.GONE
                } else {
                    this@BaseActivity.setRightButtonVisible(true)
                    View.VISIBLE
                }
            } else {
                this@BaseActivity.setRightButtonVisible(true)
                View.VISIBLE
            }
            button.visibility = visibility
        }

    // The title bar as the screens set it in onConfigureTitleBar: updateState, the title
    // (setSubtitle), the left button (setBusy, setDrawableAsync, setTextAsync, observeListener) and
    // the right one (setTextVisible, setDrawable, setRightText, launchAction).
    fun setSubtitle(text: CharSequence?) = setTitleText(text)

    fun setBusy(enable: Boolean) = setLeftButtonVisible(enable)

    /** The same left button shown or hidden, as a flag under the name the message-text updates set. */
    var isBusy: Boolean
        get() = binding.buttonTitleBarLeft.visibility == View.VISIBLE
        @JvmName("setBusyFlag") set(value) = setLeftButtonVisible(value)

    fun observeListener(listener: () -> Any?) = setLeftButtonClickListener { listener() }

    fun setTextVisible(isVisible: Boolean) = setRightButtonVisible(isVisible)

    fun setDrawable(drawableResource: Drawable?, color: Int = ColorRes.clickable_color_black) =
        setDrawableTinted(drawableResource, color)

    fun launchAction(listener: () -> Any?) = setRightButtonClickListener { listener() }

    // The same title bar calls under the names other screens use, in the order they call them:
    // reset, title, left button (shown, text, icon, click), right button (text, icon).
    fun resetTitleBar() = updateState()
    fun resetActionBar() = updateState()
    fun updateTitleBar() = updateState()
    fun showTitleBar() = updateState()
    fun setToolbarTitle(text: CharSequence?) = setTitleText(text)
    fun setTitleBarText(text: CharSequence?) = setTitleText(text)
    fun setTitleBarEnabled(enable: Boolean) = setLeftButtonVisible(enable)
    fun setActionBarLoadingVisible(visible: Boolean) = setLeftButtonVisible(visible)
    fun setLeftText(text: CharSequence?) = setTextAsync(text)
    fun setLeftButtonText(text: CharSequence?) = setTextAsync(text)
    fun setToolbarSubtitle(text: CharSequence?) = setTextAsync(text)
    fun setLeftIcon(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setLeftButtonIcon(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setLeadingIcon(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setBackIcon(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setOnLeftClickListener(listener: () -> Any?) = observeListener(listener)
    fun setLeftAction(listener: () -> Any?) = observeListener(listener)
    fun setRightButtonText(text: CharSequence?) = setRightText(text)
    fun setRightIcon(drawable: Drawable?) = setDrawable(drawable)
    fun setRightDrawable(drawable: Drawable?) = setDrawable(drawable)
    fun popBackStack(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun popBackStackTo(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun update(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun setupTitleBar() = updateState()
    fun setTitleBarTitle(text: CharSequence?) = setTitleText(text)
    fun setTitleBarLeftIcon(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setTitleBarLeftClickListener(listener: () -> Unit) = setLeftButtonClickListener(listener)
    fun setTitleBarRightIcon(drawable: Drawable?) = setDrawable(drawable)

    /** A null tint leaves the left icon in its own colours. */
    fun setTitleBarLeftIconTint(color: Int?) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarLeft.compoundDrawableTintList =
                color?.let { android.content.res.ColorStateList.valueOf(it) }
        }
    }

    /** A null listener leaves the right button without a click action. */
    fun setTitleBarRightClickListener(listener: (() -> Unit)?) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.buttonTitleBarRight.setOnClickListener(listener?.let { l -> View.OnClickListener { l() } })
        }
    }

    /** The title bar of activity_base draws no divider, so there is nothing to show or hide. */
    fun setTitleBarDividerVisible(visible: Boolean) {}

    fun setupBottomBar() = setBottomBarStateAuto()
    fun updateBottomBar() = setBottomBarStateAuto()
    fun showNoConnectionMessage() = showNoConnectionSnackbar {}
    fun showResourceError(resource: com.jalletia.common.model.Resource<*>, otherError: () -> Any?) =
        handleResourceError(resource, otherError)

    /** Partner and social network links open in the browser; a missing link does nothing. */
    fun openPartnerWebsiteActivity(url: String?) {
        if (url != null) app.util.IntentUtils.openUrlFromActivity(url, this)
    }

    fun openSocialNetwork(url: String?) = openPartnerWebsiteActivity(url)
    fun configureTitleBar() = updateState()
    fun resetTopBar() = updateState()
    fun setBackNavigation(listener: () -> Any?) = observeListener(listener)
    fun setRightButtonIcon(drawable: Drawable?) = setDrawable(drawable)
    fun applySystemBars(color: Int, lightIcons: Boolean) = setSystemBarsColor(color, lightIcons)
    fun refreshSystemBars() = setBottomBarStateAuto()
    fun refreshStatusBar() = applyActionBarHeight()
    fun setText(textView: CharSequence?) = setTextAsync(textView)
    fun setStartDrawable(drawable: Drawable?) = setDrawableAsync(drawable)
    fun showNavigationIcon(show: Boolean) = setLeftButtonVisible(show)
    fun setTabTitle(text: CharSequence?) = setTitleText(text)
    fun setDrawableSrc(drawable: Drawable?) = setDrawableAsync(drawable)
    fun setRightImageVisible(visible: Boolean) = setRightButtonVisible(visible)
    fun setRightImage(drawable: Drawable?) = setDrawable(drawable)
    fun setRightImageClickListener(listener: (() -> Unit)?) = setTitleBarRightClickListener(listener)

    /** The left title bar button shown (the slot setBusy fills in the other screens). */
    var isExamData: Boolean
        get() = this.binding.buttonTitleBarLeft.visibility == View.VISIBLE
        set(value) {
            setLeftButtonVisible(value)
        }
    fun clearLauncher(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)

    /** For screens that fill the window below the title bar; the next tab screen's resume shows it again. */
    fun hideNavigationBar() {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.bottomNavigationView.visibility = View.GONE
            this@BaseActivity.binding.bottomNavigationViewDivider.visibility = View.GONE
        }
    }

    /** Outside MainActivity (which logs out on a 401) every resource error goes to otherError. */
    open fun handleResourceError(resource: com.jalletia.common.model.Resource<*>, otherError: () -> Any?) {
        otherError()
    }

    /** For screens that draw their own bar; the next screen's updateState shows it again. */
    fun hideTitleBar() {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.appBarLayout.visibility = View.GONE
        }
    }

    fun setTitleText(text: CharSequence?) {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.textViewTitleBarTitle.text = text
        }
    }

    /**
     * The chooser is started from the application context, which is why it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun shareText(text: String?, title: String?) {
        val context = this.applicationContext
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", text)
        intent.putExtra("android.intent.extra.TITLE", title)
        try {
            val chooser = Intent.createChooser(intent, null)
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        } catch (e: Exception) {
            IntentUtils.logger.error(e, ShareMessage(0))
            this.actionQueue.trySendBlocking(
                ShareFailedLog(0)
            )
            this.showSnackbar(
                StringResIds.unable_to_share_content
            )
        }
    }

    fun updateView() {
        this.lifecycleScope.launch {
        }
    }

    fun showNoConnectionSnackbar(onClose: (Int) -> Unit) {
        // At most one no-connection snackbar is shown at a time; later calls return early while it
        // is on screen.
        if (this.snackbarShowing) {

            this.actionQueue.post(
                ConnectionMessageSupplier(0)
            )
            return
        }
        val snackbar = this.showSnackbar(
            message = StringResIds.error_no_connection_title,
            icon = DrawableRes.ic_system_settings,
            isError = true,
            dismissAction = WirelessSettingsAction(0, this, onClose)
        ).addCallback(
            object : Snackbar.Callback() {
                // onClose receives -1 on every dismissal, whatever the dismiss event was.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    onClose(-1)
                    super.onDismissed(transientBottomBar, event)
                }
            }
        )
        // snackbarShowing becomes true only in onShown, once the bar is actually on screen. The
        // callback removes itself on dismissal so it is not kept on the snackbar.
        snackbar.addCallback(
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

                override fun onDismissed(
                    transientBottomBar: Snackbar?,
                    event: Int
                ) {
                    this@BaseActivity.snackbarShowing = false
                    snackbar.removeCallback(this)
                }

                override fun onShown(
                    transientBottomBar: Snackbar?
                ) {
                    this@BaseActivity.snackbarShowing = true
                }
            }
        )
    }

    /**
     * This sets the status bar background height to the current actionBarHeight value.
     */
    fun applyActionBarHeight() {
        val statusBarBackground = this.binding.statusBarBackground
        val layoutParams = statusBarBackground.layoutParams
        layoutParams.height = actionBarHeight
        statusBarBackground.layoutParams = layoutParams
    }

    /** The screen whose title bar is shown: updateState empties the bar once for each new screen. */
    private var titleBarScreen: Fragment? = null

    /**
     * The title bar shown and, for a screen other than the one it was last emptied for, emptied of
     * the last screen's: no title, both buttons hidden with no text, icon or action of their own (the
     * left one goes back). Each screen's onConfigureTitleBar starts here and sets what it shows; a
     * later call of the same screen (its content loaded) only shows the bar again.
     */
    fun updateState() {
        this.lifecycleScope.launch {
            val bar = this@BaseActivity.binding
            bar.appBarLayout.visibility = View.VISIBLE
            val screen = supportFragmentManager.fragments.lastOrNull()
            if (screen != null && screen === titleBarScreen) return@launch
            titleBarScreen = screen
            bar.textViewTitleBarTitle.text = null
            for (button in listOf(bar.buttonTitleBarLeft, bar.buttonTitleBarRight)) {
                button.text = null
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                button.visibility = View.GONE
            }
            bar.buttonTitleBarLeft.setOnClickListener(TitleBarLeftClickListener(this@BaseActivity, 0))
            bar.buttonTitleBarRight.setOnClickListener(null)
        }
    }

    /**
     * The current fragment is the last entry in the fragment manager's list, or null when that
     * list is empty.
     */
    open fun showFragment(
        newFragment: Fragment,
        clearBackStack: Boolean = true,
        animate: Boolean = false
    ) {
        val className = this::class.simpleName
        val currentFragment =
            if (this.supportFragmentManager.fragments.isNotEmpty()) {
                this.supportFragmentManager.fragments.last()
            } else {
                null
            }
        this.actionQueue.trySend(
            SwapFragmentCurrentLog(currentFragment, className)
        )
        this.actionQueue.trySend(
            SwapFragmentNewLog(newFragment, className)
        )
        this.actionQueue.trySend(
            SwapFragmentBackStackLog(className, clearBackStack)
        )
        this.actionQueue.trySend(
            AccountListLog(className, 0)
        )
        this.replaceFragment(newFragment, clearBackStack)
        // Forcing the hide clears any pending loading count, whatever the count was, each time a
        // fragment is swapped.
        this.hideLoading(force = true)
    }

    fun openFragment(newFragment: Fragment, clearBackStack: Boolean = true, animate: Boolean = false) =
        showFragment(newFragment, clearBackStack, animate)

    /**
     * Puts newFragment in the container. The fragment and its back stack entry are named by its
     * class name, which navigateBackTo pops to. The first screen of an activity is its root: it is
     * put on the back stack too, so back returns to it and leaves the activity from it (MainActivity
     * shows its tabs through TabRestoreLambda: the first tab is the root, the others replace it
     * without an entry). add keeps the current screen in the container under the new one
     * (TabRestoreLambda's addMode).
     */
    open fun replaceFragment(newFragment: Fragment, addToBackStack: Boolean = true, add: Boolean = false) {
        val tag = newFragment.javaClass.name
        this.actionQueue.trySend { "replaceFragment: $tag, addToBackStack = $addToBackStack" }
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            AnimationIds.enter_from_right,
            AnimationIds.exit_to_left,
            AnimationIds.enter_from_left,
            AnimationIds.exit_to_right
        )
        if (add) {
            transaction.add(this.binding.container.id, newFragment, tag)
        } else {
            transaction.replace(this.binding.container.id, newFragment, tag)
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
        this.hideLoading(force = true)
    }

    /** Opens a screen. Null goes back, as the back button does. */
    @JvmOverloads
    fun navigateTo(newScreen: Fragment?, addToBackStack: Boolean = true) {
        if (newScreen == null) {
            matchesFragment(null)
        } else {
            replaceFragment(newScreen, addToBackStack)
        }
    }

    /**
     * Back navigation: pops to the entry of fragmentClass, or one entry when it is null. The root
     * (the first entry) stays; going back from it finishes the activity. True when an entry was
     * popped. MainActivity has its own (back from a tab's root selects the default tab first); the
     * back button and the other names below go through matchesFragment, which LoginActivity
     * overrides the same way.
     */
    open fun navigateBackTo(fragmentClass: Class<out Fragment>?): Boolean {
        val fragmentManager = this.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            return if (fragmentClass != null) {
                fragmentManager.popBackStackImmediate(fragmentClass.name, 0)
            } else {
                fragmentManager.popBackStackImmediate()
            }
        }
        finish()
        return false
    }

    /** The back button: back as this activity goes back (matchesFragment). */
    fun handleFragmentNavigation(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)

    fun navigateBack(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun navigate(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun popFragmentFromStack(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun updateUi(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun refresh(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun setDialogListener(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun setResponseInterceptor(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun resetState(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)

    /** The dialog a screen keeps open over this activity; set back to null once it is closed. */
    var currentDialog: android.app.Dialog? = null
    fun refreshView(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)
    fun updateTitle(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)

    fun popFragment(fragmentClass: Class<out Fragment>?): Boolean = matchesFragment(fragmentClass)

    fun getSharedPrefs(): SharedPreferences = this.sharedPreferences

    /** The binding, or null before onCreate has set it. */
    val bindingOrNull: HostLayoutBinding?
        get() = if (this::binding.isInitialized) this.binding else null

    /** A click on the title bar's action: back, as the left button (TitleBarLeftClickListener) does. */
    fun handleActionToolbarClick(view: View?) = this.onBackPressedDispatcher.onBackPressed()

    /** The keyboard/bottom inset state that the insets listeners store in cachedFlag. */
    val hasNavigationBar: Boolean?
        get() = this.cachedFlag

    /** The same logger, under the name the activities' helpers use. */
    @JvmField
    val actionQueue2: EventChannel = actionQueue

    /** This activity's logger, for subclasses that declare a `logger` of their own. */
    val baseLogger: EventChannel
        get() = this.actionQueue

    fun dialPhone(phoneNumber: String) {
        this.actionQueue.trySend(
            MixedLogMessages(phoneNumber, 0)
        )
        val dialPhoneFromActivity =
            with(IntentUtils) { dialPhoneFromActivity(phoneNumber) }
        // Same fallback as sendEmail: when no app can dial, the failure is logged and a snackbar
        // is shown.
        if (!dialPhoneFromActivity) {

            this.actionQueue.trySendBlocking(
                DialogClosedMessages(1)
            )
            this.showSnackbar(
                StringResIds.failed_to_open_phone_app
            )
        }
    }

    /**
     * Every helper in this class reads the lateinit binding, so calling any of them before this
     * method has run throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        this.actionQueue.trySend(
            CreatedLogSupplier(0)
        )
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars; statusBarBackground is what fills the area
        // under the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        this.devMode = this.intent.getBooleanExtra("EXTRA_DEV_MODE", false)

        this.topNavigationColor = this.getColor(ColorRes.h1_top_navigation_background)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener(
                StatusBarInsetsListener(this)
            )
        } else {
            window.decorView.setOnSystemUiVisibilityChangeListener(
                ActivitySystemUiVisibilityListener(this)
            )
        }
        this.onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { DispatchingCallback2(this@BaseActivity, 1).invoke(this) }
        )
        // Result launchers have to be registered before the activity reaches STARTED, which is why
        // this happens in onCreate.
        this.activityLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            // Nothing to do when the wireless settings opened by WirelessSettingsAction return.
            {}
        )
        val view = layoutInflater.inflate(LayoutIds.activity_base, null, false)
        // Id of the view currently looked up, reported if it is missing from the layout.
        var id = ViewIds.appBarLayout
        // Each lookup sets id first, so when one returns null, return@run jumps to the throw below
        // with the id of the view that is missing.
        run {
            val appBarLayout = ViewFinder.findChildViewById(id, view) as AppBarLayout? ?: return@run
            id = ViewIds.bottomNavigationView
            val bottomNavigationView =
                ViewFinder.findChildViewById(id, view) as BottomNavigationView? ?: return@run
            id = ViewIds.bottomNavigationViewDivider
            val bottomNavigationViewDivider =
                ViewFinder.findChildViewById(id, view) as MaterialDivider? ?: return@run
            id = ViewIds.buttonTitleBarLeft
            val buttonTitleBarLeft = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = ViewIds.buttonTitleBarRight
            val buttonTitleBarRight = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = ViewIds.buttonTitleBarRight2
            // This view, coordinatorLayout and textViewStatus are never stored in the binding, but
            // the layout must still contain them or creation fails.
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = ViewIds.composeView
            val composeView = ViewFinder.findChildViewById(id, view) as ComposeView? ?: return@run
            id = ViewIds.container
            val container = ViewFinder.findChildViewById(id, view) as FragmentContainerView? ?: return@run
            id = ViewIds.coordinatorLayout
            ViewFinder.findChildViewById(id, view) as CoordinatorLayout? ?: return@run
            id = ViewIds.progressContainer
            val progressContainer = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = ViewIds.progressContainerFull
            val progressContainerFull = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = ViewIds.snackbarAnchor
            val snackbarAnchor = ViewFinder.findChildViewById(id, view) as CoordinatorLayout? ?: return@run
            id = ViewIds.snackbarAnchorError
            val snackbarAnchorError =
                ViewFinder.findChildViewById(id, view) as CoordinatorLayout? ?: return@run
            id = ViewIds.statusBarBackground
            val statusBarBackground = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = ViewIds.textViewStatus
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = ViewIds.textViewTitleBarTitle
            val textViewTitleBarTitle = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = ViewIds.toolbar
            val toolbar = ViewFinder.findChildViewById(id, view) as Toolbar? ?: return@run
            this.binding = HostLayoutBinding(
                view as ConstraintLayout,
                appBarLayout,
                bottomNavigationView,
                bottomNavigationViewDivider,
                buttonTitleBarLeft,
                buttonTitleBarRight,
                composeView,
                container,
                progressContainer,
                progressContainerFull,
                snackbarAnchor,
                snackbarAnchorError,
                statusBarBackground,
                textViewTitleBarTitle,
                toolbar
            )
            // The content view and the support action bar are set only after every required view
            // has been found.
            setContentView(this.binding.rootView)
            setSupportActionBar(this.binding.toolbar)
            this.binding.buttonTitleBarLeft.setOnClickListener(TitleBarLeftClickListener(this, 0))
            this.bindViewModels()
            this.observeUiState()
            return
        }
        // This line is reached only through return@run, when a required view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun fetchFcmToken(callback: (String?) -> Unit) {
        val tag = "${this::class.simpleName}.fetchRegistrationToken"
        this.actionQueue.trySend(
            TaggedActivityLambda(
                tag,
                1
            )
        )
        val result = SessionTokenInitializer(
            this,
            callback,
            tag
        )
        // The token arrives later through the completion listener, so callback is not called
        // before this method returns.
        Firebase.messaging.token.addOnCompleteListener(TokenCompleteListener(result))
    }

    // Compares the real display height with the visible frame to detect an inset such as the soft keyboard.
    fun isKeyboardVisible(): Boolean {
        val rect = Rect()
        val metrics = DisplayMetrics()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val heightPixels = metrics.heightPixels
        val top = rect.top
        // Example: a real height of 2400 with a frame at top 0 and height 2400 gives false. A 900
        // px keyboard shrinks the frame to 1500, and 1500 is not 2400, so the result is true. Any
        // other bottom inset also makes it true.
        return heightPixels != rect.height() + top
    }

    /** For screens without the title bar (the Access tab, the profile); updateState shows it again. */
    fun observeUiState() {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.appBarLayout.visibility = View.GONE
        }
    }

    /** For screens without the bottom bar; setBottomBarStateAuto shows it again on the tabs. */
    fun bindViewModels() {
        this.lifecycleScope.launch {
            this@BaseActivity.binding.bottomNavigationView.visibility = View.GONE
            this@BaseActivity.binding.bottomNavigationViewDivider.visibility = View.GONE
        }
    }

    /**
     * This is true while either progress container is visible, including a full-screen one shown
     * outside showLoading.
     */
    fun isLoading(): Boolean {
        val viewBinding = this.binding
        val progressContainerFull = viewBinding.progressContainerFull

        if (progressContainerFull.visibility != View.VISIBLE) {
            val progressContainer = viewBinding.progressContainer
            if (progressContainer.visibility != View.VISIBLE) {
                return false
            }
        }
        return true
    }

    open fun matchesFragment(fragmentClass: Class<out Fragment>?): Boolean = navigateBackTo(fragmentClass)

    /** A function as a LiveData observer, under the name the Java handlers give it (view.activity.FunctionObserver). */
    class FunctionObserver<T>(function: (T) -> Unit) :
        androidx.lifecycle.Observer<T> by com.jalletia.one.view.activity.FunctionObserver(function)

    companion object Placeholder {

        // Plain int constants that the generated helper classes read.
        @JvmField val initMarker = 0
        @JvmField val stableFlags = 0
        @JvmField val stability = 0
        @JvmField val navigationFlags = 0
        @JvmField val defaultNavigationFlags = 0
        @JvmField val actionState = 0
        @JvmField val TAG_LOADING = 0
        @JvmField val requestCode = 0

        /**
         * This is computed once, when the class loads, from the system display density rather than
         * this activity's resources. It is a mutable shared field that applyActionBarHeight reads
         * on each call.
         */
        @JvmField
        var actionBarHeight: Int = 28.dpToPx()

        /**
         * Static form of navigateTo. mask marks the arguments left at their default: bit 1 means
         * addToBackStack takes its default.
         */
        @JvmStatic
        fun navigateTo(activity: BaseActivity, newScreen: Fragment?, addToBackStack: Boolean = true, mask: Int = 0) =
            activity.navigateTo(newScreen, if (mask and 2 != 0) true else addToBackStack)

        /** Java's form of navigateTo with defaults; mask as above. */
        @JvmStatic
        @JvmName("navigateTo\$default")
        fun navigateToWithDefaults(activity: BaseActivity, newScreen: Fragment?, addToBackStack: Boolean, mask: Int) =
            navigateTo(activity, newScreen, addToBackStack, mask)

        /**
         * Static form of showSnackbar. mask marks the arguments left at their default: bit n is
         * parameter n after the activity (bit 1 text, bit 2 icon ... bit 6 dismissAction).
         */
        @JvmStatic
        fun showSnackbar(
            activity: BaseActivity,
            message: Int,
            text: String?,
            icon: Int,
            color: Int,
            duration: Int,
            isError: Boolean,
            dismissAction: (() -> Unit)?,
            mask: Int
        ): Snackbar = activity.showSnackbar(
            message,
            if (mask and 2 != 0) null else text,
            if (mask and 4 != 0) 0 else icon,
            if (mask and 8 != 0) 0 else color,
            if (mask and 16 != 0) 3000 else duration,
            if (mask and 32 != 0) false else isError,
            if (mask and 64 != 0 || dismissAction == null) ({}) else dismissAction
        )

        /** Static form of showSnackbar with a message and its text, the rest at their default. */
        @JvmStatic
        fun showSnackbar(activity: BaseActivity, message: Int, text: String?): Snackbar =
            activity.showSnackbar(message, text)

        /** Java's forms of showSnackbar with defaults (also called showMessage); mask as above. */
        @JvmStatic
        @JvmName("showSnackbar\$default")
        fun showSnackbarWithDefaults(
            activity: BaseActivity, message: Int, text: String?, icon: Int, color: Int, duration: Int,
            isError: Boolean, dismissAction: (() -> Unit)?, mask: Int
        ): Snackbar = showSnackbar(activity, message, text, icon, color, duration, isError, dismissAction, mask)

        @JvmStatic
        @JvmName("showMessage\$default")
        fun showMessageWithDefaults(
            activity: BaseActivity, message: Int, text: String?, icon: Int, color: Int, duration: Int,
            isError: Boolean, dismissAction: (() -> Unit)?, mask: Int
        ): Snackbar = showSnackbar(activity, message, text, icon, color, duration, isError, dismissAction, mask)

        /** Static forms of showLoading/hideLoading with their arguments at their default. */
        @JvmStatic
        fun showLoading(activity: BaseActivity, mask: Int) = activity.showLoading()

        @JvmStatic
        fun hideLoading(activity: BaseActivity, mask: Int) = activity.hideLoading()

        /** Static form of navigate with its arguments at their default: back one entry (null class). */
        @JvmStatic
        fun navigate(activity: BaseActivity, mask: Int) = activity.navigate(null)

        /** Java's form of hideLoading with both arguments at their default. */
        @JvmStatic
        @JvmName("hideLoading\$default")
        fun hideLoadingWithDefaults(activity: BaseActivity, mask: Int) = activity.hideLoading()

        /** Static forms of the title bar calls with the colour at its default. */
        @JvmStatic
        fun setDrawable(activity: BaseActivity, drawable: Drawable?) = activity.setDrawable(drawable)

        @JvmStatic
        fun setEndIcon(activity: BaseActivity, drawable: Drawable?) = activity.setDrawable(drawable)

        @JvmStatic
        fun setRightText(activity: BaseActivity, text: CharSequence?) = activity.setRightText(text)

        @JvmStatic
        fun setEndLabel(activity: BaseActivity, text: CharSequence?) = activity.setRightText(text)

        @JvmStatic
        fun setTextAsync(activity: BaseActivity, text: CharSequence?) = activity.setTextAsync(text)

        @JvmStatic
        fun setStartLabel(activity: BaseActivity, text: CharSequence?) = activity.setTextAsync(text)

        @JvmStatic
        fun setDrawableAsync(activity: BaseActivity, drawable: Drawable?) = activity.setDrawableAsync(drawable)

        @JvmStatic
        fun setStartIcon(activity: BaseActivity, drawable: Drawable?) = activity.setDrawableAsync(drawable)

        @JvmStatic
        fun stopLoading(activity: BaseActivity, mask: Int) = activity.hideLoading()

        /** Static form of openFragment; mask as for navigateTo. */
        @JvmStatic
        fun openFragment(activity: BaseActivity, newFragment: Fragment, clearBackStack: Boolean = true, mask: Int = 0) =
            activity.openFragment(newFragment, if (mask and 2 != 0) true else clearBackStack)
    }
}
