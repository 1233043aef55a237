/*
 * Loads and shows the concierge choice for the loan-items screen, and requests a loan item when an
 * entry in its list is clicked. onCreateView builds a LoanListBinding from six child views; every
 * later method reaches them through binding!!, so it must not run before onCreateView or after the
 * view is gone. After a 500 ms wait, onViewCreated asks the view model for the concierge list. The
 * result arrives through a LiveData that ResourceObserver (mode 0) forwards to onConciergeInfo,
 * which calls updateConcierge on success. updateConcierge sets the selected concierge, builds the
 * location popup menu and then runs the deferred action, which reads obtaVoViewModel and itemId.
 */
package app.obtavo.concierge

import com.jalletia.one.obtavo.model.LoanItemInfo
import androidx.lifecycle.MutableLiveData
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LoanListBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.divider.MaterialDivider
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.ActivityCallback as DeferredAction
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.calnolor.MultiLogAction
import app.shared2.SpacingItemDecoration
import drawable.DrawableLoader
import rx.EventChannels
import listeners.ItemClickListener
import app.cyneza.ui2.MainActivityNavigator
import app.di.DrawableRes as DrawableResIds
import app.di.DimenRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import view.ViewLookup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the list of loanable items
 */
class LoanItemsFragment : GeneratedBaseFragment(),
        ItemClickListener<LoanableItemInfo> {

    /**
     * Set only when all six child views are found; every use below dereferences it with !!.
     */
    internal var binding: LoanListBinding? = null

    /**
     * Receives the concierge list and each individual concierge from updateConcierge.
     */
    val eventDispatcher = EventChannels.create(ChannelInitializer(0))

    /**
     * Lazy, so resources are read only on first use, after the fragment is attached; the pixel
     * size feeds the list's spacing decoration.
     */
    private val itemSpacing: Int by lazy { resources.getDimensionPixelSize(DimenRes.spacing_16dp) }

    /**
     * 0 means no concierge is selected; showConcierge writes it, and updateConcierge uses it to
     * keep the same concierge across reloads.
     */
    private var selectedConciergeId: Long = 0

    /**
     * Null until a non-empty list is loaded, and reset to null on every LOADING status, so clicks
     * on the location label do nothing in between.
     */
    var conciergeMenu: PopupMenu? = null

    /**
     * Scoped to this fragment, so it outlives the fragment's view and its viewModelScope keeps
     * running after the view is destroyed.
     */
    internal val viewModel by viewModels<ObtaVoViewModel>()

    /** What ActivityCallback (the deferred list load) reads: the view model and the chosen concierge. */
    val obtaVoViewModel: ObtaVoViewModel get() = viewModel
    /**
     * Reads 0 when no concierge is shown.
     */
    val itemId: Long get() = selectedConciergeId

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Not attached here, because onCreateView returns the view and the fragment manager
        // attaches it.
        val view = inflater.inflate(LayoutIds.fm_loans_list_fragment, container, false)

        // Id of the child view looked up last; reported if that view is missing
        var id = ViewIds.divider
        val divider = ViewLookup.findChildViewById(id, view) as MaterialDivider?
        if (divider != null) {
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // instead of the missing-view exception below.
            val root = view as ConstraintLayout
            id = ViewIds.recyclerViewItems
            val recyclerViewItems = ViewLookup.findChildViewById(id, view) as RecyclerView?
            if (recyclerViewItems != null) {
                id = ViewIds.recyclerViewPlaceholder
                val recyclerViewPlaceholder = ViewLookup.findChildViewById(id, view) as ShimmerFrameLayout?
                if (recyclerViewPlaceholder != null) {
                    id = ViewIds.textViewEmpty
                    val textViewEmpty = ViewLookup.findChildViewById(id, view) as TextView?
                    if (textViewEmpty != null) {
                        id = ViewIds.textViewInfo
                        val textViewInfo = ViewLookup.findChildViewById(id, view) as TextView?
                        if (textViewInfo != null) {
                            id = ViewIds.textViewLocation
                            val textViewLocation = ViewLookup.findChildViewById(id, view) as TextView?
                            if (textViewLocation != null) {
                                // Built only after every lookup succeeded, so no binding field is
                                // null.
                                binding = LoanListBinding(
                                        root,
                                        divider,
                                        recyclerViewItems,
                                        recyclerViewPlaceholder,
                                        textViewEmpty,
                                        textViewInfo,
                                        textViewLocation
                                )

                                // The label only opens the menu; the menu itself comes from
                                // updateConcierge.
                                binding!!.textViewLocation.setOnClickListener {
                                    if (conciergeMenu != null) {
                                        conciergeMenu!!.show()
                                    }
                                }
                                binding!!.recyclerViewItems.apply {
                                    // A span count of 1 gives a single-column list.
                                    layoutManager = GridLayoutManager(getMainActivity(), 1)
                                    addItemDecoration(
                                            SpacingItemDecoration(1, itemSpacing, true)
                                    )
                                }

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the concierge list after a short delay
        lifecycleScope.launch {
            // lifecycleScope follows the fragment, not its view. If the view is destroyed during
            // the wait, onLoadConcierge finds no view lifecycle owner and attaches no observer.
            delay(500)
            onLoadConcierge(DeferredAction(this@LoanItemsFragment, DRAW_DEFERRED_CONTENT))
        }
    }

    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(getString(StringResIds.loan_items))
            setDrawableAsync(
                    DrawableLoader.getDrawable(
                            this,
                            DrawableResIds.ic_topbar_system_chevron_left
                    )
            )
            setTextAsync(null)
            setBusy(true)
            // Back in the title bar goes through the activity's back dispatcher, the same path as
            // the system back action.
            observeListener { onBackPressedDispatcher.onBackPressed() }
            setDrawable(null)
            setRightText(null)
        }
    }

    override fun onItemClicked(id: Int, data: LoanableItemInfo) {
        val loanInfo = data as LoanableItemInfo
        // A null loanItemId is sent as 0.
        val loanItemId = loanInfo.loanItemId ?: 0L
        // Each click creates a new LiveData and observer, so the result of one click is handled by
        // its own LoanRequestResultHandler.
        val resourceLiveData = MutableLiveData<Resource<LoanItemInfo>>()
        // Runs in viewModelScope, so the load is not tied to the view; its result goes into
        // resourceLiveData.
        viewModel.viewModelScope.launch {
            viewModel.loadLoanId(resourceLiveData, loanItemId)
        }

        // No view lifecycle owner (view gone) means the loaded result is never observed.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            resourceLiveData.observe(owner, LoanRequestResultHandler(this@LoanItemsFragment, loanInfo))
        }
    }

    private fun onLoadConcierge(action: DeferredAction) {
        val resourceLiveData = MutableLiveData<Resource<List<ConciergeInfo>>>()
        viewModel.viewModelScope.launch {
            viewModel.loadConcierge(resourceLiveData)
        }

        // Mode 0 makes ResourceObserver call onConciergeInfo with this action for every emitted
        // status.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            resourceLiveData.observe(owner, ResourceObserver(this, action, 0))
        }
    }

    fun showConcierge(concierge: ConciergeInfo?) {
        // A null concierge resets the id to 0 and clears the label.
        selectedConciergeId = if (concierge != null) concierge.id else 0L
        binding!!.textViewLocation.text = if (concierge != null) concierge.name else null
    }

    private fun updateConcierge(listConcierge: List<ConciergeInfo>?, action: DeferredAction) {
        // Sent before the empty check, so a null or empty list is also sent.
        eventDispatcher.send(LazyLogSupplier(listConcierge, 0))
        if (!listConcierge.isNullOrEmpty()) {
            binding!!.textViewLocation.visibility = View.VISIBLE
            binding!!.textViewInfo.visibility = View.VISIBLE
            binding!!.divider.visibility = View.VISIBLE
            // Keeps the previous choice if its id is still in the list, otherwise takes the first
            // entry. For example, if the selected id is 7, a list with ids [3, 7] keeps 7, while a
            // list with ids [3, 5] selects 3.
            showConcierge(listConcierge.firstOrNull { it.id == selectedConciergeId } ?: listConcierge.first()
            )
            // Runs after showConcierge, so the deferred action reads the newly chosen id through
            // itemId.
            action()

            // Anchored below the location label that opens it.
            val menu = PopupMenu(requireContext(), binding!!.textViewLocation, Gravity.BOTTOM)

            listConcierge.forEach { it ->
                eventDispatcher.send(MultiLogAction(it, 1))

                // Each menu item carries its ConciergeInfo as the "MENU_ITEM_LOCATION" extra of
                // the item's intent, so the click listener can tell which concierge was picked.
                val item = menu.menu.add(it.name).apply {
                    intent = Intent().apply {
                        putExtra("MENU_ITEM_LOCATION", it)
                    }
                }
            }

            menu.setOnMenuItemClickListener(MenuItemLocationListener(this, action))
            // The whole menu is replaced on each successful load.
            conciergeMenu = menu

        } else {
            // An empty or null list hides the location row and clears the selection, but the
            // deferred action still runs.
            binding!!.textViewLocation.visibility = View.GONE
            binding!!.textViewInfo.visibility = View.GONE
            binding!!.divider.visibility = View.GONE
            showConcierge(null)
            action()
        }
    }

    /**
     * Only ResourceObserver in mode 0 calls this. In this method, only CONNECTION_FAILURE switches
     * from the placeholder back to the list.
     */
    internal fun onConciergeInfo(action: DeferredAction, resource: Resource<List<ConciergeInfo>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                updateConcierge(resource.data, action)
            }
            Status.ERROR -> {
                getMainActivity()?.handleResourceError(resource, ConciergeErrorAction(this, resource))
            }
            Status.CONNECTION_FAILURE -> {
                binding!!.recyclerViewItems.visibility = View.VISIBLE
                binding!!.recyclerViewPlaceholder.visibility = View.GONE
                getMainActivity()?.let { MainActivityNavigator.handleConnectionFailure(it) }
            }
            Status.LOADING -> {
                // Dropping the menu blocks concierge changes while a reload is running.
                conciergeMenu = null
                binding!!.recyclerViewPlaceholder.visibility = View.VISIBLE
                binding!!.recyclerViewItems.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Passed with the fragment into each DeferredAction this fragment creates.
         */
        private const val DRAW_DEFERRED_CONTENT = 1
    }
}
