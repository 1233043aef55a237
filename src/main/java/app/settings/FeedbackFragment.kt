/*
 * Runs a feedback form in a dialog fragment. onCreateView inflates the layout by hand, checks that
 * every required child exists and stores a binding, which the later methods read with !!, so they
 * must run after it. onViewCreated sets up the details validator and the image buttons, then loads
 * a list of SystemData through FeedbackViewModel by a regular or a fallback action chosen by guest
 * mode. The title bar's submit text is shown only while a type is selected and the details are
 * non-empty. Activity-result launchers deliver picked, captured or cropped images, and setImageUri
 * switches the form between the preview card and the upload area.
 */
package app.settings

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import app.callbacks2.ResourceObserver
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.ble.ui.FragmentClickListener2
import app.ble.ui.TransactionCompletedMessage
import app.inject.BiometricResultHandler
import app.login.SignInClickListener
import app.session.isGuestMode
import app.tenant.log.LoadSystemDataAction
import app.tenant.log.LoadSystemDataFallbackAction
import app.view.bridge.attachValidator
import coil.load
import coil.request.CachePolicy
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel
import com.jalletia.one.view.activity.ActivityMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.TokenLogMessage
import com.jalletia.one.view.fragment.community.market.chat.ChatActionFunction
import com.jalletia.one.view.fragment.community.market.chat.ChatStateLambda
import com.jalletia.one.viewxt.TextInputDropDown
import androidx.activity.result.contract.ActivityResultContracts
import app.view.bridge.CameraCaptureContract
import app.view.bridge.ImageCropContract
import app.view.bridge.ImagePickContract
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory
import ui.binding.FragmentFeedbackBinding
import view.ViewLookup

/**
 * Hilt injects sharedPreferences when the fragment attaches, so it is ready by onViewCreated.
 */
@AndroidEntryPoint
class FeedbackFragment : HiltBaseDialogFragment() {


    /**
     * Created once per fragment; setImageUri sends each new uri, null included, on it before
     * touching the views.
     */
    val pickerLauncher: EventChannel = LazyFactory.create(TransactionCompletedMessage(2))

    /**
     * Read only in onViewCreated, where guest mode picks which loader runs.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Both view models are scoped to this fragment, so they outlive a recreated view.
     */
    val authViewModel: AuthViewModel by viewModels()

    val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * Launchers must be registered while the fragment is being constructed, before it is created,
     * which is why they are property initializers rather than being set up in onViewCreated.
     */
    val cropLauncher = registerForActivityResult(ImageCropContract()) {
        FragmentLambda(0, this)(it)
    }

    /**
     * Null until onCreateView assigns it, so any method here that runs earlier throws
     * NullPointerException at the !!.
     */
    var binding: FragmentFeedbackBinding? = null

    /**
     * Puts cancel text on the left and submit text on the right. Submit starts visible only if the
     * form is already valid, by the same test as updateSubmitState.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setSubtitle(null)
            setDrawableAsync(null)
            setTextAsync(getString(StringResIds.cancel))
            observeListener(TokenLogMessage(this@FeedbackFragment, 2))
            setDrawable(null)
            setRightText(getString(StringResIds.submit))
            launchAction(ChatActionFunction(3, this@FeedbackFragment))

            // With a type chosen but details "", the test is false and submit stays hidden.
            this@FeedbackFragment.binding!!.let {
                setTextVisible(it.textInputDropDownType.value != null && !it.textInputEditDetails.text?.toString().isNullOrEmpty())
            }
        }
    }

    /**
     * Picked images and camera results each go to their own handler that takes this fragment.
     */
    val captureLauncher = registerForActivityResult(ImagePickContract()) {
        UriSelectionHandler(this).invoke(it)
    }

    val pickImageLauncher = registerForActivityResult(CameraCaptureContract()) {
        UriPickerHandler(this).invoke(it) }

    /**
     * The map of permission results goes to ResourceObserver with tag 1.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        ResourceObserver(this, 1)(it)
    }

    var imageFile: File? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = inflater.inflate(LayoutIds.app_feedback_fragment, container, false)

        // Every required child must be present, otherwise binding fails with the missing id
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardViewImage = ViewLookup.findChildViewById(ViewIds.cardViewImage, view) as CardView?
            ?: missingView(ViewIds.cardViewImage)
        ViewLookup.findChildViewById(ViewIds.divider, view) as MaterialDivider?
            ?: missingView(ViewIds.divider)
        // The root fills two binding slots, the root itself and the scroll view that onViewCreated
        // enables.
        val root = view as NestedScrollView
        val imageViewRemove = ViewLookup.findChildViewById(ViewIds.imageViewRemove, view) as ImageView?
            ?: missingView(ViewIds.imageViewRemove)
        val imageViewUpload = ViewLookup.findChildViewById(ViewIds.imageViewUpload, view) as ImageView?
            ?: missingView(ViewIds.imageViewUpload)
        ViewLookup.findChildViewById(ViewIds.itemContainer, view) as ConstraintLayout?
            ?: missingView(ViewIds.itemContainer)
        val layoutUpload = ViewLookup.findChildViewById(ViewIds.layoutUpload, view) as ConstraintLayout?
            ?: missingView(ViewIds.layoutUpload)
        val textInputDropDownType = ViewLookup.findChildViewById(ViewIds.textInputDropDownType, view) as TextInputDropDown?
            ?: missingView(ViewIds.textInputDropDownType)
        val textInputEditDetails = ViewLookup.findChildViewById(ViewIds.textInputEditDetails, view) as TextInputEditText?
            ?: missingView(ViewIds.textInputEditDetails)
        ViewLookup.findChildViewById(ViewIds.textInputLayoutDescription, view) as TextInputLayout?
            ?: missingView(ViewIds.textInputLayoutDescription)
        val textViewCamera = ViewLookup.findChildViewById(ViewIds.textViewCamera, view) as TextView?
            ?: missingView(ViewIds.textViewCamera)
        val textViewGallery = ViewLookup.findChildViewById(ViewIds.textViewGallery, view) as TextView?
            ?: missingView(ViewIds.textViewGallery)
        ViewLookup.findChildViewById(ViewIds.textViewHeader, view) as TextView?
            ?: missingView(ViewIds.textViewHeader)
        ViewLookup.findChildViewById(ViewIds.textViewInvite, view) as TextView?
            ?: missingView(ViewIds.textViewInvite)
        ViewLookup.findChildViewById(ViewIds.textViewUploadLabel, view) as TextView?
            ?: missingView(ViewIds.textViewUploadLabel)
        ViewLookup.findChildViewById(ViewIds.titleDecription, view) as TextView?
            ?: missingView(ViewIds.titleDecription)

        // Arguments are positional, so their order must match the binding's constructor.
        binding = FragmentFeedbackBinding(
            root, cardViewImage, root, imageViewRemove, imageViewUpload, layoutUpload,
            textInputDropDownType, textInputEditDetails, textViewCamera, textViewGallery
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Shows the blank-details error whenever the StateLambda predicate, cast to Boolean,
            // rejects the text.
            textInputEditDetails.attachValidator(
                getString(StringResIds.error_blank_details),
                { StateLambda(0, this, this@FeedbackFragment)(it) as Boolean }
            )

            // Gallery, camera and remove-image taps each get their own listener bound to this
            // fragment.
            textViewGallery.setOnClickListener(SignInClickListener(this@FeedbackFragment, 1))
            textViewCamera.setOnClickListener(CameraPermissionClickListener(this@FeedbackFragment))
            imageViewRemove.setOnClickListener(FragmentClickListener2(this@FeedbackFragment, 1))

            // Guests get LoadSystemDataFallbackAction, and signed-in users get
            // LoadSystemDataAction; both fill a fresh LiveData.
            val isGuest = sharedPreferences.isGuestMode
            if (!isGuest) {
                val viewModel = feedbackViewModel
                val result = MutableLiveData<Resource<List<SystemData>>>()
                // Runs on the view model's scope with its io dispatcher, so the load can outlive
                // this view, but its result only reaches this call's LiveData.
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    LoadSystemDataAction(result, viewModel).execute()
                }
                // The observer is tied to the view lifecycle, so it stops once the view is
                // destroyed, and a recreated view starts a new load.
                viewLifecycleOwnerLiveData.value?.let {
                    result.observe(it) { value -> BiometricResultHandler(this@FeedbackFragment, 1)(value) }
                }
            } else {
                val viewModel = feedbackViewModel
                val result = MutableLiveData<Resource<List<SystemData>>>()
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    LoadSystemDataFallbackAction(result, viewModel).execute()
                }
                viewLifecycleOwnerLiveData.value?.let {
                    // Guest results go to DropDownStatusLambda rather than BiometricResultHandler.
                    result.observe(it, Observer(DropDownStatusLambda(this@FeedbackFragment)))
                }
            }

            scrollView.isEnabled = true
            textInputEditDetails.attachValidator(
                getString(StringResIds.error_blank_details),
               { StateLambda(0, this, this@FeedbackFragment)(it) as Boolean }
            )
        }
    }

    /**
     * Recomputes submit visibility. A selected type with details "abc" gives true and shows it.
     * Empty or null text gives false.
     */
    fun updateSubmitState() {
        binding!!.let {
            it.textInputDropDownType.value != null &&
                    !it.textInputEditDetails.text?.toString().isNullOrEmpty()
        }.also {

            getMainActivity()?.setTextVisible(it)
        }
    }

    /**
     * The safe cast yields null when the host is not a MainActivity or the fragment is detached,
     * so every caller uses ?.
     */
    override fun getMainActivity() = activity as? MainActivity

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * A non-null uri shows the preview card, hides the upload area and loads the image with coil,
     * which falls back to the default photo while loading or on error.
     */
    fun setImageUri(uri: Uri?) {
        pickerLauncher.send(ActivityMessageSupplier(uri, 4))

        binding!!.apply {
            if (uri !=null) {
                cardViewImage.visibility = View.VISIBLE
                layoutUpload.visibility = View.GONE
                imageViewUpload.load(uri){
                    placeholder(DrawableRes.ic_default_photo)
                    error(DrawableRes.ic_default_photo)
                    memoryCachePolicy(CachePolicy.ENABLED)
                }
            } else {
                cardViewImage.visibility = View.GONE
                layoutUpload.visibility = View.VISIBLE
                imageViewUpload.setImageDrawable(null)

            }
        }
    }
}
