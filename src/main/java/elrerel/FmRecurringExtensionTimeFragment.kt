/*
 * Shows and edits the list of timeslots of a recurring extension request. onCreate reads the
 * request key, timeslots and request from the arguments, builds the adapter, and listens for
 * results from the timeslot editor. onCreateView binds the layout and onViewCreated attaches the
 * adapter. Swipe deletes, editor results and onResume call updateEmptyView to switch between the
 * list and the empty text. buildExtensionRequest returns a copy of the stored request with its
 * recurring days set to the adapter's current items.
 */
package elrerel

import app.obtavo.concierge.ChannelInitializer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.fragments.DeferredAction
import app.fragments.SwitchAction
import app.ui.list.ExtensionTimeslotAdapter
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import callbacks.OnItemClickListener
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import listener.ItemActionListener
import rx.EventChannel
import rx.LazyFactory
import ui.binding.ExtensionTimeListBinding
import view.ViewFinder

class FmRecurringExtensionTimeFragment :
    BaseInjectedFragment(),
    ItemActionListener<ElreRelTimeslot> {

    /**
     * Set in onCreate; its items are the timeslots that buildExtensionRequest puts into the
     * request.
     */
    lateinit var adapter: ExtensionTimeslotAdapter

    /**
     * Swipe actions are posted here as TimeslotClickLogger events.
     */
    val eventBus: EventChannel = LazyFactory.create(ChannelInitializer(1))

    var binding: ExtensionTimeListBinding? = null
    var request: ElreRelRequest? = null
    var requestKey: String = ""

    /**
     * Every swipe action is posted to the event bus first. Only the delete action also removes the
     * timeslot and refreshes the empty view.
     */
    override fun onSwipeActionClicked(position: Int, actionId: Int, item: ElreRelTimeslot) {
        // Throws ClassCastException if the adapter reports an item that is not an
        // ElreRelTimeslot.
        val timeslot = item as ElreRelTimeslot
        eventBus.post(TimeslotClickLogger(position, timeslot))
        if (actionId == ViewIds.buttonDelete) {
            adapter.removeTimeslot(timeslot)
            updateEmptyView()
        }
    }

    override fun onConfigureTitleBar() {
        val fm = getMainActivity()
        if (fm != null) {
            fm.resetTitleBar()
            fm.setSubtitle(fm.getString(StringResIds.extension_time))
            fm.setBusy(true)
            fm.setDrawableAsync(
                DrawableLoader.getDrawable(
                    requireContext(),
                    DrawableRes.ic_topbar_system_chevron_left
                )
            )
            fm.setTextAsync(null)
            fm.observeListener(SwitchAction(this, 4))
            fm.setTextVisible(false)
            fm.setDrawable(
                DrawableLoader.getDrawable(
                    requireContext(),
                    DrawableRes.plus_circle
                )
            )
            fm.setRightText(null)
            fm.launchAction(DeferredAction(this, 7))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key becomes an empty string.
        requestKey = arguments?.getString("ARG_REQUEST_KEY") ?: ""
        adapter = ExtensionTimeslotAdapter(
            arguments?.getParcelableListCompat("ARG_TIMESLOTS", ElreRelTimeslot::class.java) ?: emptyList(),
            this,
            OnItemClickListener(this, 2)
        )
        // Throws NullPointerException when the arguments lack a request, so ARG_REQUEST must be
        // supplied when the fragment is created.
        request = arguments?.getParcelableCompat("ARG_REQUEST", ElreRelRequest::class.java)!!
        // A timeslot added or edited on RecurringExtensionTimeFragment replaces the one it was made from.
        setFragmentResultListener("FmNewRecurringExtensionTimeFragment#RESULT") { _, result ->
            result.getParcelableCompat("FmNewRecurringExtensionTimeFragment#KEY_PREVIOUS_TIMESLOT", ElreRelTimeslot::class.java)
                ?.let { adapter.removeTimeslot(it) }
            // A result without a previous timeslot only adds an entry, and one without a new
            // timeslot only removes one.
            result.getParcelableCompat("FmNewRecurringExtensionTimeFragment#KEY_TIMESLOT", ElreRelTimeslot::class.java)
                ?.let { adapter.sortedTimeslots.add(it) }
            // Reads the binding, so it relies on the view having been created before a result
            // arrives.
            updateEmptyView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fm_recurring_extension_time_list_fragment, container, false)
        // Binding is done by hand. Each required view is looked up by id, the recycler first, and
        // a missing one throws NullPointerException naming its resource.
        val recyclerView = ViewFinder.findChildViewById(ViewIds.recyclerViewExtensions, view) as RecyclerView?
        if (recyclerView != null) {
            val textView = ViewFinder.findChildViewById(ViewIds.textViewEmpty, view) as TextView?
            if (textView != null) {
                binding = ExtensionTimeListBinding(view as ConstraintLayout, recyclerView, textView)
                return view
            }
            val name = view.resources.getResourceName(ViewIds.textViewEmpty)

            throw NullPointerException("Missing required view with ID: $name")
        }
        val name = view.resources.getResourceName(ViewIds.recyclerViewExtensions)

        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onResume() {
        super.onResume()
        // Keeps the empty state in line with the adapter each time the screen resumes.
        updateEmptyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs onCreateView to have set the binding, or the !! throws.
        binding!!.recyclerView.setAdapter(adapter)
    }

    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    fun buildExtensionRequest(): ElreRelRequest? {
        // Null when no request is stored; otherwise only recurringDays differs from the stored
        // request.
        return request?.copy(recurringDays = adapter.getItems())
    }

    fun updateEmptyView() {
        // Exactly one of the list and the empty text is visible at a time, and GONE removes the
        // hidden one from the layout.
        if (adapter.getItems().isEmpty()) {
            binding!!.textViewEmpty.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.GONE
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.textViewEmpty.visibility = View.GONE
        }
    }
}
