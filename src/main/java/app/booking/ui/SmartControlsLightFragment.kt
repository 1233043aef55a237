/*
 * Shows one smart light device passed in the fragment arguments, with an on/off switch and, for
 * dimmer switches, a brightness slider. onCreate reads the device, or falls back to a placeholder
 * device and a delayed exit when it is absent. onCreateView builds the card binding and wires the
 * switch and slider to view-model update calls, and onViewCreated draws the controls after a short
 * delay and starts a refresh. Each update's LiveData result goes to applyDeviceResource, which
 * shows a shimmer copy of the card while loading, then redraws through updateControls and restarts
 * the refresh job.
 */
package app.booking.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import app.session.TextUtils2
import app.util.DispatcherProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.constants.SmartDeviceStatus
import com.jalletia.one.facility.constants.SmartDeviceType
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceData
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.CardBinding
import io.github.oshai.kotlinlogging.KLogger
import rx.EventChannel
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

/**
 * The dispatchers field is filled by Hilt injection through the generated base class, so it must
 * not be read before the fragment is attached.
 */
class SmartControlsLightFragment : Hilt_SmartControlsLightFragment() {

    /** Passes each LiveData value to a plain function (DevicePowerToggleJob's command result). */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    @Inject
    lateinit var dispatchers: DispatcherProvider

    private val logger: KLogger = KotlinLogging.logger {}

    /** The fragment's logger as the device collector's log channel. */
    val pendingActions: EventChannel get() = EventChannel(logger)

    /**
     * Scoped to this fragment and created lazily on first access, so the switch, slider and update
     * observers all share one view model.
     */
    val viewModel: FacilityViewModel by viewModels()

    /**
     * Replaced from the arguments in onCreate and by each successful or failed update;
     * updateControls always draws from this field, never from a resource directly.
     */
    var device: SmartDevice = SmartDevice.NOT_AVAILABLE

    /**
     * Non-null only between onCreateView and onDestroyView; the many binding!! uses throw if a
     * redraw runs outside that window.
     */
    private var binding: CardBinding? = null
    /**
     * At most one refresh collector runs at a time: launchRefresh, the LOADING branch and
     * onDestroyView each cancel the previous job before anything else.
     */
    private var refreshJob: CompletableJob? = null

    /**
     * These six placeholders are children of the shimmer contentPlaceholder that share ids with
     * the real views; they are set once in onCreateView and read only in the LOADING branch.
     */
    private lateinit var textViewTapPlaceholder: TextView
    private lateinit var imageViewSwitchPlaceholder: ImageView
    private lateinit var textViewStatePlaceholder: TextView
    private lateinit var sliderBrightnessPlaceholder: Slider
    private lateinit var groupBrightnessPlaceholder: Group
    private lateinit var textViewUpdatePlaceholder: TextView

    /** Whether the brightness slider is being dragged, as the database subscription logs it. */
    @JvmField
    var isSliderTracking = false

    /**
     * Set to true just before each switch or slider update request is sent.
     */
    internal var pendingRefresh: Boolean = false

    /**
     * Builds the title bar from the current device, with a back chevron on the left and a text
     * refresh button on the right.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.let { main ->
            main.resetTitleBar()
            main.setTitleText(TextUtils2.orDash(device.name))
            main.setLeftButtonVisible(true)

            main.setTextAsync(null)
            main.setBackIcon(AppCompatResources.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            main.setLeftButtonClickListener { main.onBackPressedDispatcher.onBackPressed() }

            main.setRightButtonVisible(true)
            main.setRightIcon(null)
            main.setRightText(main.getString(StringResIds.refresh))
            // The refresh button restarts the collector; launchRefresh cancels the running one
            // first, so repeated taps never stack collectors.
            main.setRightButtonClickListener { launchRefresh() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and later use the typed getParcelable overload; older versions need the
        // deprecated untyped one.
        val argumentDevice: SmartDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ARG_SMART_DEVICE", SmartDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ARG_SMART_DEVICE")
        }
        logger.debug { "onCreate: device=$argumentDevice" }
        device = argumentDevice ?: SmartDevice.NOT_AVAILABLE

        // With no device argument, the user sees an error snackbar, and after 3000 ms the activity
        // is asked to call matchesFragment(null); the delay runs in the fragment's lifecycleScope,
        // so it is dropped if the fragment is destroyed first.
        if (argumentDevice == null) {
            getMainActivity()?.let { main ->
                main.showSnackbar(StringResIds.error_missing_smart_device_data, isError = true)
            }
            lifecycleScope.launch {
                delay(3000)
                getMainActivity()?.let { main ->
                    main.matchesFragment(null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(LayoutIds.smart_controls_light_fragment, container, false)

        // Looks up a required child view and fails with its resource name when the layout lacks it
        fun requireChildView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }

        // Each lookup throws with the resource name when the id is absent, and each cast throws if
        // the view has another type, so a layout mismatch fails here rather than later.
        val _cardViewLayout = requireChildView(ViewIds.cardViewLayout) as ConstraintLayout
        // Only checked for presence
        requireChildView(ViewIds.cardViewSwitch) as MaterialCardView
        val _contentPlaceholder = requireChildView(ViewIds.contentPlaceholder) as ShimmerFrameLayout
        // The inflated root itself must be a NestedScrollView; it becomes binding.root.
        val _root = view as NestedScrollView
        requireChildView(ViewIds.frameLayoutDivider) as FrameLayout
        val _groupBrightness = requireChildView(ViewIds.groupBrightness) as Group
        val _imageViewSwitch = requireChildView(ViewIds.imageViewSwitch) as ImageView
        val _itemContainer = requireChildView(ViewIds.itemContainer) as ConstraintLayout
        val _sliderBrightness = requireChildView(ViewIds.sliderBrightness) as Slider
        val _textViewBrightness = requireChildView(ViewIds.textViewBrightness) as TextView
        val _textViewBrightnessLevel = requireChildView(ViewIds.textViewBrightnessLevel) as TextView
        val _textViewState = requireChildView(ViewIds.textViewState) as TextView
        requireChildView(ViewIds.textViewStatus) as TextView
        val _textViewTap = requireChildView(ViewIds.textViewTap) as TextView
        val _textViewUpdate = requireChildView(ViewIds.textViewUpdate) as TextView

        // The arguments are positional, so their order has to match the CardBinding constructor.
        binding = CardBinding(
            _root,
            _cardViewLayout,
            _contentPlaceholder,
            _groupBrightness,
            _imageViewSwitch,
            _itemContainer,
            _sliderBrightness,
            _textViewBrightness,
            _textViewBrightnessLevel,
            _textViewState,
            _textViewTap,
            _textViewUpdate
        )

        // Requests the opposite of the current state. Only ON asks for false; OFF, null data or
        // any other status asks for true, so a device with no dataObject is sent a turn-on
        // request.
        _imageViewSwitch.setOnClickListener {
            pendingRefresh = true
            viewModel.updateDevice(device, device.dataObject?.deviceStatusObject != SmartDeviceStatus.ON)
                .observe(viewLifecycleOwner, ::applyDeviceResource)
        }
        // Sends the brightness only when the finger lifts, not while dragging, and truncates it:
        // 42.7 is sent as 42.
        _sliderBrightness.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                pendingRefresh = true
                viewModel.updateDeviceLevel(device, slider.value.toInt())
                    .observe(viewLifecycleOwner, ::applyDeviceResource)
            }
        })
        // These lookups search only inside contentPlaceholder's subtree, so they bind to the
        // shimmer copies of the views.
        binding!!.also {
            textViewTapPlaceholder = it.contentPlaceholder.findViewById(ViewIds.textViewTap)
            imageViewSwitchPlaceholder = it.contentPlaceholder.findViewById(ViewIds.imageViewSwitch)
            textViewStatePlaceholder = it.contentPlaceholder.findViewById(ViewIds.textViewState)
            sliderBrightnessPlaceholder = it.contentPlaceholder.findViewById(ViewIds.sliderBrightness)
            groupBrightnessPlaceholder = it.contentPlaceholder.findViewById(ViewIds.groupBrightness)
            textViewUpdatePlaceholder = it.contentPlaceholder.findViewById(ViewIds.textViewUpdate)
        }
        return binding!!.root
    }

    /**
     * The refresh job is cancelled before the binding is dropped so that the collector cannot
     * redraw against a null binding.
     */
    override fun onDestroyView() {
        refreshJob?.cancel()
        refreshJob = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the view lifecycle scope, so it is cancelled if the view is destroyed within the
        // 500 ms delay; otherwise it draws the stored device and starts following it.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            updateControls(true)
            launchRefresh()
        }
    }

    /**
     * Handles the LiveData result of a switch or slider update, moving the card between the
     * shimmer copy and the real controls.
     */
    fun applyDeviceResource(resource: Resource<SmartDevice>) {
        when (resource.status) {
            Status.LOADING -> {
                // Stops the collector while a command is pending so that incoming device changes
                // cannot redraw over the loading state.
                refreshJob?.cancel()
                refreshJob = null
                // Mirror the current state into the shimmer placeholder while loading
                binding!!.also {
                    it.contentPlaceholder.isVisible = true
                    it.itemContainer.isVisible = false
                    textViewTapPlaceholder.text = it.textViewTap.text
                    imageViewSwitchPlaceholder.isActivated = it.imageViewSwitch.isActivated
                    textViewStatePlaceholder.text = it.textViewState.text
                    sliderBrightnessPlaceholder.value = it.sliderBrightness.value
                    groupBrightnessPlaceholder.visibility = it.groupBrightness.visibility
                    textViewUpdatePlaceholder.text = it.textViewUpdate.text
                }
            }
            // A null payload falls back to NOT_AVAILABLE, which draws as off with no brightness
            // group; following the device then resumes.
            Status.SUCCESS -> {
                device = resource.data ?: SmartDevice.NOT_AVAILABLE
                updateControls(true)
                launchRefresh()
            }
            // The real card is revealed at once. The error callback resets the device and redraws
            // only while a view binding still exists.
            Status.ERROR -> {
                binding!!.itemContainer.isVisible = true
                binding!!.contentPlaceholder.isVisible = false
                getMainActivity()?.let { main ->
                    main.handleResourceError(resource) {
                        device = SmartDevice.NOT_AVAILABLE
                        if (binding != null) updateControls(true)
                    }
                }
                launchRefresh()
            }
            Status.CONNECTION_FAILURE -> {
                binding!!.itemContainer.isVisible = true
                binding!!.contentPlaceholder.isVisible = false
                getMainActivity()?.let { main ->
                    showConnectionFailure(main)
                }
                launchRefresh()
            }
        }
    }

    /**
     * Each call replaces the running collector with a new one.
     */
    private fun launchRefresh() {
        refreshJob?.cancel()
        refreshJob = null
        // The SupervisorJob is a child of the view lifecycle scope's Job, so it ends with the
        // view's lifecycle, yet it can be cancelled on its own without cancelling that scope.
        val job = SupervisorJob(viewLifecycleOwner.lifecycleScope.coroutineContext[Job])
        refreshJob = job
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main + job) {
            // Follows the device (one refresh, then its changes) until the job is cancelled.
            collectSmartDevice(job)
        }
    }

    /**
     * skipAnimation chooses when the real card is revealed: false reveals it before drawing, true
     * after. Both paths end with the card visible and the shimmer hidden, and the slider animates
     * either way.
     */
    internal fun updateControls(skipAnimation: Boolean) {
        logger.debug { "updateControls: device=$device" }
        device.also { safeDevice ->
            val viewBinding = binding!!
            if (!skipAnimation) {
                viewBinding.also {
                    it.itemContainer.isVisible = true
                    it.contentPlaceholder.isVisible = false
                }
            }
            (safeDevice.dataObject ?: SmartDeviceData.NOT_AVAILABLE).also { dataObject ->
                logger.debug { "dataObject=$dataObject" }
                // Only ON counts as on; null or any other status draws the off texts and an
                // unactivated switch.
                when (dataObject.deviceStatusObject) {
                    SmartDeviceStatus.ON -> {
                        viewBinding.also {
                            it.textViewTap.text = getString(StringResIds.tap_to_turn_off)
                            it.imageViewSwitch.isActivated = true
                            it.textViewState.text = getString(StringResIds.on)
                        }
                    }
                    else -> {
                        viewBinding.also {
                            it.textViewTap.text = getString(StringResIds.tap_to_turn_on)
                            it.imageViewSwitch.isActivated = false
                            it.textViewState.text = getString(StringResIds.off)
                        }
                    }
                }
                // Only DIMMER_SWITCH devices show the brightness group; every other type hides it.
                when (safeDevice.deviceTypeObject) {
                    SmartDeviceType.DIMMER_SWITCH -> {
                        viewBinding.groupBrightness.isVisible = true
                        viewBinding.sliderBrightness.apply {
                            // A Material Slider requires its value to be a multiple of a non-zero
                            // stepSize, so the step is cleared while the animator passes through
                            // fractional values and set back to 1 when the animation ends.
                            this.stepSize = 0f
                            logger.debug { "sliderBrightness=${viewBinding.sliderBrightness.value}" }
                        }.also {
                            // A missing level animates the slider to 0.
                            val startValue = dataObject.level?.toFloat() ?: 0f
                            try {
                                // Animates the slider's value property for 200 ms from its current
                                // value to the level; if the animator cannot be built, the catch
                                // sets the value directly.
                                ObjectAnimator.ofFloat(it, "value", startValue).apply {
                                    duration = 200
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            viewBinding.sliderBrightness.stepSize = 1f
                                        }
                                    })
                                }.start()
                            } catch (exc: Exception) {
                                it.value = startValue
                            }
                        }.also {
                            // The brightness controls stay visible for a dimmer that is off but
                            // are disabled, so the level cannot be changed until the light is on.
                            val enableControls = dataObject.deviceStatusObject == SmartDeviceStatus.ON
                            viewBinding.textViewBrightness.isEnabled = enableControls
                            viewBinding.sliderBrightness.isEnabled = enableControls
                            viewBinding.textViewBrightnessLevel.isEnabled = enableControls
                        }
                    }
                    else -> {
                        viewBinding.groupBrightness.isVisible = false
                    }
                }
                // Fills the updated-time string resource with the device's dataLastUpdatedDate,
                // whatever the device type.
                viewBinding.textViewUpdate.text = getString(StringResIds.updated_date_time, device.dataLastUpdatedDate)
            }
            if (skipAnimation) {
                viewBinding.also {
                    it.itemContainer.isVisible = true
                    it.contentPlaceholder.isVisible = false
                }
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity; every caller uses
     * ?.let, so the title bar, snackbars and error handling are then skipped without failing.
     */
    override fun getMainActivity(): MainActivity? =
        activity as? MainActivity
}
