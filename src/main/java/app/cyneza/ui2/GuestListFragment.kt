/*
 * Shows an event's guests in a list with a shimmer placeholder. onCreateView checks that both
 * child views exist, sets up the list and reads the event type from the arguments. On each resume
 * the guests are fetched after a short wait and observed through GuestListResultHandler on the
 * view lifecycle. A tapped guest opens GuestDetailsFragment with that guest's details, the event
 * id and the event type.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.InvitationDetails
import com.jalletia.one.event.viewmodel.EventViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.UpdateMessageSupplier
import drawable.DrawableLoader
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.util.getSerializableCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bundles.BundleFactory
import rx.EventChannel
import rx.LazyFactory
import listeners.ItemClickListener
import ui.binding.GuestListBinding
import view.ViewFinder
import app.ui2.ActionRunner

class GuestListFragment : BaseGuestListFragment(), ItemClickListener<Pair<Long, InvitationDetails>> {
    val eventBus: EventChannel = LazyFactory.lazyEventBus(UpdateMessageSupplier(4))
    /**
     * Assigned only in onCreateView, so a click handled before the view is created would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventType: EventType
    private val authViewModel: AuthViewModel by viewModels()
    private val eventViewModel: EventViewModel by viewModels()
    /**
     * Stays null until onCreateView has found both required child views.
     */
    var binding: GuestListBinding? = null

    /**
     * The click is always posted to the bus, but navigation happens only when the host is a
     * MainActivity. The pair's first value is the event id and its second is the guest details.
     */
    override fun onItemClicked(position: Int, item: Pair<Long, InvitationDetails>) {
        eventBus.post(ItemClickedMessage(position, item))
        val activity = getMainActivity() ?: return
        val details = item.second
        val eventId = item.first
        val type = eventType
        val fragment = GuestDetailsFragment()
        fragment.arguments = BundleFactory.bundleOf(
            "ARG_GUEST_DETAILS" to details,
            "ARG_EVENT_ID" to eventId,
            "ARG_EVENT_TYPE" to type,
        )
        activity.openFragment(fragment)
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere, and callers then skip their
     * work.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Sets the close icon, clears the title text, the drawable and the right text, and registers
     * an ActionRunner listener. None of this happens without a MainActivity host.
     */
    override fun onConfigureTitleBar() {
        val activity = getMainActivity() ?: return
        activity.updateState()
        val closeIcon = DrawableLoader.load(requireContext(), DrawableRes.ic_system_close_2)
        activity.setDrawableAsync(closeIcon)
        activity.setTextAsync(null)
        val listener = ActionRunner(activity, 3)
        activity.observeListener(listener)
        activity.setDrawable(null)
        activity.setRightText(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutIds.guest_list_fragment, container, false)
        val root = view as ConstraintLayout
        // Each required child view is looked up in turn; a missing one is reported by its resource name.
        var viewId = ViewIds.recyclerViewGuests
        val list = ViewFinder.findView(viewId, view) as RecyclerView?
        if (list != null) {
            viewId = ViewIds.recyclerViewPlaceholder
            val placeholder = ViewFinder.findView(viewId, view) as ShimmerFrameLayout?
            if (placeholder != null) {
                binding = GuestListBinding(root, list, placeholder)
                list.layoutManager = LinearLayoutManager(list.context)
                val decor = DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL)
                val divider = DrawableLoader.load(requireContext(), DrawableRes.transparent_divider)
                // Throws if the divider drawable cannot be loaded.
                decor.setDrawable(divider!!)
                list.addItemDecoration(decor)
                // Falls back to EventType.PAST when the argument is missing or is not an
                // EventType.
                eventType = arguments?.getSerializableCompat("ARG_EVENT_TYPE", EventType::class.java) ?: EventType.PAST
                return binding!!.root
            }
        }
        // Reached when either view is missing. viewId still holds the last id looked up, so if the
        // list is found but the placeholder is not, the message names recyclerViewPlaceholder.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The wait runs on lifecycleScope, and every resume starts a new fetch and adds
            // another observer.
            delay(500L)
            // Without arguments nothing is loaded.
            val args = arguments ?: return@launch
            // A missing key makes getLong return 0.
            val eventId = args.getLong("ARG_EVENT_ID")
            val guests = eventViewModel.getEventUsers(
                EventApiService.EventPath.USERS,
                authViewModel.authRepository.getUserId(),
                eventId,
            )
            val observer = GuestListResultHandler(this@GuestListFragment, eventId)
            // If the view was destroyed during the wait, there is no owner and the result is never
            // observed.
            viewLifecycleOwnerLiveData.value?.let { owner -> guests.observe(owner, observer) }
        }
    }
}
