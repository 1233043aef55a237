/*
 * Shows events in two swipeable tabs, with a shimmer placeholder and no-connection and no-events
 * messages in one layout. onCreate builds the tab titles and a network monitor. onCreateView binds
 * the required child views into binding or throws, and onViewCreated attaches the pager adapter
 * and tab mediator and starts a load. Each resume waits 500 ms, checks connectivity, posts the
 * result to eventChannel, then reloads or shows the no-connection state before starting the
 * monitor; onPause undoes this. The view methods dereference binding with !!, so they throw if
 * called before onCreateView has set it.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.util.NetworkMonitor
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.R
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import rx.EventChannel
import rx.LazyFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jalletia.one.view.fragment.BaseFragment
import app.util.toResource
import ui.binding.ProgressBinding

class EventListFragment : BaseFragment() {

    /** Its view models come from the app's view model factory, as its host activity's do. */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Assigned only in onCreateView, and only once all five child views have been found.
     */
    var binding: ProgressBinding? = null
    /**
     * Receives a location-state message on each observeFacilities call and a connectivity message
     * after each resume check.
     */
    val eventChannel: EventChannel = LazyFactory.create(MiscStatusMessages(0))
    val configViewModel: ConfigViewModel by viewModels()
    val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()
    val userProfileViewModel: UserProfileViewModel by viewModels()
    val facilityViewModel: FacilityViewModel by viewModels()
    lateinit var networkConnectionMonitor: NetworkMonitor
    lateinit var tabTitles: Array<String>
    /**
     * Reassigned on every resume so that onPause can cancel that resume's pending check.
     */
    private var resumeCheckJob: Job? = null

    /**
     * Every call is made through getMainActivity, so nothing happens when the host is not a
     * MainActivity.
     */
    override fun onConfigureTitleBar() {
        val activity = getMainActivity()
        activity?.apply {
            resetTopBar()
            setSubtitle(getString(R.string.title_events))
            setBusy(true)
            setTextAsync(null)
            setDrawableAsync(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            setLeftButtonClickListener { onBackPressedDispatcher.onBackPressed() }
            setRightText(null)
            setDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 is upcoming and 1 is past, the same order as TabPagerAdapter's positions.
        tabTitles = arrayOf(
            getString(R.string.upcoming),
            getString(R.string.past)
        )
        // Built here but only started by the resume check and stopped on pause.
        networkConnectionMonitor = NetworkMonitor(requireContext(), DispatchCallback(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.event_list_fragment, container, false)
        val root = view as ConstraintLayout
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.pagePlaceholder
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
        if (shimmer != null) {
            missingId = R.id.tabEvents
            val tabs = ViewBindings.findChildViewById<TabLayout>(view, missingId)
            if (tabs != null) {
                missingId = R.id.textViewNoConnection
                val noConnection = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (noConnection != null) {
                    missingId = R.id.textViewNoEvents
                    val noEvents = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (noEvents != null) {
                        missingId = R.id.viewPagerEvents
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                        if (pager != null) {
                            binding = ProgressBinding(root, shimmer, tabs, noConnection, noEvents, pager)
                            // The view is returned only when every lookup above succeeded.
                            return root
                        }
                    }
                }
            }
        }
        // For example, if tabEvents is absent, missingId still holds R.id.tabEvents, and the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        // Cancelling first means a pause within the 500 ms delay drops that resume's connectivity
        // post, reload and startMonitoring.
        resumeCheckJob?.cancel()
        networkConnectionMonitor.stopMonitoring()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeCheckJob = lifecycleScope.launch {
            // The check runs half a second after resume. The coroutine is tied to lifecycleScope
            // and is also cancelled on pause.
            delay(500)
            val isConnected = NetworkMonitor.hasInternetConnection(requireContext())
            eventChannel.post(LazyConnectivityLogMessage(isConnected))
            // Launched on lifecycleScope itself rather than as a child, so cancelling
            // resumeCheckJob does not cancel it, and startMonitoring runs without waiting for it.
            lifecycleScope.launch {
                if (isConnected) observeFacilities() else showNoConnection()
            }
            networkConnectionMonitor.startMonitoring()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set first, because TabLayoutMediator.attach throws when the pager
        // has no adapter.
        binding!!.pager.adapter = TabPagerAdapter(this)
        observeFacilities()
        TabLayoutMediator(binding!!.tabs, binding!!.pager, TabConfigurer(this)).attach()
    }

    fun observeFacilities() {
        eventChannel.post(LazyLocationStateMessage(0))
        // Load the invite settings in the background and react to them on the view lifecycle.
        val inviteSettings = MutableLiveData<Any?>()
        // The account summary is fetched on the IO dispatcher in the view model's scope, which
        // outlives this view; postValue hands the result to the main thread.
        facilityViewModel.viewModelScope.launch(facilityViewModel.dispatchers.io()) {
            inviteSettings.postValue(facilityViewModel.repository.getAccountSummary().toResource())
        }
        // A fresh LiveData and handler are made on every call, so each call adds its own observer.
        val inviteSettingsHandler = ResourceObserver(this, 0)
        // If no view lifecycle owner exists yet or any longer, nothing observes and the result is
        // dropped.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            inviteSettings.observe(owner, Observer { inviteSettingsHandler.invoke(it) })
        }
    }

    override fun getMainActivity(): MainActivity? =
        activity as? MainActivity

    /**
     * Showing hides the no-events text, tabs and pager but never touches noConnection. Hiding
     * clears only the shimmer, so the caller has to restore the other views.
     */
    fun showShimmer(show: Boolean) {
        binding!!.apply {
            if (show) {
                shimmer.isVisible = true
                noEvents.isVisible = false
                tabs.isVisible = false
                pager.isVisible = false
                return
            }
            shimmer.isVisible = false
        }
    }

    /** showShimmer under the name PermissionStatusObserver calls. */
    fun setShimmerVisible(show: Boolean) = showShimmer(show)

    fun showNoConnection() {
        // Removes the top-bar add icon before switching the content to the no-connection message
        // alone.
        setTopBarAddAction(enabled = false)
        binding!!.apply {
            noConnection.isVisible = true
            noEvents.isVisible = false
            tabs.isVisible = false
            pager.isVisible = false
            shimmer.isVisible = false
        }
    }

    /**
     * Enabling shows the text and the add icon and hands launchAction a block that runs the
     * create-event click on the root view. Disabling clears only the icon and leaves the text
     * visibility as it was.
     */
    fun setTopBarAddAction(enabled: Boolean) {
        when {
            enabled -> {
                getMainActivity()?.apply {
                    setTextVisible(true)
                    setDrawable(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_add))
                    setRightText(null)
                    launchAction { CreateEventClickListener(this@EventListFragment, inMemoryCacheViewModel).onClick(binding!!.root) }
                }
            }

            else -> {
                getMainActivity()?.apply {
                    setDrawable(null)
                }
            }
        }
    }

    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * The pager never asks for a position at or above this count, so only 0 and 1 reach
         * createFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> UpcomingEventsFragment()
            1 -> PastEventsFragment()
            else -> throw IndexOutOfBoundsException("Invalid tab index!")
        }
    }
}
