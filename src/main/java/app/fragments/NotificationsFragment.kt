/*
 * Shows a paged list of notifications, opens a details page for a tapped item and marks it
 * acknowledged when the user comes back. onCreateView builds the binding, onViewCreated attaches
 * the adapter and watches its load states, and after a 500 ms delay observeConfig starts feeding
 * paging data into the adapter. Config changes and swipe-to-refresh both call adapter.refresh, and
 * a finished refresh makes showContent swap the shimmer placeholder for the list. The binding
 * exists only between onCreateView and onDestroyView, and notificationsJob keeps a single paging
 * collection running.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.ui.list.NotificationsAdapter
import bundles.BundleFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.notifications.model.Notification
import com.jalletia.one.notifications.viewmodel.NotificationViewModel
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import rx.EventChannel
import rx.LazyFactory
import app.util.CoroutineLauncher.launchOnLifecycle
import ui.binding.NotificationsBinding

/**
 * Shows the list of Notifications
 */
class NotificationsFragment : HiltFragmentWithModule(), ItemClickListener<Notification> {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access must run while
     * the view exists or it throws.
     */
    var binding: NotificationsBinding? = null
    val eventBus: EventChannel = LazyFactory.create {}

    val configViewModel: ConfigViewModel by viewModels()

    val notificationViewModel: NotificationViewModel by viewModels()

    /**
     * Created once with this fragment as its click listener, so it outlives each view and is
     * attached again in onViewCreated, keeping its loaded pages.
     */
    val adapter = NotificationsAdapter(this)

    /**
     * Holds the current paging collection so that observeConfig can cancel it before starting
     * another.
     */
    private var notificationsJob: Job? = null

    /**
     * Handles navigation when a particular notification is clicked
     */
    override fun onItemClicked(position: Int, item: Notification) {
        val notification = item
        eventBus.logEvent(ItemClickLogSupplier(position, notification))
        // Only MARKETPLACE_CHAT stays on this screen; every other result, including one matching
        // no listed type, opens the details page.
        when (Notification.MessageType.map[notification.messageType]) {
            Notification.MessageType.MARKETPLACE_CHAT -> {
                // Marketplace chat notifications skip the notification details page
            }
            else -> {
                // Returns silently when the host is not a MainActivity, because getMainActivity
                // uses a safe cast.
                val mainActivity = mainActivity ?: return
                val notificationId = notification.notificationId
                val fragment = NotificationDetailsFragment().apply {
                    // The details page receives the tapped notification's id under this key.
                    arguments = BundleFactory.bundleOf("ARG_NOTIFICATION_ID" to notificationId)
                }
                mainActivity.navigateTo(fragment, true)
            }
        }
    }

    override fun getScreenName(): String = "notifications_page_view"

    override fun onAlertNotificationReceived(
        remoteNotification: RemoteMessage.Notification?,
        messageId: String?,
        fromId: String?,
        ttlSeconds: Long
    ) {
        // Restarts the paging collection and config observer before the snackbar, so the new
        // notification can appear in the list.
        launchOnLifecycle {
            observeConfig()
            val mainActivity = mainActivity
            mainActivity?.showSnackbar(StringResIds.new_notifications)
        }
    }

    /**
     * Alter the title bar
     */
    override fun onConfigureTitleBar() {
        mainActivity?.let { activity ->
            activity.resetTitleBar()
            activity.setTitleText(activity.getString(StringResIds.notifications))
            activity.setLeftIcon(
                DrawableLoader.getDrawable(activity, DrawableRes.ic_topbar_system_chevron_left)
            )
            activity.setLeftText(null)
            activity.setLeftButtonVisible(true)
            activity.setLeftButtonClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            activity.setRightIcon(null)
            // The button starts hidden while its text is set; onResumeFromPoppedFragment later
            // shows it whenever unacknowledged notifications remain.
            activity.setRightButtonVisible(false)
            activity.setRightText(activity.getString(StringResIds.read_all))
            activity.setRightButtonClickListener {
                DeferredAction(this, 0)()
            }
        }
    }

    /**
     * Obtains and initialises the binding, recyclerView, placeholder and refresh layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            LayoutIds.notifications_fragment,
            container,
            false
        )
        val root = view as ConstraintLayout

        // Every child view is required; a missing one fails with its resource name
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerViewEvents)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.recyclerViewEvents)
            )
        // The shimmer placeholder shows while the first load runs, and showContent hides it.
        val placeholder = view.findViewById<ShimmerFrameLayout>(ViewIds.recyclerViewPlaceholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.recyclerViewPlaceholder)
            )
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.swipeRefreshLayout)
            )
        val textViewEmpty = view.findViewById<TextView>(ViewIds.textViewEmpty)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewEmpty)
            )

        binding = NotificationsBinding(textViewEmpty, root, recyclerView, swipeRefreshLayout, placeholder)
        binding!!

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.getContext())
        val itemDecorator = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded, so a missing resource fails here
        // instead of producing a list without dividers.
        itemDecorator.setDrawable(DrawableLoader.getDrawable(requireContext(), DrawableRes.full_width_divider)!!)
        recyclerView.addItemDecoration(itemDecorator)
        // A pull reloads the paging source; the resulting NotLoading refresh state reaches
        // showContent, which stops the spinner.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Puts the placeholder back and hides the list so a recreated view starts in its loading
        // look until the next refresh finishes.
        binding!!.placeholder.visibility = View.VISIBLE
        binding!!.recyclerView.visibility = View.GONE
        super.onDestroyView()
        // Cleared after super so that nothing touches the destroyed views through the binding.
        binding = null
    }

    /**
     * When the fragment re-appears, marks the notification the user drilled into as acknowledged
     * and updates the 'Read all' button
     */
    override fun onResumeFromPoppedFragment(previousFragmentData: Bundle?) {
        super.onResumeFromPoppedFragment(previousFragmentData)
        // Logged even when no data came back from the popped fragment.
        eventBus.logEvent(SortingLogFunction(previousFragmentData, 0))
        previousFragmentData ?: return
        val notificationId =
            previousFragmentData.getLong("NotificationsFragment#KEY_NOTIFICATION_ID")
        lifecycleScope.launch {
            val recyclerView = binding!!.recyclerView
            val adapter = recyclerView.adapter as NotificationsAdapter
            // Reads only the loaded items; for ids [5, 7, 9] and a returned id of 7, item index 1
            // is flagged and redrawn.
            val list = adapter.snapshot().items
            val notification = list.firstOrNull {
                it.notificationId == notificationId
            }
            if (notification != null) {
                val index = list.indexOf(notification)
                notification.isAcknowledged = true
                adapter.notifyItemChanged(index)
            }

            // Show the 'Read all' button only while unacknowledged notifications remain
            val allAcknowledged = list.all { it.isAcknowledged }
            // List.all is true for an empty list, so with no loaded notifications the Read all
            // button stays hidden.
            mainActivity?.setRightButtonVisible(!allAcknowledged)
        }
    }

    /**
     * - Track the adapter loading state
     * - Add the adapter to the recycler view
     * - Observe the config after a short delay
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state matters; distinctUntilChanged turns Loading, NotLoading,
            // NotLoading into a single showContent call, while Loading and Error leave the
            // placeholder in place.
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .collect { refreshState ->
                    if (refreshState is LoadState.NotLoading) {
                        showContent()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The items of a refresh can be presented after its state is NotLoading (the list is
            // first emptied), so the empty text follows each list presented as well.
            adapter.onPagesUpdatedFlow.collect {
                // Runs after every page update the adapter presents, so the empty text follows the
                // real item count even when items arrive after the refresh state settled.
                binding!!.textViewEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = adapter

        lifecycleScope.launch {
            // The placeholder stays visible for these 500 ms before the first paging data is
            // requested.
            delay(500L)
            observeConfig()
        }
    }

    /**
     * Observes the config for the current view lifecycle and loads the notifications
     */
    fun observeConfig() {
        // Each value this source delivers triggers adapter.refresh, reloading the list from the
        // paging source.
        val isFeedNotificationCardsEnabled = configViewModel.fetchCentre()
        val onConfigChanged: (Any?) -> Unit = { adapter.refresh() }
        // The observer is tied to the view lifecycle, so it stops with the view; with no view yet,
        // nothing is observed.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            isFeedNotificationCardsEnabled.observe(owner, Observer(onConfigChanged))
        }
        notificationsJob?.cancel()
        // collectLatest abandons submitting an older PagingData as soon as a newer one is emitted.
        notificationsJob = lifecycleScope.launch {
            notificationViewModel.notifications.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    /**
     * Returns null when hosted by another activity type, and each caller here handles that null.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Hide placeholder, stop the refresh animation, show content and the app bar
     */
    fun showContent() {
        // Throws if called after onDestroyView, because the binding is then null.
        val currentBinding = binding!!
        currentBinding.swipeRefreshLayout.isRefreshing = false
        currentBinding.recyclerView.visibility = View.VISIBLE
        currentBinding.placeholder.visibility = View.GONE
        // Shows the empty text only when the adapter has no items at this moment.
        currentBinding.textViewEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        mainActivity?.updateState()
    }
}
