/*
 * Shows one loanable item and the state of the user's request for it: the image, name and
 * location, then either a new-request form, the details of a booked request, or a loaned note.
 * newInstance packs the item and the optional request into arguments. onCreate reads them back,
 * and onCreateView finds and binds every required view. onResume loads the image and picks the
 * state from the request status. The booked state formats the reference number, date, time and a
 * booking note with the expiry time in bold, and wires the cancel button to that request.
 */
package app.obtavo.concierge

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ui.binding.LoanRequestBinding
import coil.request.CachePolicy
import com.google.android.material.button.MaterialButton
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import app.util.getParcelableCompat
import rx.EventChannel
import rx.LazyFactory
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.session.TextUtils2
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import androidx.viewbinding.ViewBindings

class LoanRequestFragment : InjectableBaseFragment() {
    val viewModel by viewModels<ObtaVoViewModel>()
    /**
     * Set in onCreate before any view work. If the argument is missing it falls back to
     * LoanableItemInfo.NA, so it is always initialised once onCreate has run.
     */
    lateinit var itemDetails: LoanableItemInfo
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access relies on being
     * inside that window.
     */
    private var binding: LoanRequestBinding? = null
    /**
     * A null value means there is no existing request, which makes onResume show the new-request
     * form.
     */
    private var requestDetails: LoanItemInfo? = null
    /**
     * Receives the image width and height loggers each time the fragment resumes.
     */
    private val resultSubject: EventChannel = LazyFactory.create(ChannelSource())

    /**
     * Sets up the title bar for this screen: the loan items subtitle, a back chevron, and cleared
     * title text, right text and drawable.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.run {
            updateState()
            setSubtitle(getString(StringResIds.loan_items))
            showNavigationIcon(true)
            setTextAsync(null)
            setDrawableAsync(AppCompatResources.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            // Tapping the chevron goes through the back-pressed dispatcher, so it behaves exactly
            // like the system back action.
            observeListener { onBackPressedDispatcher.onBackPressed() }
            setTextVisible(false)
            setRightText(null)
            setDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        itemDetails = arguments?.getParcelableCompat(ARG_ITEM_DETAILS, LoanableItemInfo::class.java) ?: LoanableItemInfo.NA
        // Stays null when newInstance was called without a request.
        requestDetails = arguments?.getParcelableCompat(ARG_REQUEST_DETAILS, LoanItemInfo::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, because the fragment framework attaches the
        // returned view itself.
        val view = inflater.inflate(LayoutIds.fm_loan_request_fragment, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = ViewIds.barrierSpace
        // This labelled do-while(false) runs once. Any failed lookup breaks to the throw below,
        // while a full set of views returns from inside the loop.
        bind@ do {
            // The barrier and the card view are checked only for presence and are not passed into
            // the binding.
            ViewBindings.findChildViewById(view, missingId) as Barrier? ?: break@bind
            missingId = ViewIds.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: break@bind
            missingId = ViewIds.buttonLoan
            val buttonLoan = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: break@bind
            missingId = ViewIds.cardViewItemImage
            ViewBindings.findChildViewById(view, missingId) as CardView? ?: break@bind
            missingId = ViewIds.flowBooked
            val flowBooked = ViewBindings.findChildViewById(view, missingId) as Flow? ?: break@bind
            // The layout root must be a NestedScrollView; any other root makes this cast throw
            // ClassCastException.
            val rootView = view as NestedScrollView
            missingId = ViewIds.groupNewRequest
            val groupNewRequest = ViewBindings.findChildViewById(view, missingId) as Group? ?: break@bind
            missingId = ViewIds.imageViewItemImage
            val imageViewItemImage = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: break@bind
            missingId = ViewIds.textViewBookingInfo
            val textViewBookingInfo = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewDescription
            val textViewDescription = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewExistingWarning
            val textViewExistingWarning = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewLoan
            val textViewLoan = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewLoanedInfo
            val textViewLoanedInfo = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewLocation
            val textViewLocation = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewReferenceNumber
            val textViewReferenceNumber = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewRequestDate
            val textViewRequestDate = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind
            missingId = ViewIds.textViewRequestTime
            val textViewRequestTime = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@bind

            binding = LoanRequestBinding(
                rootView,
                buttonCancel,
                buttonLoan,
                flowBooked,
                groupNewRequest,
                imageViewItemImage,
                textViewBookingInfo,
                textViewDescription,
                textViewExistingWarning,
                textViewLoan,
                textViewLoanedInfo,
                textViewLocation,
                textViewReferenceNumber,
                textViewRequestDate,
                textViewRequestTime,
            )
            return rootView
        } while (false)
        // missingId still holds the id of the lookup that failed. For example, if buttonLoan is
        // absent, the buttonLoan resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // Both sizes are read in pixels and reused as the Coil request size, so the image is
        // loaded at the card's dimensions.
        val viewWidth = requireContext().resources.getDimensionPixelSize(DimenRes.loan_item_width)
        val viewHeight = requireContext().resources.getDimensionPixelSize(DimenRes.loan_item_height)
        resultSubject.send(ImageWidthLogger(viewWidth))
        resultSubject.send(ImageHeightLogger(viewHeight))

        // The whole screen state is rebuilt on every resume, so visibility, texts and click
        // listeners reflect the current arguments each time.
        with(binding!!) {
            with(imageViewItemImage) {
                // The request is enqueued asynchronously. The same big placeholder drawable shows
                // while loading and when loading fails.
                Coil.imageLoader(context).enqueue(
                    with(ImageRequest.Builder(context)) {
                        data(itemDetails.imagePath)
                        target(imageViewItemImage)
                        placeholder(DrawableRes.image_placeholder_big)
                        error(DrawableRes.image_placeholder_big)
                        size(viewWidth, viewHeight)
                        // Memory caching is enabled, so later resumes can reuse the image already
                        // loaded.
                        memoryCachePolicy(CachePolicy.ENABLED)
                        build()
                    }
                )
            }
            textViewLoan.text = TextUtils2.orDash(itemDetails.loanItemName)
            textViewLocation.text = TextUtils2.orDash(itemDetails.locationName)
            // The status is compared as a plain string. Any status other than "BOOKED" or "LOANED"
            // matches neither branch and changes no visibility here.
            requestDetails?.let { requestInfo ->
                when (requestInfo.status) {
                    "BOOKED" -> showBookedState(requestInfo)
                    "LOANED" -> {
                        // In the loaned state, only the loaned info text is shown; there is no
                        // form and no booking details.
                        groupNewRequest.isVisible = false
                        flowBooked.isVisible = false
                        textViewExistingWarning.isVisible = false
                        textViewLoanedInfo.isVisible = true
                    }
                }
            } ?: run {
                // With no request, only the new-request group is shown, along with the item's
                // description.
                groupNewRequest.isVisible = true
                flowBooked.isVisible = false
                textViewExistingWarning.isVisible = false
                textViewLoanedInfo.isVisible = false
                textViewDescription.text = itemDetails.loanItemDesc
                // The loan button is wired only in this no-request branch.
                buttonLoan.setOnClickListener(LoanRequestClickListener(this@LoanRequestFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the view is destroyed; any later binding!! access would throw
        // NullPointerException.
        binding = null
    }

    override fun getMainActivity(): MainActivity? {
        // The safe cast yields null when the fragment is not hosted by MainActivity, which is why
        // callers use ?. on the result.
        return (activity as? MainActivity)
    }

    /**
     * Requires a live binding. It switches the screen to the booked layout and fills it from the
     * given request.
     */
    fun showBookedState(requestInfo: LoanItemInfo) {
        with(binding!!) {
            flowBooked.isVisible = true
            groupNewRequest.isVisible = false
            textViewExistingWarning.isVisible = false
            textViewLoanedInfo.isVisible = false
            // Each label comes from a string resource with one argument, using the
            // TextUtils2.orDash form of the request field.
            textViewReferenceNumber.text = getString(StringResIds.reference_no, TextUtils2.orDash(requestInfo.referenceNumber))
            textViewRequestDate.text = getString(StringResIds.request_date, TextUtils2.orDash(requestInfo.getRequestDate()))
            textViewRequestTime.text = getString(StringResIds.request_time, TextUtils2.orDash(requestInfo.getRequestTime()))
            textViewBookingInfo.text = "${getString(
                StringResIds.loan_item_booked_info,
                TextUtils2.orDash(requestInfo.locationName),
                TextUtils2.orDash(requestInfo.requestExpiryTime),
            )}".let { SpannableString.valueOf(it) }.apply {
                // Expiry time is shown in bold
                TextUtils2.orDash(requestInfo.requestExpiryTime).let { expiryTimeText ->
                    val start = indexOf(string = expiryTimeText)
                    // The span starts at the first occurrence of the expiry text in the formatted
                    // note. For example, a 5-character expiry found at index 20 is bold from 20 to
                    // 25. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge un-bolded.
                    setSpan(StyleSpan(Typeface.BOLD), start, start + expiryTimeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The cancel button is bound to the request currently displayed, together with this
            // fragment.
            buttonCancel.setOnClickListener(ContactOrCancelClickListener(0, this@LoanRequestFragment, requestInfo))
        }
    }

    companion object {
        /**
         * The request may be null; onResume then shows the new-request form instead of a booked or
         * loaned state.
         */
        fun newInstance(itemDetails: LoanableItemInfo, request: LoanItemInfo?): LoanRequestFragment {
            return LoanRequestFragment().apply {
                arguments = bundleOf(ARG_ITEM_DETAILS to itemDetails, ARG_REQUEST_DETAILS to request, )
            }
        }

        /**
         * These keys are shared between newInstance and onCreate and must match for the arguments
         * to be read back.
         */
        private const val ARG_REQUEST_DETAILS = "ARG_REQUEST_DETAILS"
        private const val ARG_ITEM_DETAILS = "ARG_ITEM_DETAILS"
    }
}
