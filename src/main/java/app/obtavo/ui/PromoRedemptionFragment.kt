/*
 * Confirms the redemption of a promotion at a retail store: the store's QR code is validated
 * first, and then the promotion is redeemed against it. onCreate reads the promotion, an optional
 * existing redemption id and an optional QR code from the arguments. onViewCreated either submits
 * that QR code at once or launches the barcode scanner, whose result reaches submitQrCode through
 * processScan. A successful validation stores scannedQrCode and reveals the content, and the
 * redeem button's confirmation dialog then calls redeemQrCode. processRedemptionResponse switches
 * the screen to its redeemed state; binding exists only between onCreateView and onDestroyView, so
 * every handler that uses binding!! needs a live view.
 */
package app.obtavo.ui

import com.jalletia.one.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.getParcelableCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.model.PromotionRedemptionInfo
import com.jalletia.one.community.model.PromotionRedemptionRequest
import com.jalletia.one.community.model.domain.RetailStoreValidationResult
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.jalletia.one.viewxt.ScanResult2
import com.jalletia.one.viewxt.launchBarcodeScanner
import com.jalletia.one.viewxt.registerBarcodeScanner
import app.community.ui2.MarkSoldOrRedeemAction
import app.ui.TermsAndConditionsFragment
import app.dialog.AlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.PromoRedemptionBinding
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.appcompat.content.res.AppCompatResources

@AndroidEntryPoint
class PromoRedemptionFragment : PromoHiltBaseFragment() {

  /** An observer handing each redemption result to a function (RedeemClickListener). */
  class ResultObserver(private val function: (Any?) -> Any?) : androidx.lifecycle.Observer<Any?> {
    /**
     * Passes each emitted value to the function unchanged and discards whatever the function
     * returns.
     */
    override fun onChanged(value: Any?) {
      function(value)
    }
  }

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
   */
  private var binding: PromoRedemptionBinding? = null
  /**
   * Assigned in onCreate from the ARG_PROMO argument; reading it before onCreate throws.
   */
  lateinit var promotion: PromotionInfo

  private val logger: KLogger = KotlinLogging.logger {}
  /**
   * -1 means there is no existing redemption, which sends validation and redemption through
   * communityViewModel with the promotion id. Any other value sends them through
   * activitiesViewModel with this id.
   */
  var promotionRedemptionId = -1L
  /**
   * Stays empty until a validation succeeds; the redeem confirmation and the redemption error
   * retry both read its value at the moment they run.
   */
  var scannedQrCode: String = ""
  /**
   * When non-empty, onViewCreated validates this code directly and the scanner is not launched.
   */
  private var qrCodeArg: String = ""

  val activitiesViewModel: ActivitiesViewModel by viewModels()
  val communityViewModel: CommunityViewModel by viewModels()
  val inMemoryCacheViewModel: InMemoryCacheViewModel by viewModels()

  /**
   * Scanner results arrive in processScan.
   */
  private val scannerLauncher = registerBarcodeScanner(::processScan)

  /**
   * The left icon goes through the back-press dispatcher, and the right icon and its click
   * listener are cleared to null.
   */
  override fun onConfigureTitleBar() {
    getMainActivity()?.showTitleBar()
    getMainActivity()?.setTitleBarTitle(getString(R.string.confirm_redemption))
    getMainActivity()?.setTitleBarLeftIcon(
      AppCompatResources.getDrawable(requireContext(), R.drawable.ic_topbar_system_chevron_left)
    )
    getMainActivity()?.setTitleBarLeftIconTint(null)
    getMainActivity()?.setTitleBarLeftClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    getMainActivity()?.setTitleBarRightIcon(null)
    getMainActivity()?.setTitleBarRightClickListener(null)
    getMainActivity()?.setTitleBarDividerVisible(false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Clears the cached entry under this key each time the fragment is created.
    inMemoryCacheViewModel.putData("global#KEY_REDEEMED_PROMOTION", null)
    // The !! throws if the arguments carry no promotion, so this fragment cannot start without
    // one.
    promotion = arguments?.getParcelableCompat(ARG_PROMO, PromotionInfo::class.java)!!
    // A missing argument or missing arguments bundle both fall back to -1, the "no existing
    // redemption" marker.
    promotionRedemptionId = arguments?.getLong(ARG_PROMO_REDEMPTION_ID, -1L) ?: -1L
    qrCodeArg = arguments?.getString(ARG_QR) ?: ""
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // viewId is updated before each lookup, so when a lookup returns null, viewId still holds the
    // failing id for the exception below.
    val view = inflater.inflate(R.layout.promo_redemption_fragment, container, false)
    // Id of the view being looked up; reported if the layout lacks it
    var viewId = R.id.barrierBottom
    run bind@{
      // The barrier, divider and flows are only checked for presence; they are not kept in the
      // binding.
      view.findViewById<Barrier>(viewId) ?: return@bind
      viewId = R.id.buttonLess
      val buttonLess = view.findViewById<MaterialButton>(viewId) ?: return@bind
      viewId = R.id.buttonMore
      val buttonMore = view.findViewById<MaterialButton>(viewId) ?: return@bind
      viewId = R.id.buttonRedeem
      val buttonRedeem = view.findViewById<MaterialButton>(viewId) ?: return@bind
      viewId = R.id.buttonTnc
      val buttonTnc = view.findViewById<MaterialButton>(viewId) ?: return@bind
      viewId = R.id.divider
      view.findViewById<MaterialDivider>(viewId) ?: return@bind
      viewId = R.id.flowButtons
      view.findViewById<Flow>(viewId) ?: return@bind
      viewId = R.id.flowRedemptionIcon
      view.findViewById<Flow>(viewId) ?: return@bind
      viewId = R.id.flowTrxIdDate
      view.findViewById<Flow>(viewId) ?: return@bind
      // The cast throws if the layout's root is not a NestedScrollView.
      val rootView = view as NestedScrollView
      viewId = R.id.imageViewRedeemed
      val imageViewRedeemed = view.findViewById<ImageView>(viewId) ?: return@bind
      viewId = R.id.itemContainer
      val itemContainer = view.findViewById<ConstraintLayout>(viewId) ?: return@bind
      viewId = R.id.loading
      val loading = view.findViewById<ShimmerFrameLayout>(viewId) ?: return@bind
      viewId = R.id.textViewEstablishment
      val textViewEstablishment = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewIconRedeemed
      val textViewIconRedeemed = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewIconToRedeem
      val textViewIconToRedeem = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewLongDescription
      val textViewLongDescription = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewName
      val textViewName = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewRedemptionDate
      val textViewRedemptionDate = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewShortDescription
      val textViewShortDescription = view.findViewById<TextView>(viewId) ?: return@bind
      viewId = R.id.textViewTransactionId
      val textViewTransactionId = view.findViewById<TextView>(viewId) ?: return@bind
      binding = PromoRedemptionBinding(
        root = rootView,
        buttonLess = buttonLess,
        buttonMore = buttonMore,
        buttonRedeem = buttonRedeem,
        buttonTnc = buttonTnc,
        imageViewRedeemed = imageViewRedeemed,
        itemContainer = itemContainer,
        loading = loading,
        textViewEstablishment = textViewEstablishment,
        textViewIconRedeemed = textViewIconRedeemed,
        textViewIconToRedeem = textViewIconToRedeem,
        textViewLongDescription = textViewLongDescription,
        textViewName = textViewName,
        textViewRedemptionDate = textViewRedemptionDate,
        textViewShortDescription = textViewShortDescription,
        textViewTransactionId = textViewTransactionId
      )
      // Leaves onCreateView from inside run, so the code after the block is reached only when a
      // lookup returned null.
      return binding!!.root
    }
    // Puts the resource name of the first view id that could not be found into the message.
    val resourceName = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.apply {
      // More and Less swap the visibility of the full description; only one of the two buttons is
      // visible at a time.
      buttonMore.setOnClickListener {
        textViewLongDescription.visibility = VISIBLE
        buttonMore.visibility = GONE
        buttonLess.visibility = VISIBLE
      }
      buttonLess.setOnClickListener {
        textViewLongDescription.visibility = GONE
        buttonMore.visibility = VISIBLE
        buttonLess.visibility = GONE
      }
      // Opens the terms screen with the promotion's terms text under the key "ARG_TNC".
      buttonTnc.setOnClickListener {
        getMainActivity()?.navigateTo(
          TermsAndConditionsFragment().apply { arguments = bundleOf("ARG_TNC" to promotion.termsAndConditions) }
        )
      }
      buttonRedeem.setOnClickListener {
        // The !! throws on tap if the promotion has no minimum transaction; the formatted value is
        // placed in the confirmation text.
        val minTransactionValue =
          promotion.redemptionMinimumTransaction!!.formatCurrency().decorateWithStyle(boldStyle)
        AlertDialogFragment.createWithConfirmOption(
          buildSpannedString {
            append(getString(R.string.confirm_redemption_1, minTransactionValue))
          },
          getString(R.string.redeem_now_prompt),
          getString(R.string.redeem),
          { redeemQrCode(scannedQrCode) },
        ).show(childFragmentManager, "BrandItemAdapter")
      }
    }

    // A QR code passed as an argument skips scanning and goes straight to validation.
    if (qrCodeArg.isNotEmpty()) {
      submitQrCode(qrCodeArg)
    } else {
      val options = with(requireContext()) {
        BarcodeScannerActivity.Options(
          headerText = getString(R.string.scan_retail_store_qr),
          headerTextColor = getColor(R.color.h1_external_window_color_on_title),
          headerBackgroundColor = getColor(R.color.h1_external_window_title),
          closeButtonColor = getColor(R.color.h1_external_window_color_on_title)
        )
      }
      scannerLauncher.launchBarcodeScanner(options)
    }

    binding!!.apply {
      // The shimmer stays up and the content stays hidden until a validation result of SUCCESS
      // with valid set to true.
      loading.visibility = VISIBLE
      itemContainer.visibility = GONE

      textViewIconToRedeem.visibility = VISIBLE
      textViewIconRedeemed.visibility = GONE

      textViewName.text = promotion.name
      textViewEstablishment.text = promotion.retailStores?.firstOrNull()?.name
      // A null description counts as length 0, which gives a null short text and no More button.
      val descriptionLength = promotion.description?.length ?: 0
      val shortDescriptionOffset = 100
      // For example, a 150-character description shows its first 100 characters plus "…" and the
      // More button. A description of exactly 100 characters is shown in full with the More button
      // hidden.
      textViewShortDescription.text = if (descriptionLength > shortDescriptionOffset) {
        promotion.description?.take(shortDescriptionOffset) + "…"
      } else {
        promotion.description
      }
      textViewLongDescription.text = promotion.description
      textViewLongDescription.visibility = GONE
      buttonMore.visibility = if (descriptionLength > shortDescriptionOffset) VISIBLE else GONE
      buttonLess.visibility = GONE
      // The terms button is hidden when the terms are null or empty.
      buttonTnc.visibility = if (promotion.termsAndConditions.isNullOrEmpty()) GONE else VISIBLE
      buttonRedeem.visibility = VISIBLE

      // The transaction id, redemption date and redeemed image appear only after a successful
      // redemption.
      textViewTransactionId.visibility = GONE
      textViewRedemptionDate.visibility = GONE
      imageViewRedeemed.visibility = GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Returns null when the host is not MainActivity, which turns every getMainActivity()?. call in
   * this class into a no-op.
   */
  override fun getMainActivity(): MainActivity? = activity as? MainActivity

  /** The redemption result, as the redeem listener delivers it. */
  @Suppress("UNCHECKED_CAST")
  fun handleRedemptionResult(result: Resource<*>) = processRedemptionResponse(result as Resource<PromotionRedemptionInfo>)

  /**
   * LOADING and SUCCESS show and hide the activity-wide loading indicator. SUCCESS also turns the
   * screen into its redeemed state, with the redeemed icon, transaction id, date and image, and
   * hides the redeem button.
   */
  private fun processRedemptionResponse(redemptionResult: Resource<PromotionRedemptionInfo>) {
    when (redemptionResult.status) {
      Status.LOADING -> {
        getMainActivity()?.showLoading()
      }
      Status.SUCCESS -> {
        getMainActivity()?.hideLoading()
        // The mark-sold-or-redeemed result is observed only when the response includes a
        // promotion.
        redemptionResult.data?.promotion?.let { redeemedPromotion ->
          val markSoldOrRedeemResult = communityViewModel.markSoldOrRedeemResult(redeemedPromotion.id)
          // If no view lifecycle owner exists yet or any longer, the result is requested but never
          // observed.
          viewLifecycleOwnerLiveData.value?.let { owner ->
            markSoldOrRedeemResult.observe(owner, MarkSoldOrRedeemAction(this))
          }
        }
        binding!!.apply {
          textViewIconRedeemed.visibility = VISIBLE
          textViewIconToRedeem.visibility = GONE

          textViewTransactionId.visibility = VISIBLE
          textViewTransactionId.text =
            getString(R.string.transaction_id, redemptionResult.data?.transactionId)
          textViewRedemptionDate.visibility = VISIBLE
          textViewRedemptionDate.text =
            getString(R.string.redeemed_on_value, redemptionResult.data?.redemptionDate)
          imageViewRedeemed.visibility = VISIBLE

          buttonRedeem.visibility = GONE
        }
      }
      // The retry re-submits scannedQrCode for validation, not for redemption, so the user has to
      // confirm the redemption again.
      Status.ERROR -> getMainActivity()?.handleResourceError(redemptionResult) { submitQrCode(scannedQrCode) }
      Status.CONNECTION_FAILURE -> {
        getMainActivity()?.hideLoading()
        getMainActivity()?.showNoConnectionMessage()
      }
    }
  }

  /** The validation result of [qrCode], as the validation listener delivers it. */
  @Suppress("UNCHECKED_CAST")
  fun handleValidationResult(qrCode: String, result: Resource<*>) =
    processValidationResponse(qrCode, result as Resource<RetailStoreValidationResult>)

  private fun processValidationResponse(
    qrCode: String,
    validationResult: Resource<RetailStoreValidationResult>,
  ) {
    // LOADING shows the shimmer instead of the content. ERROR and CONNECTION_FAILURE both end, on
    // retry or snackbar action, in processScan(ScanResult2.Error), which leaves the screen after
    // one second.
    when (validationResult.status) {
      Status.LOADING -> {
        binding!!.loading.visibility = VISIBLE
        binding!!.itemContainer.visibility = GONE
      }
      Status.SUCCESS -> {
        // The code is stored before its validity is checked, so an invalid code also replaces
        // scannedQrCode.
        scannedQrCode = qrCode
        // Null data or a null valid flag counts as invalid.
        val isValid = validationResult.data?.valid == true
        val retailStore = validationResult.data?.retailStore
        if (isValid) {
          binding!!.apply {
            itemContainer.visibility = VISIBLE
            loading.visibility = GONE
            // The validated store's name replaces the first store name that onViewCreated took
            // from the promotion.
            textViewEstablishment.text = retailStore?.name
          }
        } else {
          showInvalidQrDialog(validationResult)
        }
      }
      Status.ERROR -> getMainActivity()?.handleResourceError(validationResult) { processScan(ScanResult2.Error) }
      Status.CONNECTION_FAILURE -> getMainActivity()?.apply {
        val successListener = View.OnClickListener { processScan(ScanResult2.Error) }
        showNoConnectionSnackbar { successListener.onClick(null) }
      }
    }
  }

  fun showInvalidQrDialog(validationResult: Resource<RetailStoreValidationResult>) {
    val invalidQrTitle = getString(R.string.qr_code_not_valid)
    // The response message takes priority, and the generic prompt is used only when it is null.
    val invalidQrMessage = validationResult.message
      ?: getString(R.string.please_scan_the_correct_qr_code)

    AlertDialogFragment.createWithListener(
      title = invalidQrTitle,
      message = invalidQrMessage,
      positiveButtonText = getString(R.string.ok),
      negativeButtonText = null,
      positiveButtonClickListener = { getMainActivity()?.matchesFragment(null) },
    ).show(childFragmentManager, "PromoRedemptionFragment.processValidationResponse.invalidQr")
  }

  /**
   * Each call requests a new validation result and adds a new observer bound to the current view
   * lifecycle; without an owner, nothing observes the result.
   */
  private fun submitQrCode(qrCode: String) {
    if (promotionRedemptionId == -1L) {
      // With no existing redemption, the request carries the promotion id.
      val validationResult = communityViewModel.validateRetailStoreResult(
        request = PromotionRedemptionRequest(
          qrScanResult = qrCode,
          promotionId = promotion.id,
        ),
      )
      viewLifecycleOwnerLiveData.value?.let { owner ->
        validationResult.observe(owner) { processValidationResponse(qrCode, it) }
      }
    } else {
      // With an existing redemption, the request carries the redemption id instead of the
      // promotion id.
      val validationResult = activitiesViewModel.validateRetailStoreResult(
        request = PromotionRedemptionRequest(
          qrScanResult = qrCode,
          promotionRedemptionId = promotionRedemptionId
        ),
      )
      viewLifecycleOwnerLiveData.value?.let { owner ->
        validationResult.observe(owner) { processValidationResponse(qrCode, it) }
      }
    }
  }

  /** Redeems the promotion (or the claimed redemption) with the validated store code. */
  private fun redeemQrCode(qrCode: String) {
    // Follows the same split as submitQrCode: the promotion id when promotionRedemptionId is -1,
    // and the redemption id otherwise.
    val redemptionResult = if (promotionRedemptionId == -1L) {
      communityViewModel.redeemPromotion(PromotionRedemptionRequest(qrScanResult = qrCode, promotionId = promotion.id))
    } else {
      activitiesViewModel.redeemPromotion(
        PromotionRedemptionRequest(qrScanResult = qrCode, promotionRedemptionId = promotionRedemptionId)
      )
    }
    viewLifecycleOwnerLiveData.value?.let { owner ->
      redemptionResult.observe(owner) { processRedemptionResponse(it) }
    }
  }

  private fun processScan(scanResult: ScanResult2) {
    // Runs in lifecycleScope so that the delay below suspends without blocking the main thread.
    lifecycleScope.launch {
      // Only a QR result with non-blank contents is submitted. Any other result waits 1000 ms and
      // then calls matchesFragment(null) on the main activity.
      if (scanResult is ScanResult2.QrCode && !scanResult.contents.isNullOrBlank()) {
        submitQrCode(scanResult.contents!!)
      } else {
        delay(1000L)
        getMainActivity()?.matchesFragment(null)
      }
    }
  }

  /**
   * Argument keys read in onCreate: ARG_PROMO is required, while ARG_PROMO_REDEMPTION_ID and
   * ARG_QR are optional.
   */
  companion object {
    const val ARG_PROMO = "ARG_PROMO"
    const val ARG_PROMO_REDEMPTION_ID = "ARG_PROMO_REDEMPTION_ID"
    const val ARG_QR = "ARG_QR"
  }
}
