/*
 * Shows the user's promotion redemptions in a paged list and lets them switch between current
 * perks and history, with the chosen mode kept in shared preferences. onCreate builds the adapter
 * with two click listeners, onCreateView looks up each required view and builds the binding, and
 * onViewCreated attaches the adapter and the switch button. onResume, pull-to-refresh and the
 * switch button all call loadPerks, which hands the stored mode to an ActivitiesLoader. The
 * binding is non-null only from onCreateView until onDestroyView, and load states from the adapter
 * are collected only while the view exists.
 */
package activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.ActivitiesBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.EventResourceHandler
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import drawable.DrawableLoader
import view.ViewFinder
import app.session.UserPrefs
import app.ui.list.PromotionRedemptionAdapter
import listeners.ItemClickListener as OnItemClickListener
import app.obtavo.ui.PromoRedemptionFragment as PromotionDetailsFragment
import rx.LazyFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PerksFragment : BaseHiltFragment() {

    val eventBus = LazyFactory.create {}

    val activitiesViewModel: ActivitiesViewModel by viewModels()

    private val communityViewModel: CommunityViewModel by viewModels()

    /**
     * Redeem clicks fetch the promotion from communityViewModel and pass each emission to an
     * EventResourceHandler bound to this fragment. Each click adds a new observer, and each one is
     * removed when the view is destroyed.
     */
    private val redeemListener = object : OnItemClickListener<PromotionRedemptionInfo> {
        override fun onItemClicked(position: Int, item: PromotionRedemptionInfo) {
            // A redemption without a promotion still loads promotion 0.
            val promotionId: Long = item.promotion?.id ?: 0L
            val redemption = communityViewModel.getPromotion(promotionId)
            val handler = EventResourceHandler(this@PerksFragment, 1)
            val observer = Observer<Any?> { handler(it) }
            // Observe only while a view lifecycle exists
            viewLifecycleOwnerLiveData.value?.let { owner ->
                redemption.observe(owner, observer)
            }
        }
    }

    /**
     * Detail clicks open the promotion details screen through MainActivity. Nothing happens when
     * the item has no promotion or the host is not a MainActivity.
     */
    private val detailsListener = object : OnItemClickListener<PromotionRedemptionInfo> {
        override fun onItemClicked(position: Int, item: PromotionRedemptionInfo) {
            item.promotion?.let { promotion ->
                getMainActivity()?.let { mainActivity ->
                    val dest: Fragment = PromotionDetailsFragment()
                    val args = bundleOf(
                        "ARG_PROMO" to promotion,
                        "ARG_PROMO_REDEMPTION_ID" to item.id,
                        "ARG_QR" to null
                    )
                    dest.arguments = args
                    mainActivity.navigateTo(dest)
                }
            }
        }
    }

    /**
     * Assigned in onCreate, so it outlives view recreation and is attached again to each new
     * RecyclerView in onViewCreated.
     */
    lateinit var promosAdapter: PromotionRedemptionAdapter

    /**
     * Cleared in onDestroyView, so the !! accesses are valid only while a view exists.
     */
    var binding: ActivitiesBinding? = null

    /**
     * Must be set before onViewCreated, onResume or loadPerks run, because each of them reads it.
     */
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Asks the host activity to reload its data. This does nothing when the host is not a
     * MainActivity.
     */
    override fun onConfigureBottomBar() {
        getMainActivity()?.reloadData()
    }

    override fun onConfigureTitleBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promosAdapter = PromotionRedemptionAdapter(redeemListener, detailsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(
            LayoutIds.activities_perks_fragment,
            container,
            false
        )
        // missingId always holds the ID that was checked last, so if a lookup fails the exception
        // names the first missing view. The barrier, divider and spacer are only checked for
        // presence and are not kept in the binding.
        var missingId = ViewIds.barrierPromos
        if (ViewFinder.find(missingId, contentView) as Barrier? != null) {
            missingId = ViewIds.buttonSwitchView
            val buttonSwitchView = ViewFinder.find(missingId, contentView) as MaterialButton?
            if (buttonSwitchView != null) {
                missingId = ViewIds.divider
                if (ViewFinder.find(missingId, contentView) as MaterialDivider? != null) {
                    // The layout root must be a ConstraintLayout, otherwise this cast throws.
                    val root = contentView as ConstraintLayout
                    missingId = ViewIds.recyclerViewPlaceholder
                    val placeholder = ViewFinder.find(missingId, contentView) as ShimmerFrameLayout?
                    if (placeholder != null) {
                        missingId = ViewIds.recyclerViewPromos
                        val recyclerView = ViewFinder.find(missingId, contentView) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = ViewIds.spacer
                            if (ViewFinder.find(missingId, contentView) as Space? != null) {
                                missingId = ViewIds.swipeRefreshLayout
                                val swipeRefresh = ViewFinder.find(missingId, contentView) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    missingId = ViewIds.textViewEmpty
                                    val emptyText = ViewFinder.find(missingId, contentView) as TextView?
                                    if (emptyText != null) {
                                        val binding = ActivitiesBinding(
                                            root,
                                            buttonSwitchView,
                                            placeholder,
                                            recyclerView,
                                            swipeRefresh,
                                            emptyText
                                        )
                                        this.binding = binding

                                        binding.recyclerViewPromos.run {
                                            layoutManager = LinearLayoutManager(context)
                                            val divider = DividerItemDecoration(
                                                context,
                                                DividerItemDecoration.VERTICAL
                                            ).apply {
                                                // The transparent divider drawable must load; if the
                                                // loader returns null, !! throws a
                                                // NullPointerException.
                                                setDrawable(
                                                    DrawableLoader.load(
                                                        requireContext(),
                                                        DrawableRes.transparent_divider
                                                    )!!
                                                )
                                            }
                                            addItemDecoration(divider)
                                        }

                                        binding.swipeRefreshLayout.apply {
                                            setOnRefreshListener {
                                                // Pull-to-refresh reloads whichever mode is stored
                                                // at that moment.
                                                loadPerks()
                                            }
                                        }

                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and it reports that view's
        // resource name.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Shows the placeholder and hides the list before dropping the binding. The binding is
        // cleared before super is called.
        binding!!.recyclerViewPlaceholder.visibility = View.VISIBLE
        binding!!.recyclerViewPromos.visibility = View.GONE
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The button offers the opposite mode: in history mode it reads "view activities",
        // otherwise "view history".
        val isHistory =
            UserPrefs.getActivitiesType(sharedPreferences) == ActivitiesType.HISTORY

        binding!!.buttonSwitchView.text =
            if (isHistory) getString(StringResIds.view_activities) else getString(StringResIds.view_history)

        // Waits 500 ms and then loads. This runs in the fragment's scope, so every resume starts
        // another load.
        lifecycleScope.launch {
            delay(500)
            loadPerks()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Passes only changes in the refresh load state to ActivitiesPagingCollector.
            // Collection stops when the view lifecycle ends.
            promosAdapter.loadStateFlow.map { it.refresh }.distinctUntilChanged()
                .collect(ActivitiesPagingCollector(this@PerksFragment))
        }
        val binding = binding!!
        binding.recyclerViewPromos.adapter = promosAdapter
        // Both the list and the placeholder start hidden until the load states are collected.
        binding.recyclerViewPromos.visibility = View.GONE
        binding.recyclerViewPlaceholder.visibility = View.GONE

        // Switches between the current perks and the history, and reloads the list.
        binding.buttonSwitchView.setOnClickListener {
            // isHistory is the new mode: it is true when the stored mode is anything other than
            // HISTORY. So CURRENT becomes HISTORY, and HISTORY becomes CURRENT.
            val isHistory = UserPrefs.getActivitiesType(sharedPreferences) != ActivitiesType.HISTORY
            UserPrefs.setActivitiesType(sharedPreferences, if (isHistory) ActivitiesType.HISTORY else ActivitiesType.CURRENT)
            binding.buttonSwitchView.text = getString(if (isHistory) StringResIds.view_activities else StringResIds.view_history)
            loadPerks()
        }
    }

    fun loadPerks() {
        // Maps CURRENT to true and HISTORY to false for the loader. Because this when is used as a
        // value, it must cover every ActivitiesType, so a new type needs a branch here.
        val filterBy = when (UserPrefs.getActivitiesType(sharedPreferences)) {
            ActivitiesType.CURRENT -> true
            ActivitiesType.HISTORY -> false
        }
        // The loader gets this fragment and runs in the fragment's lifecycle scope rather than the
        // view's.
        lifecycleScope.launch { ActivitiesLoader(this@PerksFragment, filterBy).load() }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, which is why
     * callers use safe calls.
     */
    override fun getMainActivity(): MainActivity? =
        activity as? MainActivity
}
