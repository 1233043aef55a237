/*
 * Shows a list of carpark availability for this screen. When hosted by MainActivity, the title bar
 * gets a back chevron and a refresh icon that re-runs loadData. onCreateView inflates the layout,
 * checks each required child view in turn, builds the binding from five of them and sets up the
 * recycler. On each resume, loadData runs after a short delay and observes the view model's
 * availability data against the view lifecycle. Collaborators such as ShowErrorAction read the
 * public binding, so they depend on onCreateView having finished.
 */
package carpark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.CarparkAvailabilityBinding
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.EventUiStateHandler
import dagger.hilt.android.AndroidEntryPoint
import drawable.DrawableLoader
import rx.LazyFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ItemClickListener

@AndroidEntryPoint
class CarparkAvailabilityFragment :
    BaseHiltFragment(), ItemClickListener<Pair<*, *>> {

    /**
     * Receives every item click, wrapped with its list position, from onItemClicked.
     */
    private val subject = LazyFactory.create(ItemEventCallback(4))

    override fun onItemClicked(position: Int, item: Pair<*, *>) {
        subject.send(ItemClickDescriber(position, item))
    }
    /**
     * Public so that other classes in this package can reach the views; it stays null until
     * onCreateView has found every required view.
     */
    var binding: CarparkAvailabilityBinding? = null
    /**
     * viewModels() scopes both view models to this fragment, so they outlive configuration changes
     * but not the fragment itself.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private val obtaVoViewModel: ObtaVoViewModel by viewModels()

    /**
     * Does nothing unless the host is MainActivity, because the whole ?.apply block is skipped on
     * null.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(StringResIds.carpark_availability))
            setBusy(true)
            setTextAsync(text = null)
            setDrawableAsync(
                drawable = DrawableLoader.getDrawable(
                    requireContext(),
                    DrawableRes.ic_topbar_system_chevron_left
                )
            )
            // Back goes through the activity's dispatcher, so any registered back callbacks still
            // run before the default navigation.
            observeListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setDrawable(
                drawableResource = DrawableLoader.getDrawable(
                    requireContext(),
                    DrawableRes.ic_refresh
                )
            )
            // The refresh icon follows the same path that onResume takes.
            launchAction {
                loadData()
            }
            setRightText(text = null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate( LayoutIds.fm_carpark_availability, container, false)
        // Bind the layout's views, failing on the first one that is missing
        var viewID = ViewIds.emptyfragmentContent
        // viewID is set before each lookup so that, if a lookup fails, it still names the view
        // that was missing.
        val emptyfragmentContent : ConstraintLayout? = ViewBindings.findChildViewById<ConstraintLayout>(view, viewID)
        if(emptyfragmentContent != null){
            viewID = ViewIds.flowEmpty
            val flowEmpty_res = ViewBindings.findChildViewById<Flow>(view, viewID)
            if(flowEmpty_res != null){
                viewID = ViewIds.fragmentContent
                val fragmentContent : ConstraintLayout? = ViewBindings.findChildViewById<ConstraintLayout>(view, viewID)
                if(fragmentContent != null){
                    viewID = ViewIds.recyclerAvailableLots
                    val recyclerAvailableLots : RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(view, viewID)
                    if(recyclerAvailableLots != null){
                        viewID = ViewIds.recyclerViewPlaceholder
                        val recyclerViewPlaceholder : ShimmerFrameLayout? = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, viewID)
                        if(recyclerViewPlaceholder != null){
                            viewID = ViewIds.textDescription
                            val textDescription_res = ViewBindings.findChildViewById<TextView>(view, viewID)
                            if(textDescription_res != null){
                                viewID = ViewIds.textTitle
                                val textTitle_res = ViewBindings.findChildViewById<TextView>(view, viewID)
                                if(textTitle_res != null){
                                    viewID = ViewIds.textUpdatedTime
                                    val textUpdatedTime : TextView? = ViewBindings.findChildViewById<TextView>(view, viewID)
                                    if(textUpdatedTime != null){
                                        viewID = ViewIds.textViewEmpty
                                        val textViewEmpty_res = ViewBindings.findChildViewById<TextView>(view, viewID)
                                        if(textViewEmpty_res != null){
                                            // Only five of the views found go into the binding,
                                            // and the cast throws ClassCastException if the layout
                                            // root is not a RelativeLayout.
                                            binding = CarparkAvailabilityBinding(
                                                view as RelativeLayout,
                                                fragmentContent,
                                                recyclerAvailableLots,
                                                recyclerViewPlaceholder,
                                                textUpdatedTime
                                            )
                                            // Init recyclerview
                                            val resources = binding!!.recyclerAvailableLots
                                            resources.layoutManager = LinearLayoutManager(resources.context)
                                            val dividerItemDecoration = DividerItemDecoration(resources.context, LinearLayoutManager.VERTICAL)
                                            // The !! makes the view fail at creation if the
                                            // divider drawable cannot be loaded.
                                            val transparentDivider = DrawableLoader.getDrawable(requireContext(), DrawableRes.transparent_divider)!!
                                            // A transparent drawable keeps the divider spacing
                                            // between rows without drawing a line.
                                            dividerItemDecoration.setDrawable(transparentDivider)
                                            resources.addItemDecoration(dividerItemDecoration)
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the exception message.
        val resourceName = view.resources.getResourceName(viewID)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Each resume waits 500 ms before fetching; lifecycleScope cancels this coroutine if
            // the fragment is destroyed during the wait.
            delay(500L)
            loadData()
        }
    }

    /**
     * Null when hosted by any other activity, so every getMainActivity()?. call becomes a no-op.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity


    fun loadData() {
        // A new observer is made on every call; if the view has already gone,
        // viewLifecycleOwnerLiveData holds null and nothing is observed.
        val carparkAvailability = obtaVoViewModel.getCarParkAvailability()
        val observer = Observer<Any?>(EventUiStateHandler(this, 1))
        // Observe only while the fragment has a view
        viewLifecycleOwnerLiveData.value?.let { carparkAvailability.observe(it, observer) }
    }

}
