/*
 * Shows one promotion's details and lets the user redeem it by scanning a code. onCreate takes
 * either a promotion ID or a parcelled PromotionInfo from the arguments. onResume then either runs
 * its success callback at once or observes CommunityViewModel.getPromotion for that ID.
 * BindPromotionDetailsJob fills the views from the shared `promotion`, `perksAdapter` and
 * `sharedPreferences` fields. A scan result reaches RedeemPromotionJob, which observes the retail
 * store validation. The view binding exists only from onCreateView until onDestroyView, so any
 * work that touches views must run inside that window.
 */
package app.obtavo.ui

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.jalletia.common.model.Resource
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.FragmentLogFunction
import com.jalletia.one.facility.viewmodel.LazyLogMessage
import com.jalletia.one.viewxt.onContent
import com.jalletia.one.viewxt.registerBarcodeScanner
import report.ReportPostCallback
import app.concierge.GalleryAndReviewLog
import app.feedback.callbacks.FeedbackSubmitLambda
import app.navigation.graph.CreatedLogSupplier
import app.dialog.AlertDialogFragment
import app.session.isGuestMode
import app.calnolor.StoreNameLambda
import app.calnolor.paging.LogOrClearPromotionThunk
import app.ui.CommunityFragment
import app.ui.list.ImageCarouselAdapter
import view.ViewLookup
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import ui.binding.PerkDetailsBinding

/**
 * Acts as a community tab host, so the hosting code can ask it for a screen name and have it set
 * up the shared title bar.
 */
class PerkDetailsFragment : PerkHiltBaseFragment(), CommunityFragment.CommunityTabHost {

    /**
     * Data
     */
    private var promotionId: Long? = null
    /**
     * Shared state read by getScreenName and by every row of BindPromotionDetailsJob; while it is
     * null the header and description get null text and the date, location, time and terms rows
     * are hidden.
     */
    var promotion: PromotionInfo? = null
    /**
     * Set only when no usable ID was passed, and then never null, because a missing parcel falls
     * back to PromotionInfo.NA.
     */
    var initialPromotion: PromotionInfo? = null

    /**
     * Event
     */
     val eventChannel: EventChannel = LazyFactory.create(EventChannelInitializer(1))
     val logger: EventChannel = LazyFactory.create {}

    /**
     * View
     */
     private var binding: PerkDetailsBinding? = null

    /**
     * Adapter
     */
    var perksAdapter: ImageCarouselAdapter? = null

    /**
     * ViewModel
     */
    private val communityViewModel: CommunityViewModel by viewModels()
    /**
     * Holds the "global#KEY_REDEEMED_PROMOTION" entry, which the back handler resets to null
     * before leaving.
     */
    val cacheViewModel: InMemoryCacheViewModel by viewModels()

    /**
     * Preferences
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Registered in a property initializer so it exists before the fragment starts; the value that
     * onContent hands over becomes the identifier code of a new RedeemPromotionJob.
     */
    val launcher =
        registerBarcodeScanner { result -> result.onContent { RedeemPromotionJob(this, it).process() } }

    // region - CommunityTabHost

    override fun getScreenName(): String {
        // A missing promotion or name gives an empty name, e.g. "Coffee" yields
        // "perks_Coffee_page_view" and no promotion yields "perks__page_view".
        val promotion_name = promotion?.name ?: ""
        return "perks_<name>_page_view".replace("<name>", promotion_name)
    }

    /**
     * Resets the activity's action bar first, then sets the perks title and the left chevron,
     * clears the right text, and hides the right image along with its click listener; with no
     * MainActivity nothing happens.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.run {
            resetActionBar()
            setTabTitle(getString(StringResIds.community_perks))
            isExamData = true
            setRightText(null)
            setDrawableSrc(DrawableLoader.getDrawableId(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            observeListener(LogOrClearPromotionThunk(1, this@PerkDetailsFragment, this))
            setRightImageVisible(false)
            setRightImage(null)
            setRightImageClickListener(null)
        }
    }

    // endregion

    /**
     * Fragment life cycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Return refresh flag by setting the KEY_REFRESH_LIST pop result.
        setPopResult(Bundle().apply { putBoolean("KEY_REFRESH_LIST", true) })

        // A missing ARG_ID reads as 0L, so 0 is treated as "no ID". The key stays in the
        // arguments, so a recreated fragment fetches again.
        promotionId = arguments?.getLong("ARG_ID")?.let { if (it == 0L) null else it }
        if (promotionId == null) {
            // The typed getParcelable overload exists from API 33 (TIRAMISU); older versions must
            // use the deprecated untyped call.
            initialPromotion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("ARG_DETAILS", PromotionInfo::class.java)
                    ?: PromotionInfo.NA
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<PromotionInfo>("ARG_DETAILS")
                    ?: PromotionInfo.NA
            }
        }

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; it is enabled from the start and takes over back handling while the fragment
        // is at least started.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Order matters: the broadcast and the cache reset run before navigateBack, while
                // the fragment is still attached.
                eventChannel.broadcast(SharedEventSupplier(1))
                // Clear promotion redemption
                cacheViewModel.put("global#KEY_REDEEMED_PROMOTION", null)
                getMainActivity()?.navigateBack(null)
            }
        })
    }

    /**
     * Inflates the layout without attaching it, resolves each required child by ID, and fails fast
     * with the resource name of the first one missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.community_perk_details_fragment, container, false)

        // Fails on the first required child view that is missing from the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The barrier, placeholder, content, container and spacer views are looked up only to
        // confirm they exist; they are not kept in the binding.
        ViewLookup.findChildViewById(ViewIds.barrierButton, view) as Barrier? ?: missing(ViewIds.barrierButton)
        val buttonMoreWithRedeem = ViewLookup.findChildViewById(ViewIds.buttonMoreWithRedeem, view) as MaterialButton?
            ?: missing(ViewIds.buttonMoreWithRedeem)
        val buttonMoreWithoutRedeem = ViewLookup.findChildViewById(ViewIds.buttonMoreWithoutRedeem, view) as MaterialButton?
            ?: missing(ViewIds.buttonMoreWithoutRedeem)
        val buttonRedeem = ViewLookup.findChildViewById(ViewIds.buttonRedeem, view) as MaterialButton?
            ?: missing(ViewIds.buttonRedeem)
        val buttonTnc = ViewLookup.findChildViewById(ViewIds.buttonTnc, view) as MaterialButton?
            ?: missing(ViewIds.buttonTnc)
        ViewLookup.findChildViewById(ViewIds.contentPlaceholder, view) as ShimmerFrameLayout?
            ?: missing(ViewIds.contentPlaceholder)
        ViewLookup.findChildViewById(ViewIds.fragmentContent, view) as NestedScrollView?
            ?: missing(ViewIds.fragmentContent)
        ViewLookup.findChildViewById(ViewIds.itemContainer, view) as ConstraintLayout?
            ?: missing(ViewIds.itemContainer)
        val recyclerViewCarousel = ViewLookup.findChildViewById(ViewIds.recyclerViewCarousel, view) as RecyclerView?
            ?: missing(ViewIds.recyclerViewCarousel)
        ViewLookup.findChildViewById(ViewIds.spaceBottom, view) as Space? ?: missing(ViewIds.spaceBottom)
        ViewLookup.findChildViewById(ViewIds.spacer, view) as Space? ?: missing(ViewIds.spacer)
        // The layout's root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
        val root = view as SwipeRefreshLayout
        val textViewDate = ViewLookup.findChildViewById(ViewIds.textViewDate, view) as TextView?
            ?: missing(ViewIds.textViewDate)
        val textViewDescription = ViewLookup.findChildViewById(ViewIds.textViewDescription, view) as TextView?
            ?: missing(ViewIds.textViewDescription)
        val textViewHeader = ViewLookup.findChildViewById(ViewIds.textViewHeader, view) as TextView?
            ?: missing(ViewIds.textViewHeader)
        val textViewLocation = ViewLookup.findChildViewById(ViewIds.textViewLocation, view) as TextView?
            ?: missing(ViewIds.textViewLocation)
        val textViewTime = ViewLookup.findChildViewById(ViewIds.textViewTime, view) as TextView?
            ?: missing(ViewIds.textViewTime)

        // Arguments are positional, so their order must match the PerkDetailsBinding constructor.
        val binding = PerkDetailsBinding(
            root,
            buttonMoreWithRedeem,
            buttonMoreWithoutRedeem,
            buttonRedeem,
            buttonTnc,
            recyclerViewCarousel,
            textViewDate,
            textViewDescription,
            textViewHeader,
            textViewLocation,
            textViewTime
        )
        this.binding = binding
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later access through binding!!, such as a bind job
        // still waiting out its delay, finds null.
        binding = null
    }

    /**
     * Fragment life cycle
     */
    override fun onResume() {
        super.onResume()

        // The same callback serves both paths: it runs directly when there is no ID, and it is
        // wrapped in the LiveData observer when there is one.
        val onSuccess = ReportPostCallback(this, 2)

        // Copied to a local so the null check smart-casts a mutable property.
        val id = promotionId
        if (null == id) {
            // No promotion ID: bind the details right away
            onSuccess.invoke()
            return
        }
        // Fetch promotion details with its promotion ID
        val promotionData = communityViewModel.getPromotion(id)
        val observer = CreatedLogSupplier(this, onSuccess, 1)
        // Observation is tied to the view lifecycle and is skipped entirely when no view lifecycle
        // owner exists yet.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            promotionData.observe(owner, observer)
        }
    }

    fun openUrl(url: String?) {
        try {
            var newUrl = url
            if (newUrl != null && !newUrl.contains("://")) {
                newUrl = "https://$newUrl"
            }
            // A null url gives an intent with no data.
            val intent = Intent(Intent.ACTION_VIEW, newUrl?.let { Uri.parse(it) })
            startActivity(intent)
        } catch (exception: Exception) {
            // Any failure, including no activity able to handle the intent, shows an error
            // snackbar quoting the url as it was passed in.
            getMainActivity()?.showSnackbar(0, getString(StringResIds.unable_to_open_url, url), isError = true)
        }
    }

    /**
     * Query Components
     */
    override fun getMainActivity(): MainActivity? {
        // Returns null when the fragment is detached or hosted elsewhere, which turns every
        // getMainActivity()?. call into a no-op.
        return activity as? MainActivity
    }

    /**
     * Shows the invalid QR code dialog for a failed retail store validation.
     */
    fun handleValidationResult(context: PerkDetailsFragment, result: Resource<RetailStoreValidationResult>){
        // Hides the loading indicator of type 3 before showing the dialog, and uses the default
        // message when the result carries none.
        context.getMainActivity()?.hideLoading(type = 3)
        AlertDialogFragment.plus(
            context.getString(StringResIds.qr_code_not_valid),
            result.message ?: context.getString(StringResIds.please_scan_the_correct_qr_code),
            context.getString(StringResIds.ok)
        ).show(context.childFragmentManager, "ComunityPerkDetailsFragment.processValidationResponse.invalidQr")
    }

    /**
     * Runs when the no-connection snackbar of a store check closes: leaves the details screen.
     */
    fun onConnectionRestored() {
        getMainActivity()?.matchesFragment(null)
    }

    // region - Inner Class

    /**
     * Binds the promotion details to the views after a short delay.
     */
    class BindPromotionDetailsJob(private val fragment: PerkDetailsFragment) {

        suspend fun process() {
            // Waits 500 ms first; binding and perksAdapter must both still be set when the delay
            // ends, because both are read with !!.
            delay(500)

            fragment.binding!!.run {


                textViewHeader.text = fragment.promotion?.name

                // Update promotion banners
                recyclerViewCarousel.adapter = fragment.perksAdapter!!

                // Update date range
                val startDate = fragment.promotion?.promotionStartDate
                val endDate = fragment.promotion?.promotionEndDate
                // Shown when either end exists, and a missing end is passed as an empty string,
                // e.g. a start of "1 May" with no end fills the range format with "1 May" and "".
                if (!startDate.isNullOrEmpty() || !endDate.isNullOrEmpty()) {
                    textViewDate.isVisible = true
                    textViewDate.text = fragment.getString(StringResIds.range_dash_string, startDate.orEmpty(), endDate.orEmpty())
                } else {
                    textViewDate.isVisible = false
                }

                // Update location
                val location = fragment.promotion?.retailStores?.joinToString("\n", transform = { StoreNameLambda(fragment, 1)(it) as CharSequence })
                if (!location.isNullOrBlank()) {
                    textViewLocation.isVisible = true
                    textViewLocation.text = location
                } else {
                    textViewLocation.isVisible = false
                }

                // Update time range
                val startTime = fragment.promotion?.promotionStartTime
                val endTime = fragment.promotion?.promotionEndTime
                // Both times set gives a range, only a start gives the start alone, and only an
                // end gives null, so the row is hidden; e.g. start "10:00" with a blank end shows
                // "10:00".
                val time = when {
                    !startTime.isNullOrBlank() && !endTime.isNullOrBlank() ->
                        fragment.getString(StringResIds.range_dash_string, startTime, endTime)
                    !startTime.isNullOrBlank() -> fragment.promotion?.promotionStartTime
                    else -> null
                }
                if (!time.isNullOrBlank()) {
                    textViewTime.isVisible = true
                    textViewTime.text = time
                } else {
                    textViewTime.isVisible = false
                }

                // Update description
                textViewDescription.text = fragment.promotion?.description

                if (!fragment.promotion?.termsAndConditions.isNullOrEmpty()) {
                    buttonTnc.isVisible = true
                    buttonTnc.setOnClickListener(PromotionTermsClickListener(fragment))
                } else {
                    buttonTnc.isVisible = false
                }

                // Update redeem button
                buttonRedeem.run {
                    // These four broadcasts fire on every bind, before the button state is
                    // decided.
                    fragment.eventChannel.broadcast(LazyLogMessage(fragment, 5))
                    fragment.eventChannel.broadcast(FeedbackSubmitLambda(fragment, 3))
                    fragment.eventChannel.broadcast(FragmentLogFunction(fragment, 2))
                    fragment.eventChannel.broadcast(GalleryAndReviewLog(fragment, 4))

                    // Made visible up front; only the final branch hides it again.
                    isVisible = true

                    // For non-guest, update button text and attach click listener if Redeemable
                    // and AvailableForRedemption
                    val fullyRedeemed = fragment.promotion?.fullyRedeemed
                    val redeemButtonVisible: Boolean
                    // In guest mode the redeem path is offered whatever the promotion's flags say.
                    redeemButtonVisible = if (!fragment.sharedPreferences.isGuestMode) {
                        fragment.promotion?.availableForRedemption == true &&
                            fragment.promotion?.redeemable == true
                    } else {
                        // Guest mode
                        true
                    }
                    // Checked in order: fully redeemed, then redeemable, then redeemed. For
                    // example, a guest viewing a fully redeemed promotion sees a disabled "FULLY
                    // REDEEMED", while a non-guest with all flags false gets no button.
                    if (fullyRedeemed == true) {
                        text = fragment.getString(StringResIds.fully_redeemed).uppercase()
                        isEnabled = false
                    } else if (redeemButtonVisible) {
                        text = fragment.getString(StringResIds.redeem)
                        isEnabled = true
                        // The button's click listener is set only in this branch.
                        setOnClickListener(ScanQrButtonListener(fragment, button = this))
                    } else {
                        if (fragment.promotion?.redeemed == true) {
                            text = fragment.getString(StringResIds.redeemed).uppercase()
                            isEnabled = false
                        } else {
                            isVisible = false
                        }
                    }
                }

                // Update more info button
                val websiteUrl = fragment.promotion?.websiteUrl
                if (!websiteUrl.isNullOrEmpty()) {
                    // Check Redeemable and AvailableForRedemption
                    val ruleFulfilled = fragment.promotion?.redeemable == true &&
                        fragment.promotion?.availableForRedemption == true
                    // Uses the same two flags as the non-guest redeem rule but ignores guest mode,
                    // and decides which of the two more-info buttons is shown; both are hidden
                    // when there is no website.
                    if (ruleFulfilled) {
                        buttonMoreWithRedeem.apply {
                            isVisible = true
                            setOnClickListener(PromotionActionClickListener(fragment, websiteUrl))
                        }
                        buttonMoreWithoutRedeem.isVisible = false
                    } else {
                        buttonMoreWithoutRedeem.apply {
                            isVisible = true
                            setOnClickListener(PromotionRetryClickListener(fragment, websiteUrl))
                        }
                        buttonMoreWithRedeem.isVisible = false
                    }
                } else {
                    buttonMoreWithRedeem.isVisible = false
                    buttonMoreWithoutRedeem.isVisible = false
                }
            }
        }
    }

    /**
     * Checks the given code against the promotion's retail stores; a valid store opens the redemption.
     */
    class RedeemPromotionJob(private val context: PerkDetailsFragment, private val identifierCode: String?) {
        fun process() {
            // The request pairs the scanned code with the current promotion's ID, which is null if
            // no promotion is loaded.
            val redemption = context.communityViewModel.validateRetailStoreResult(PromotionRedemptionRequest(identifierCode, context.promotion?.id))
            val observer = RetailStoreValidationObserver(context, identifierCode)
            // Each scan adds a new observer on the view lifecycle; if no view lifecycle owner
            // exists, the validation result is never observed.
            context.viewLifecycleOwnerLiveData.value?.let { owner ->
                redemption.observe(owner, observer)
            }
        }
    }

    // endregion

}
