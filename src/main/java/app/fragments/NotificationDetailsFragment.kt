/*
 * Shows the details of one notification, whose ID comes from the fragment arguments. onCreate
 * reads that ID and hands it on as the pop result. onCreateView binds the layout by hand into
 * NotificationDetailBinding. Each onResume waits half a second, asks NotificationViewModel to load
 * the notification, and observes the result with NotificationObserver. onResumeFromPoppedFragment
 * shows a snackbar when a returning fragment passes back a non-empty message under
 * RESUME_KEY_MESSAGE.
 */
package app.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.notifications.viewmodel.NotificationViewModel
import com.jalletia.one.view.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import drawable.DrawableLoader
import javax.inject.Inject
import kotlinx.coroutines.delay
import rx.EventChannel
import kotlinx.coroutines.launch
import ui.binding.NotificationDetailBinding
import view.ViewFinder
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

@AndroidEntryPoint
class NotificationDetailsFragment : HiltFragment() {

    /**
     * Stays null until onCreateView finds every required view; nothing else in this file assigns
     * it.
     */
    var binding: NotificationDetailBinding? = null

    /**
     * Holds 0 when no arguments bundle was passed, and Bundle.getLong also yields 0 for a missing
     * key, so 0 is what gets loaded and passed on in that case.
     */
    private var notificationId: Long = 0

    private val viewModel: NotificationViewModel by viewModels()
    val logger: KLogger = KotlinLogging.logger {}

    /** The page's logger as NotificationObserver reports to it. */
    val notificationDispatcher: EventChannel get() = EventChannel(logger)

    /**
     * Injected by Hilt before use; ResetBookingFlow writes the NEW_BOOKING flag through it.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Sets a back chevron whose listener calls onBackPressed, and clears the right-hand drawable
     * and text.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.run {
            updateState()
            setSubtitle(getString(R.string.notifications))
            setDrawableAsync(DrawableLoader.getDrawable(this, R.drawable.ic_topbar_system_chevron_left))
            setTextAsync(null)
            setBusy(true)
            observeListener {
                onBackPressed()
            }
            setDrawable(null)
            setRightText(null)
            setTextVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationId = arguments?.getLong(ARG_NOTIFICATION_ID) ?: 0L
        // Runs once per creation, so the pop result carries whatever ID was read above, including
        // 0.
        setPopResult(bundleOf("NotificationsFragment#KEY_NOTIFICATION_ID" to notificationId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.notification_details_fragment, container, false)
        // Binds the layout by hand; a missing required view fails with its resource name
        var id = R.id.buttonDetails
        run {
            val buttonDetails = ViewFinder.findChildView(id, view) as Button? ?: return@run
            id = R.id.contentPlaceholder
            val contentPlaceholder = ViewFinder.findChildView(id, view) as ShimmerFrameLayout? ?: return@run
            // The root is the inflated view itself, cast rather than looked up; a layout with
            // another root type fails here with a ClassCastException.
            val root = view as NestedScrollView
            id = R.id.itemContainer
            val itemContainer = ViewFinder.findChildView(id, view) as ConstraintLayout? ?: return@run
            id = R.id.mph01
            // The mph and Ph views are only checked for presence; their results are dropped, and
            // the binding keeps just seven views.
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph02
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph03
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph04
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph05
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph06
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph07
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph08
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.mph09
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.textViewDate
            val textViewDate = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.textViewDatePh
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.textViewMessage
            val textViewMessage = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.textViewMessagePh
            ViewFinder.findChildView(id, view) as Flow? ?: return@run
            id = R.id.textViewSubject
            val textViewSubject = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.textViewSubjectPh
            ViewFinder.findChildView(id, view) as TextView? ?: return@run
            binding = NotificationDetailBinding(
                root,
                buttonDetails,
                contentPlaceholder,
                itemContainer,
                textViewDate,
                textViewMessage,
                textViewSubject
            )
            // Leaves onCreateView directly, so the code after run is reached only when a lookup
            // returned null.
            return root
        }
        // Turns the ID into its full resource name, for example package:id/textViewDate, for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.hideLoading()
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the fragment is destroyed during the 500 ms
            // wait, so no load starts then.
            delay(500)
            // Every resume launches a fresh load and attaches a fresh observer to its result.
            val notification = viewModel.loadNotification(notificationId)
            // Observe only while a view lifecycle owner exists
            viewLifecycleOwnerLiveData.value?.let { owner ->
                // NotificationObserver fills the page and sets the details button by the message type.
                notification.observe(owner, Observer<Any?>(NotificationObserver(this@NotificationDetailsFragment, 0)))
            }
        }
    }

    override fun onResumeFromPoppedFragment(arguments: Bundle?) {
        super.onResumeFromPoppedFragment(arguments)
        logger.debug { "onResumeFromPoppedFragment: $arguments" }
        val message = arguments?.getString(RESUME_KEY_MESSAGE)

        logger.debug { "Resume message: $message" }
        // A null or empty message skips both the loading loop and the snackbar.
        if (!message.isNullOrEmpty()) {
            lifecycleScope.launch {
                // hideLoading runs at 0, 0.5, 1.0, 1.5 and 2.0 seconds, and the coroutine ends at
                // 2.5 seconds.
                repeat(5) {
                    getMainActivity()?.hideLoading()
                    delay(500L)
                }
            }
            // launch does not block, so the snackbar appears at once, while the loop is still
            // running.
            getMainActivity()?.showSnackbar(R.string.error_unknown, message)
        }
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere; every caller here uses ?.
     * and then skips its work.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    companion object {
        private const val ARG_NOTIFICATION_ID = "ARG_NOTIFICATION_ID"

        const val RESUME_KEY_MESSAGE = "RESUME_KEY_MESSAGE"
    }
}
