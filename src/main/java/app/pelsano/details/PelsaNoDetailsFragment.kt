/*
 * Shows the details of one retail store that arrives in the fragment arguments. onCreate reads the
 * store and builds the banner carousel. onCreateView inflates the binding, and onResume fills
 * every text row and button from the store, hiding any part whose data is blank. The binding
 * exists only between onCreateView and onDestroyView, and onResume depends on it being set. The
 * title bar and system bars are driven through the hosting MainActivity, and a coroutine
 * re-applies the bar colour after the view is created, on each resume and on return from a popped
 * fragment.
 */
package app.pelsano.details

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.obtavo.concierge.ActivityResetAction
import app.obtavo.concierge.ContactOrCancelClickListener
import app.ui.list.ImageCarouselAdapter
import app.util.getParcelableCompat
import bundles.BundleFactory
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.DestroyLogSupplier
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import host.ActivityHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di.ColorRes
import app.di.DrawableRes
import res.StringResIds
import rx.LazyFactory
import ui.binding.PelsaNoDetailsBinding

class PelsaNoDetailsFragment : HiltInjectedFragment(), ActivityHost.Provider {

    init {
        LazyFactory.create(DestroyLogSupplier(2))
    }

    private val communityViewModel: CommunityViewModel by viewModels()
    private lateinit var details: OpcRetailStore
    private lateinit var carouselAdapter: ImageCarouselAdapter
    private var binding: PelsaNoDetailsBinding? = null
    /**
     * This is null under any other host activity, so every call made through it then does nothing.
     */
    private val mainActivity: MainActivity? get() = activity as? MainActivity

    override fun getBaseActivity(): BaseActivity? = activity as? MainActivity

    override fun onConfigureTitleBar() {
        mainActivity?.apply {
            updateState()
            setSubtitle(getString(StringResIds.community_directory))
            setBusy(true)
            setText(textView = null)
            setDrawable(
                DrawableLoader.getDrawable(
                    requireContext(), DrawableRes.ic_topbar_system_chevron_left
                )
            )
            observeListener(ActivityResetAction(this, 1))
            setTextVisible(isVisible = false)
            setRightText(null)
            setStartDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A bundle with KEY_REFRESH_LIST set to true is registered in onCreate, so it is in place
        // however the user leaves this screen.
        setPopResult(BundleFactory.bundleOf("KEY_REFRESH_LIST" to true))

        // A missing argument falls back to OpcRetailStore.NA, so details is always initialised
        // before onResume reads it.
        details = arguments?.getParcelableCompat(
            "ARG_DETAILS",
            OpcRetailStore::class.java
        ) ?: OpcRetailStore.NA

        // Extract image URLs
        val imageUrls = details.bannerUrl?.let { listOf(it) } ?: emptyList()

        // Empty URLs are dropped, so a store with an empty banner URL gets an empty carousel.
        carouselAdapter = ImageCarouselAdapter(
            imageUrls = imageUrls.filter { it.isNotEmpty() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is called before the binding exists, which is harmless because the refresh touches
        // only the activity.
        refreshTopBarPeriodically()
        binding = PelsaNoDetailsBinding.inflate(inflater, container, false).apply {
            // Pull-to-refresh reloads nothing; the listener just stops the spinner at once.
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = false
            }
        }

        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; onResume's binding!!
        // relies on a new view being created before the next resume.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The views are refilled on every resume, so each branch below sets visibility both ways
        // instead of trusting the layout default.
        binding!!.apply {
            textViewHeader.text = details.name

            // Set up carousel
            recyclerViewCarousel.adapter = carouselAdapter

            // Location
            val unitNumber = details.unitNumber?.takeIf { it.isNotBlank() }
            val floorNumber = details.floorNumber?.takeIf { it.isNotBlank() }

            // Floor comes before unit: floor "3" and unit "12" give "3-12". A single value stands
            // alone, and with neither the result is null.
            val unitAndFloor = listOfNotNull(floorNumber, unitNumber)
                .takeIf { it.isNotEmpty() }
                ?.joinToString("-")

            val buildingName = details.officeCentre?.buildingName?.takeIf { it.isNotBlank() }
            // joinToString separates with ", " by default: "Tower A" plus "3-12" gives "Tower A,
            // #3-12". With no parts the text is empty and the row is hidden.
            val finalLocation =
                listOfNotNull(buildingName, unitAndFloor?.let { "#$it" }).joinToString()

            if (finalLocation.isNotEmpty()) {
                textViewLocation.visibility = View.VISIBLE
                textViewLocation.text = finalLocation
            } else {
                textViewLocation.visibility = View.GONE
            }

            val openingHoursText = details.openingHours
            if (!openingHoursText.isNullOrEmpty()) {
                textViewOpeningHours.visibility = View.VISIBLE
                textViewOpeningHours.text = openingHoursText
            } else {
                textViewOpeningHours.visibility = View.GONE
            }

            // A number made only of whitespace trims to empty and hides the row. A real number is
            // underlined and wired to ContactOrCancelClickListener.
            details.contactNumber?.trim()?.takeIf { it.isNotEmpty() }?.let { phone ->
                val spannable = SpannableString(phone)
                spannable.setSpan(UnderlineSpan(), 0, phone.length, 0)
                textViewContactInfo.visibility = View.VISIBLE
                textViewContactInfo.text = spannable
                textViewContactInfo.setOnClickListener(
                    ContactOrCancelClickListener(1, phone, this@PelsaNoDetailsFragment)
                )
            } ?: run {
                textViewContactInfo.visibility = View.GONE
            }

            // Trimming first means a whitespace-only URL hides the row instead of showing a blank
            // link.
            val websiteUrl = details.websiteUrl?.trim()

            if (!websiteUrl.isNullOrEmpty()) {
                val underlinedUrl = SpannableString(websiteUrl)
                underlinedUrl.setSpan(UnderlineSpan(), 0, websiteUrl.length, 0)
                textViewWebsite.visibility = View.VISIBLE
                textViewWebsite.text = underlinedUrl

                textViewWebsite.setOnClickListener {
                    mainActivity?.openPartnerWebsiteActivity(websiteUrl)
                }
            } else {
                textViewWebsite.visibility = View.GONE
            }

            val facebookUrl = details.facebookUrl?.trim()
            val instagramUrl = details.instagramUrl?.trim()


            // The header and the flow are hidden or shown together. Inside a shown section, each
            // button is then toggled on its own.
            if (facebookUrl.isNullOrEmpty() && instagramUrl.isNullOrEmpty()) {
                // Hide the whole section if no social links are present.
                textViewSocialLinks.visibility = View.GONE
                flowSocialLinks.visibility = View.GONE
            } else {
                // Show the section if at least one link exists.
                textViewSocialLinks.visibility = View.VISIBLE
                flowSocialLinks.visibility = View.VISIBLE

                // Configure Facebook button
                if (!facebookUrl.isNullOrEmpty()) {
                    buttonFacebook.visibility = View.VISIBLE
                    buttonFacebook.setOnClickListener { mainActivity?.openSocialNetwork(facebookUrl) }
                } else {
                    buttonFacebook.visibility = View.GONE
                }

                // Configure Instagram button
                if (!instagramUrl.isNullOrEmpty()) {
                    buttonInstagram.visibility = View.VISIBLE
                    buttonInstagram.setOnClickListener { mainActivity?.openSocialNetwork(instagramUrl) }
                } else {
                    buttonInstagram.visibility = View.GONE
                }
            }

            // Description
            textViewDescription.text = details.description

            // Only the first external link is checked. If it is not of type WEB_LINK_WAY_FINDING,
            // the button stays hidden even when a later entry matches.
            val wayFinding = details.retailStoreExtLinkList?.firstOrNull()

            val wayFindingUrl =
                wayFinding?.takeIf { it.extLinkType == "WEB_LINK_WAY_FINDING" }?.linkUrl

            if (!wayFindingUrl.isNullOrEmpty()) {
                // A null label leaves the button with no text while it still opens the URL.
                buttonWayFinder.text = wayFinding?.label
                buttonWayFinder.visibility = View.VISIBLE
                buttonWayFinder.setOnClickListener {
                    mainActivity?.openPartnerWebsiteActivity(wayFindingUrl)
                }
            } else {
                buttonWayFinder.visibility = View.GONE
            }
        }
        // This runs again after the views are filled, so the bar colour is re-applied on every
        // resume.
        refreshTopBarPeriodically()
    }

    override fun onResumeFromPoppedFragment(data: Bundle?) {
        super.onResumeFromPoppedFragment(data)
        // Returning from a popped fragment re-applies the bars the same way.
        refreshTopBarPeriodically()
    }

    /**
     * The loop is launched in the fragment's lifecycleScope, so destroying the fragment cancels
     * it. It makes three passes 500 ms apart, ending about 1.5 s after launch. Each call starts a
     * new loop, so the calls from onCreateView and onResume run side by side.
     */
    private fun refreshTopBarPeriodically() {
        lifecycleScope.launch {
            repeat(3) {
                delay(500)
                mainActivity?.apply {
                    refreshStatusBar()
                    // The colour is read from resources with a null theme, so it does not depend
                    // on the activity's theme.
                    applySystemBars(
                        this@PelsaNoDetailsFragment.resources.getColor(
                            ColorRes.h1_top_navigation_background,
                            null
                        ),
                        true
                    )
                }
            }
        }
    }

}
