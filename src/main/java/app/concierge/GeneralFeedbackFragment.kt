/*
 * Collects a feedback form, made of a category from a drop-down, a place of visit, details text
 * and an optional photo, and posts it through FeedbackViewModel. Photos come from the system photo
 * picker, or from the camera once the CAMERA permission is granted. Every chosen image goes
 * through showSelectedImage, which both previews it and copies it into photoFile for upload. The
 * title bar's right action runs performSubmit, and its visibility follows isFormValid, re-checked
 * from the field validators and the drop-down selection. After a successful post,
 * DelayedActionCoroutine is started to pop this screen.
 */
package app.concierge

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.feedback.PickedImages
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.model.Feedback
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.CachePolicy
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel
import com.jalletia.one.view.activity.MainActivity
import app.view.bridge.attachValidator
import ui.binding.FeedbackBinding
import kotlinx.coroutines.launch
import rx.EventChannel
import rx.LazyFactory
import java.io.File
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Fragment for submitting general feedback.
 */
class GeneralFeedbackFragment : HiltHomeFragmentBase() {

    private val logger = KotlinLogging.logger {}

    /**
     * Set in onCreateView and read with !! by the setup, validation and submit methods, so those
     * must run only while the view exists; ResourceStatusHandler reads it with a safe call
     * instead.
     */
    var binding: FeedbackBinding? = null

    /**
     * Goes into the submitted feedback as is; null when no image is selected, because
     * showSelectedImage(null) clears it.
     */
    var photoFile: File? = null

    val feedbackViewModelProvider = viewModels<FeedbackViewModel>()
    val authViewModelProvider = viewModels<AuthViewModel>()
    private val feedbackViewModel: FeedbackViewModel by feedbackViewModelProvider
    private val authViewModel: AuthViewModel by authViewModelProvider

    /** The logger under the name the picker callbacks use. */
    val lazyHolder: EventChannel = LazyFactory.create {}

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * The left action finishes the whole activity rather than popping this fragment, and the right
     * action posts the form; its initial visibility comes from the current form state.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.updateState()
        getMainActivity()?.setSubtitle(null)
        getMainActivity()?.setDrawableAsync(null)
        getMainActivity()?.setTextAsync(getString(R.string.cancel))
        getMainActivity()?.observeListener {
            activity?.finish()
        }
        getMainActivity()?.setDrawable(null)
        getMainActivity()?.setRightText(getString(R.string.submit))
        getMainActivity()?.launchAction {
            performSubmit()
        }
        getMainActivity()?.setTextVisible(isFormValid())
    }

    /**
     * PickVisualMedia delivers a null Uri when the picker is dismissed, and that null goes to
     * showSelectedImage, which hides the preview and drops any earlier photo.
     */
    val cropLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        showSelectedImage(it)
    }

    /** The camera writes into [cameraFile]; a successful capture is shown and attached. */
    private var cameraFile: File? = null
    /**
     * Only when TakePicture reports true is the file shown, so a cancelled capture leaves the
     * current selection unchanged.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        cameraFile?.takeIf { saved }?.let { showSelectedImage(Uri.fromFile(it)) }
    }
    /**
     * When permission is refused nothing happens; the camera opens only after a grant.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera()
    }

    /** Opens the camera on a fresh cache file. */
    fun openCamera() {
        // The file is kept in cameraFile before launching because the TakePicture result is only a
        // Boolean, and the callback needs the file to build the Uri it shows.
        val file = PickedImages.newCameraFile(requireContext())
        cameraFile = file
        cameraLauncher.launch(PickedImages.uriFor(requireContext(), file))
    }

    /** The same as [showSelectedImage], under the name the remove-photo listener uses. */
    fun setImage(uri: Uri?) = showSelectedImage(uri)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FeedbackBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    /**
     * The order matters: validators and listeners need binding from onCreateView, and the observer
     * fills the drop-down that isFormValid reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupValidation()
        setupListeners()
        setupObservers()
    }

    private fun setupValidation() {
        with(binding!!) {
            // Each time the validator runs it first refreshes the submit action, then reports
            // whether the text is non-empty.
            textInputEditDetails.attachValidator(getString(R.string.error_blank_details)) {
                updateSubmitButton()
                it.isNotEmpty()
            }
            textInputEditPlace.attachValidator(getString(R.string.error_blank_place_of_visit)) {
                updateSubmitButton()
                it.isNotEmpty()
            }
        }
    }

    private fun setupListeners() {
        with(binding!!) {
            textViewGallery.setOnClickListener {
                cropLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            textViewCamera.setOnClickListener { permissionLauncher.launch(Manifest.permission.CAMERA) }
            imageViewRemove.setOnClickListener { showSelectedImage(null) }
        }
    }

    private fun setupObservers() {
        // The system data result is passed to ResourceStatusHandler, which fills the category
        // drop-down.
        val systemData = feedbackViewModel.loadSystemData()
        // Only observe while a view lifecycle owner is available
        viewLifecycleOwnerLiveData.value?.let { owner ->
            systemData.observe(owner, ResourceStatusHandler(this))
        }
        binding!!.root.isEnabled = true
    }

    fun updateSubmitButton() {
        getMainActivity()?.setTextVisible(isFormValid())
    }

    /**
     * All three must hold: a category chosen, and details and place non-empty. Whitespace counts
     * as filled, since isNullOrEmpty does not trim, so a place of " " passes.
     */
    private fun isFormValid(): Boolean {
        return with(binding!!) {
            textInputDropDownType.value != null &&
                !textInputEditDetails.text?.toString().isNullOrEmpty() &&
                !textInputEditPlace.text?.toString().isNullOrEmpty()
        }
    }

    /**
     * Signed-in users send the feedback to their office; everyone else to the general address.
     */
    fun performSubmit() {
        // A null place stays null while null details become "" through orEmpty. A drop-down value
        // that is not SystemData is sent as null.
        val feedback = with(binding!!) {
            Feedback.General(
                textInputDropDownType.value as? SystemData,
                textInputEditPlace.text?.toString(),
                textInputEditDetails.text?.toString().orEmpty(),
                photoFile
            )
        }
        // Login state picks the endpoint: the authenticated call when signed in, the plain one
        // otherwise.
        val result = if (authViewModel.repository.isLoggedIn()) {
            feedbackViewModel.submitAuthenticatedFeedback(feedback)
        } else {
            feedbackViewModel.submitFeedback(feedback)
        }

        // Observes the LiveData returned by this particular call, so a retry from the ERROR branch
        // attaches another observer to a new submission.
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    getMainActivity()?.showLoading()
                }

                Status.SUCCESS -> {
                    getMainActivity()?.hideLoading()
                    // Submit is hidden once posted, so the same form is not sent twice.
                    getMainActivity()?.setTextVisible(false)
                    getMainActivity()?.showSnackbar(R.string.feedback_posted, it.message)
                    // Launched in the view lifecycle scope so the two-second wait is cancelled if
                    // the view is destroyed first. DelayedActionCoroutine also checks that the
                    // fragment is added and that state is not saved.
                    viewLifecycleOwner.lifecycleScope.launch {
                        DelayedActionCoroutine(this@GeneralFeedbackFragment)
                    }
                }

                Status.ERROR -> {
                    // The retry callback reruns performSubmit, which rebuilds the feedback from
                    // the form's current values.
                    getMainActivity()?.handleResourceError(it) {
                        performSubmit()
                    }
                }

                Status.CONNECTION_FAILURE -> {
                    getMainActivity()?.hideLoading()
                    getMainActivity()?.showNoConnectionSnackbar {}
                }
            }
        }
    }

    fun showSelectedImage(uri: Uri?) {
        logger.debug { "showSelectedImage: $uri" }
        // The shown image is also the one sent: it is copied into a file the request can upload.
        photoFile = uri?.let { PickedImages.copyToCache(requireContext(), it) }
        with(binding!!) {
            if (uri != null) {

                //region Load bitmap
                cardViewImage.visibility = View.VISIBLE
                layoutUpload.visibility = View.GONE

                // Coil shows the default photo drawable while loading and again if decoding fails.
                imageViewUpload.load(uri) {
                    placeholder(R.drawable.ic_default_photo)
                    error(R.drawable.ic_default_photo)
                    memoryCachePolicy(CachePolicy.ENABLED)
                }

                //endregion
            } else {
                cardViewImage.visibility = View.GONE
                layoutUpload.visibility = View.VISIBLE
                // Clearing the drawable stops the previous image from reappearing when the card is
                // shown again.
                imageViewUpload.setImageDrawable(null)
            }
        }
    }
}
