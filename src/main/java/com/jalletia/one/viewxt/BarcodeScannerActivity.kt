/*
 * Runs a barcode scanning screen on top of the library's CaptureActivity, adding a header, a close
 * button and optional upload, PIN and torch buttons that are styled from an Options parcel. The
 * base class's onCreate calls initializeContent, which inflates the layout, checks that the
 * required children exist, builds the binding and attaches the listeners. Only after that does
 * onCreate read Options from the launching intent, and onResume applies them each time the screen
 * returns. Results leave through setResult followed by finish, from scanBarcode, from the outcome
 * of a gallery pick, or from the library's own scan handling.
 */
package com.jalletia.one.viewxt

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import app.callbacks2.MultiActionTask
import app.view.bridge.ActivityRequestLogSupplier
import app.view.bridge.ActivityResultLogSupplier
import app.view.bridge.BarcodeStartListener
import app.view.bridge.CloseClickListener
import app.view.bridge.DestroyViewSupplier
import app.view.bridge.GalleryPickClickListener
import app.view.bridge.LayoutIds
import app.view.bridge.OptionsExtractor
import app.view.bridge.ScannerTorchListener
import app.view.bridge.StringIds
import app.view.bridge.TorchToggleListener
import app.view.bridge.ViewIds
import app.view.bridge.ViewxtDrawableIds
import view.ViewLookup
import com.google.android.material.button.MaterialButton
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import databinding.ActivityBarcodeScannerBinding
import drawable.DrawableLoader
import rx.LazyFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BarcodeScannerActivity : CaptureActivity() {
    /**
     * Created lazily; onCreate and onActivityResult send it log entries.
     */
    @JvmField
    val eventQueue = LazyFactory.create(DestroyViewSupplier(0))

    /**
     * Assigned in onCreate after super.onCreate returns, so it is unset while initializeContent
     * runs; onResume is the first place that reads it.
     */
    lateinit var extraOptions: Options
    @JvmField
    var torchOn = false

    /**
     * Holds the header's padding as it was on the first onResume. With a base of 16 and a
     * statusBarPadding of 24, every resume sets 40; padding does not grow to 64 on the second
     * resume.
     */
    private var headerBasePaddingTop: Int? = null

    @Keep
    @Parcelize
    data class Options(
        val statusBarPadding: Int = 0,
        val promptText: String? = null,
        val headerText: String? = null,
        val headerTextColor: Int = Color.WHITE,
        val headerBackgroundColor: Int = Color.TRANSPARENT,
        val closeButtonColor: Int = Color.WHITE,
        val showQrUploadButton: Boolean = false,
        val uploadButtonColor: Int = Color.BLUE,
        val uploadButtonTextColor: Int = Color.WHITE,
        val showPinButton: Boolean = false,
        val pinButtonColor: Int = Color.BLUE,
        val pinButtonTextColor: Int = Color.WHITE,
        val showTorch: Boolean = false,
        val torchButtonColor: Int = Color.BLUE,
        val torchButtonTextColor: Int = Color.WHITE
    ) : Parcelable

    /**
     * Assigned inside initializeContent; updateTorchState, onResume and onStart all dereference
     * it.
     */
    lateinit var binding: ActivityBarcodeScannerBinding

    /**
     * CaptureActivity calls this during super.onCreate, before extraOptions exists, so it only
     * builds views and listeners and leaves option-driven styling to onResume.
     */
    override fun initializeContent(): DecoratedBarcodeView {
        val rootView = layoutInflater.inflate(LayoutIds.activity_barcode_scanner, null, false)
        // Look up every required child view; the first missing one ends up in the error below
        var viewId = ViewIds.buttonClose
        // Any null lookup leaves this block through return@bind and falls through to the throw; on
        // success the function returns from inside the block.
        run bind@{
            val buttonClose = ViewLookup.findChildViewById<MaterialButton>(viewId, rootView) ?: return@bind
            viewId = ViewIds.buttonPin
            val buttonPin = ViewLookup.findChildViewById<MaterialButton>(viewId, rootView) ?: return@bind
            viewId = ViewIds.buttonTorch
            val buttonTorch = ViewLookup.findChildViewById<MaterialButton>(viewId, rootView) ?: return@bind
            viewId = ViewIds.buttonUpload
            val buttonUpload = ViewLookup.findChildViewById<MaterialButton>(viewId, rootView) ?: return@bind
            viewId = ViewIds.cardViewTorch
            // The card, the button Flow, the image, the spacer and the plain text view are looked
            // up only to confirm they exist; none of them goes into the binding.
            ViewLookup.findChildViewById<CardView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.decoratedBarcodeView
            val decoratedBarcodeView = ViewLookup.findChildViewById<DecoratedBarcodeView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.flowButtons
            ViewLookup.findChildViewById<Flow>(viewId, rootView) ?: return@bind
            viewId = ViewIds.flowHeader
            val flowHeader = ViewLookup.findChildViewById<Flow>(viewId, rootView) ?: return@bind
            viewId = ViewIds.imageView
            ViewLookup.findChildViewById<ImageView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.spacer
            ViewLookup.findChildViewById<Space>(viewId, rootView) ?: return@bind
            viewId = ViewIds.textView
            ViewLookup.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.textViewHeader
            val textViewHeader = ViewLookup.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.textViewPrompt
            val textViewPrompt = ViewLookup.findChildViewById<TextView>(viewId, rootView) ?: return@bind
            viewId = ViewIds.viewFinder
            val viewFinder = ViewLookup.findChildViewById<ImageView>(viewId, rootView) ?: return@bind

            binding = ActivityBarcodeScannerBinding(
                rootView as ConstraintLayout,
                buttonClose,
                buttonPin,
                buttonTorch,
                buttonUpload,
                decoratedBarcodeView,
                flowHeader,
                textViewHeader,
                textViewPrompt,
                viewFinder
            )
            setContentView(binding.root)

            binding.decoratedBarcodeView.setTorchListener(ScannerTorchListener(this))
            binding.buttonUpload.setOnClickListener(GalleryPickClickListener(this))
            binding.buttonPin.setOnClickListener(BarcodeStartListener(this))
            binding.buttonTorch.setOnClickListener(TorchToggleListener(this, binding))
            binding.buttonClose.setOnClickListener(CloseClickListener(this))
            // Sets the initial label to the switch-on text; this needs binding, so it must come
            // after the assignment above.
            updateTorchState(false)

            return binding.decoratedBarcodeView.apply {
                // A transparent mask leaves the camera preview undimmed outside the frame; the
                // visible frame is the viewFinder image loaded in onResume.
                this.viewFinder.setMaskColor(getColor(android.R.color.transparent))
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
    }

    /**
     * Maps enabled to the switch-off string and disabled to the switch-on string, so the label
     * names the action the button will perform next.
     */
    fun updateTorchState(enabled: Boolean) {
        torchOn = enabled
        binding.buttonTorch.text = getString(if (enabled) StringIds.blviewxt_switch_off else StringIds.blviewxt_switch_on)
    }

    /**
     * The PIN button: ends the scan with the PIN-entry format, which PinFormatResultListener
     * reports as cancelled so the caller asks for the code instead.
     */
    fun scanBarcode() {
        // RESULT_OK is paired with the format extra alone, with no scanned content.
        setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT_FORMAT", "FORMAT_PIN_ENTRY"))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three entries are sent for every request code, before any branching.
        eventQueue.send(ActivityRequestLogSupplier(requestCode))
        eventQueue.send(ActivityResultLogSupplier(resultCode))
        eventQueue.send(MultiActionTask(data, 4))
        // Only request code 1 is handled here; every other code goes to CaptureActivity.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val pickedImageUri = data?.data
                // An OK result with no URI cancels and closes the screen. Otherwise the activity
                // stays open while scanImage runs on an IO coroutine.
                if (pickedImageUri == null) setResult(RESULT_CANCELED, null).also { finish() }
                else CoroutineScope(Dispatchers.IO).launch { scanImage(this@BarcodeScannerActivity, pickedImageUri) }
            } else {
                // A non-OK code is passed through unchanged. For example, RESULT_CANCELED reaches
                // the caller with a null intent.
                setResult(resultCode, null)
                finish()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("EXTRA_BUNDLE")
        // Both branches fall back to a default Options when the bundle or its entry is absent. API
        // 33 and above use OptionsExtractor, and older versions use the untyped getParcelable.
        extraOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.let { OptionsExtractor.getOptions(it) } ?: Options()
        } else bundle?.getParcelable<Options>("EXTRA_OPTIONS") ?: Options()
        eventQueue.send { "onCreate: extraOptions = $extraOptions" }
    }

    override fun onPause() {
        // This undoes the light status bar setting that onResume applies, before the base class
        // pauses.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Light status bar appearance makes the system icons dark.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        val headerView = binding.flowHeader
        val headerTextView = binding.textViewHeader
        val closeButton = binding.buttonClose

        // EN: Apply status bar padding to the header
        // KO: 헤더에 상태바 패딩을 적용
        val currentPadding = headerBasePaddingTop ?: headerView.paddingTop.also { headerBasePaddingTop = it }
        // Adds statusBarPadding to the cached base, never to the current padding, so repeated
        // resumes do not compound it.
        headerView.setPaddingTop(currentPadding + extraOptions.statusBarPadding)

        // The icon and its tint are set again on every resume, using a single-entry state list
        // built from closeButtonColor.
        closeButton.icon = DrawableLoader.load(applicationContext, ViewxtDrawableIds.ic_blviewxt_system_close)
        closeButton.iconTint = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(extraOptions.closeButtonColor)
        )

        binding.viewFinder.setImageDrawable(DrawableLoader.load(applicationContext, ViewxtDrawableIds.blviewxt_qr_viewfinder))

        // A null headerText or promptText leaves the view empty.
        headerTextView.text = extraOptions.headerText
        headerTextView.setTextColor(extraOptions.headerTextColor)
        headerView.background = ColorDrawable(extraOptions.headerBackgroundColor)

        binding.textViewPrompt.text = extraOptions.promptText

        binding.buttonUpload.run {
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.uploadButtonTextColor)))
            backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.uploadButtonColor))
            // GONE removes the button from layout entirely, so the remaining buttons in the Flow
            // take its space.
            visibility = if (extraOptions.showQrUploadButton) View.VISIBLE else View.GONE
        }

        binding.buttonPin.run {
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.pinButtonTextColor)))
            backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.pinButtonColor))
            // The icon tint reuses the text color, so icon and label always match.
            iconTint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.pinButtonTextColor))
            visibility = if (extraOptions.showPinButton) View.VISIBLE else View.GONE
        }
        binding.buttonTorch.run {
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.torchButtonTextColor)))
            backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.torchButtonColor))
            iconTint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(extraOptions.torchButtonTextColor))
            // The torch button is hidden unless showTorch is set, even though its listener was
            // attached in initializeContent.
            visibility = if (extraOptions.showTorch) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the library's status text on every start; the prompt is shown through
        // textViewPrompt instead.
        binding.decoratedBarcodeView.setStatusText("")
    }

    /**
     * Mirrors Activity.RESULT_CANCELED, whose value is 0, as a compile-time constant on the class.
     */
    companion object { const val resultCanceled = Activity.RESULT_CANCELED }
}
