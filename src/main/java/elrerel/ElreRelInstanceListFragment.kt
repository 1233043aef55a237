/*
 * Shows a paged, checkable list of instances for one ElreRel and one status, read from the
 * fragment arguments. In UPCOMING status the title bar gets a red delete icon that opens
 * CancellationFragment with the checked instances. onCreate resolves the arguments and builds the
 * adapter, and onCreateView checks for the child views and fills binding. onViewCreated then
 * attaches the adapter, clears any selection, watches the refresh load state and, after a short
 * delay, collects paging data from the view model. selectedInstances is changed by onItemClicked
 * and read by onResume, both to show the title bar text and to fill the delete action's arguments.
 */
package elrerel

import androidx.core.os.bundleOf

import app.ui.list.ExtensionInstanceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks2.LazyListLogMessage
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import app.community2.DiagnosticsMessage
import ui.binding.ExtensionInstanceListBinding
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.view.bridge.TextInputDefStyleAttrLambda
import listeners.ItemClickListener
import com.jalletia.one.R
import app.di.LayoutIds
import app.di.ViewIds
import rx.LazyFactory
import app.util.getParcelableCompat
import app.util.getSerializableCompat
import view.ViewFinder

class ElreRelInstanceListFragment : BaseHiltFragmentA(),
    ItemClickListener<Pair<ElreRelInstance, Boolean>> {

    /**
     * Set in onCreate, before the adapter is built from it; it chooses between the delete icon and
     * no icon in the title bar.
     */
    lateinit var status: ElreRelInstanceStatus

    val viewModel: ObtaVoViewModel by viewModels()

    /**
     * Receives the log and diagnostic messages posted from the click and resume handlers.
     */
    val eventBus = LazyFactory.create(TextInputDefStyleAttrLambda(2))

    lateinit var extension : ElreRel
    /**
     * Null until onCreateView finds every required view; the later !! uses in this class and in
     * ResourceErrorAction depend on that having succeeded.
     */
    var binding : ExtensionInstanceListBinding? = null
    lateinit var extensionInstancesAdapter: ExtensionInstanceAdapter
    /**
     * Added to and removed from by onItemClicked, emptied in onViewCreated, and copied into
     * ARG_INSTANCES when the delete action runs; remove drops only one matching entry if the same
     * instance was added twice.
     */
    val selectedInstances = mutableListOf<ElreRelInstance>() // Track selected instances

    /**
     * The Boolean in item says whether the row is now checked; after updating the selection, the
     * title bar text is shown only while something is selected, e.g. check A and B gives two
     * entries and visible text, and unchecking both hides it again.
     */
    override fun onItemClicked(position: Int, item: Pair<ElreRelInstance, Boolean>) {
        eventBus.post(ItemClickedLogAction(position, item))

        val (instance, isNewlyChecked) = item
        if (isNewlyChecked) {
            // Add to selection
            selectedInstances.add(instance)
        } else {
            // Remove from selection
            selectedInstances.remove(instance)
        }

        eventBus.post(LazyListLogMessage(this, 4))

        getMainActivity()?.setTextVisible(selectedInstances.isNotEmpty())
    }

    /**
     * Clears the right-hand text, then shows the tinted delete icon with its text hidden for
     * UPCOMING; for any other status it removes the icon.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.run {
            setRightText(null)

            if (status == ElreRelInstanceStatus.UPCOMING) {
                setDrawableTinted(
                    DrawableLoader.getDrawable(requireContext(), R.drawable.ic_topbar_system_delete),
                    R.color.clickable_color_red,
                )
                setTextVisible(false)
            } else {
                setDrawable(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to ElreRel.NA and UPCOMING, so the fragment still opens
        // without them.
        extension = arguments?.getParcelableCompat("ARG_EXTENSION",
            ElreRel::class.java)
            ?: ElreRel.NA

        // A missing or unreadable status falls back to UPCOMING, which also turns on the delete
        // icon.
        status = arguments?.getSerializableCompat("ARG_STATUS",
            ElreRelInstanceStatus::class.java)
            ?: ElreRelInstanceStatus.UPCOMING

        // Built here, after status is known, because onCreateView attaches a refresh listener that
        // calls this adapter.
        extensionInstancesAdapter = ExtensionInstanceAdapter(this, status)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root must be a ConstraintLayout, otherwise the cast on the next line throws.
        val rootView = inflater.inflate(LayoutIds.fm_ac_extension_instance_list_page_fragment, container, false)
        val rootLayout = rootView as ConstraintLayout

        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = ViewIds.recyclerViewExtensions
        // id always holds the most recently looked-up view id, so on failure it names the first
        // view that could not be found.
        val recyclerView = ViewFinder.find(id, rootView) as RecyclerView?
        if (recyclerView != null) {
            id = ViewIds.recyclerViewPlaceholder
            val placeholder = ViewFinder.find(id, rootView) as ShimmerFrameLayout?
            if (placeholder != null) {
                id = ViewIds.swipeRefreshLayout
                val refreshLayout = ViewFinder.find(id, rootView) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    id = ViewIds.textViewFree
                    val textFree = ViewFinder.find(id, rootView) as TextView?
                    if (textFree != null) {
                        binding = ExtensionInstanceListBinding(textFree, rootLayout, recyclerView, refreshLayout, placeholder)

                        recyclerView.run {
                            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

                            layoutManager = LinearLayoutManager(context)
                            // Throws if the divider drawable cannot be loaded.
                            dividerItemDecoration.setDrawable(
                                DrawableLoader.getDrawable(requireContext(), R.drawable.margin_divider)!!
                            )
                            addItemDecoration(dividerItemDecoration)
                        }

                        // A swipe asks the adapter to reload from the start; the new refresh state
                        // reaches LoadStateCollector through the flow started in onViewCreated.
                        binding!!.refreshLayout.setOnRefreshListener { extensionInstancesAdapter.refresh() }

                        return binding!!.root
                    }
                }
            }
        }
        // For example, if the RecyclerView is found but the shimmer is not, id is still
        // recyclerViewPlaceholder and that resource name is reported.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Puts the shimmer back and hides the list before the view is torn down.
     */
    override fun onDestroyView() {
        binding!!.run {
            placeholder.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }

        super.onDestroyView()
    }

    /**
     * Repeats the title bar setup from onConfigureTitleBar, but sets the text from the current
     * selection and registers the delete action.
     */
    override fun onResume() {
        super.onResume()
        eventBus.post(DiagnosticsMessage(this, 3))

        getMainActivity()?.run {
            if (status == ElreRelInstanceStatus.UPCOMING) {
                setDrawableTinted(
                    DrawableLoader.getDrawable(requireContext(), R.drawable.ic_topbar_system_delete),
                    R.color.clickable_color_red,
                )
                setTextVisible(selectedInstances.isNotEmpty())

                // The lambda reads selectedInstances when the icon is tapped, not when onResume
                // runs; ArrayList makes a copy, so later checks do not change the arguments
                // already passed on.
                launchAction {
                    // The delete icon terminates the checked instances.
                    navigateTo(CancellationFragment().apply {
                        arguments = bundleOf(
                            "ARG_EXTENSION" to this@ElreRelInstanceListFragment.extension,
                            "ARG_INSTANCES" to ArrayList(selectedInstances),
                        )
                    })
                }
            } else {
                setDrawable(null)
            }
        }
    }

    /**
     * Order matters here: the adapter is attached and the selection cleared before the delayed
     * data collection starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the refresh load state of the list
        viewLifecycleOwner.lifecycleScope.launch {
            // Reduces each CombinedLoadStates to its refresh state and drops repeats, so the
            // collector only sees changes such as Loading to NotLoading; it is tied to the view
            // lifecycle and stops with the view.
            PagingDataFlowMapper(extensionInstancesAdapter.loadStateFlow)
                .distinctUntilChanged()
                .collect(LoadStateCollector(this@ElreRelInstanceListFragment))
        }

        binding!!.run {
            recyclerView.adapter = extensionInstancesAdapter

            recyclerView.visibility = View.GONE
            placeholder.visibility = View.GONE

            // Shows the refresh spinner until the first load state arrives.
            refreshLayout.isRefreshing = true

            // The list stays hidden behind the shimmer until data or an error changes these.
            recyclerView.visibility = View.GONE
            placeholder.visibility = View.VISIBLE

            // Clears both the fragment selection and the adapter's checked rows so they agree,
            // then redraws the rows without check marks.
            selectedInstances.clear()
            extensionInstancesAdapter.checkedStates.clear()
            extensionInstancesAdapter.notifyDataSetChanged() // Refresh the list to clear checks

            viewLifecycleOwner.lifecycleScope.launch {
                // Waits 500 ms before asking the view model for data.
                delay(500)

                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest cancels the previous submitData when a new PagingData arrives.
                    viewModel.getExtensionInstances(extension, status).collectLatest { pagingData ->
                        extensionInstancesAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    /**
     * Yields null when the host is not a MainActivity, so every getMainActivity()?. step, such as
     * title bar or snackbar work, is skipped.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

}
