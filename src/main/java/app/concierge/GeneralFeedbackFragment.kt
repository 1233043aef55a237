package app.concierge

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.CachePolicy
import com.jalletia.common.model.Status
import com.jalletia.one.R
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.registerGetMultipleContent
import com.jalletia.one.viewxt.registerOpenDocument
import com.jalletia.one.viewxt.registerPickVisualMedia
import com.jalletia.one.viewxt.registerStartIntentSender
import app.navigation.onHomeClicked
import app.view.bridge.attachValidator
import ui.binding.FeedbackBinding
import kotlinx.coroutines.launch
import java.io.File
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Fragment for submitting general feedback.
 */
class GeneralFeedbackFragment : HiltHomeFragmentBase() {

    /**
     * The logger is used only to trace which image URI was selected or cleared.
     */
    private val logger = KotlinLogging.logger {}

    var binding: FeedbackBinding? = null

    var photoFile: File? = null

    private val feedbackViewModel: FeedbackViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * The left text closes the whole activity. The right text submits and is shown only while the
     * form is valid.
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
        // The validators and the dropdown selection listener call updateSubmitButton to refresh
        // this visibility after each edit.
        getMainActivity()?.setTextVisible(isFormValid())
    }

    private val cropLauncher = registerPickVisualMedia {
        showSelectedImage(it)
    }

    private val cameraLauncher = registerGetMultipleContent {
        showSelectedImage(it)
    }
    private val galleryLauncher = registerOpenDocument {
        it?.let {
            showSelectedImage(Uri.parse(it))
        }
    }
    private val permissionLauncher = registerStartIntentSender {
        cameraLauncher.launch(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FeedbackBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupValidation()
        setupListeners()
        setupObservers()
    }

    private fun setupValidation() {
        // Every use of binding after this assumes onCreateView has already assigned it.
        with(binding!!) {
            textInputEditDetails.attachValidator(getString(R.string.error_blank_details)) {
                updateSubmitButton()
            }
            textInputEditPlace.attachValidator(getString(R.string.error_blank_place_of_visit)) {
                updateSubmitButton()
            }
        }
    }

    private fun setupListeners() {
        with(binding!!) {
            textViewGallery.setOnClickListener { cameraLauncher.launch(null) }
            textViewCamera.setOnClickListener { permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA)) }
            imageViewRemove.setOnClickListener { showSelectedImage(null) }
        }
    }

    private fun setupObservers() {
        // If no view owner is available, the dropdown gets no items and nothing can be selected.
        // Submit then stays hidden.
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
     * All three fields are required. Text made only of spaces still counts as filled, because only
     * null or empty text is rejected.
     */
    private fun isFormValid(): Boolean {
        return with(binding!!) {
            textInputDropDownType.value != null &&
                !textInputEditDetails.text?.toString().isNullOrEmpty() &&
                !textInputEditPlace.text?.toString().isNullOrEmpty()
        }
    }

    /**
     * If userInfo is null, each user field becomes the text "null", since toString on a null
     * receiver returns that.
     */
    fun performSubmit() {
        val feedbackRequest = with(binding!!) {
            FeedbackRequest(
                feedbackUser = FeedbackUser(
                    name = authViewModel.userInfo?.name.toString(),
                    email = authViewModel.userInfo?.email.toString(),
                    contact = authViewModel.userInfo?.contact.toString(),
                ),
                feedback = Feedback(
                    systemOption = textInputDropDownType.value as? SystemData,
                    place = textInputEditPlace.text?.toString(),
                    description = textInputEditDetails.text?.toString()
                ),
                status = 1
            )
        }

        // Each call starts a new request and attaches a new observer. An error retry rebuilds the
        // request from the current form contents.
        feedbackViewModel.captureMyRequest(feedbackRequest, photoFile).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    getMainActivity()?.showLoading()
                }

                Status.SUCCESS -> {
                    getMainActivity()?.hideLoading()
                    // This runs in the view lifecycle scope, so the delayed navigation is
                    // cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        DelayedActionCoroutine(this@GeneralFeedbackFragment)
                    }
                }

                Status.ERROR -> {
                    getMainActivity()?.handleResourceError(it) {
                        performSubmit()
                    }
                }

                Status.REDIRECT -> {
                    getMainActivity()?.hideLoading()
                    getMainActivity()?.onHomeClicked()
                }
            }
        }
    }

    /**
     * Passing null hides the preview card, shows the upload layout again and clears the old image.
     */
    fun showSelectedImage(uri: Uri?) {
        logger.debug { "showSelectedImage: $uri" }
        with(binding!!) {
            if (uri != null) {

                //region Load bitmap
                cardViewImage.visibility = View.VISIBLE
                layoutUpload.visibility = View.GONE

                // The same drawable is shown while the image loads and when loading fails.
                imageViewUpload.load(uri) {
                    placeholder(R.drawable.ic_default_photo)
                    error(R.drawable.ic_default_photo)
                    memoryCachePolicy(CachePolicy.ENABLED)
                }

                //endregion
            } else {
                cardViewImage.visibility = View.GONE
                layoutUpload.visibility = View.VISIBLE
                imageViewUpload.setImageDrawable(null)
            }
        }
    }
}
