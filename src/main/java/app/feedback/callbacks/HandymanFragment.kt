/*
 * Runs a handyman request form where the user picks a request type, writes details, gives a
 * contact number, accepts the terms and may attach one photo from the gallery or the camera. Each
 * text field keeps its validity as a Boolean in its view tag. The validators and the terms
 * checkbox call updateSubmitButtonState, which enables the title bar's right button only when all
 * four checks hold. Both photo paths end in setImageUri: the camera path runs permission,
 * openCamera, then TakePicture, and the gallery path copies the pick to a file. cameraImageFile is
 * the state these paths share, and the launchers are fields because the Activity Result API must
 * register them before the fragment starts.
 */
package app.feedback.callbacks

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.feedback.PickedImages
import rx.EventChannel
import rx.LazyFactory
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.CachePolicy
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.registerPickVisualMedia
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentHandymanBinding
import java.io.File
import com.jalletia.one.R
import app.view.bridge.ClickableLinkSpan
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

@AndroidEntryPoint
class HandymanFragment : HiltBaseFragment() {

    private val logger: KLogger = KotlinLogging.logger {}

    /**
     * viewModels() scopes each of these view models to this fragment, not to the activity, so they
     * live only as long as the fragment.
     */
    val authViewModel: AuthViewModel by viewModels()
    private val obtaVoViewModel: ObtaVoViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    val feedbackViewModel: FeedbackViewModel by viewModels()

    private var _binding: FragmentHandymanBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so any caller,
     * updateSubmitButtonState included, needs a live view.
     */
    val binding get() = _binding!!

    var systemData: SystemData? = null

    /** The logger under the name the submit lambda uses. */
    val deferredValue: EventChannel = LazyFactory.create {}
    var pendingImageName: String? = null

    // region ActivityResult launchers

    val cropLauncher =
        registerPickVisualMedia { uri ->
            setImageUri(uri)
        }

    /**
     * A cancelled pick delivers a null uri, and the let then does nothing, so the current photo
     * stays.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { selected ->
                // The picked image is copied into a file, which the request uploads.
                cameraImageFile = PickedImages.copyToCache(requireContext(), selected)
                // The preview loads from the picker's own URI, while the copy in cameraImageFile
                // is kept apart from the preview.
                setImageUri(selected)
            }
        }

    /**
     * A gallery pick also replaces this file with its copy, and openCamera then reuses that copy
     * as the capture target.
     */
    var cameraImageFile: File? = null  // photo file shared by the permission and camera callbacks
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success == true) {
                cameraImageFile?.let { file ->
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        file
                    )
                    setImageUri(uri)
                }
            }
        }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.values.all { isGranted -> isGranted == true }
            if (granted) openCamera()
        }

    /**
     * Opens the camera once the permissions are granted (permissionLauncher, PermissionResultLambda).
     * The file is created on the first grant only, so every later capture is launched against the
     * same file and replaces the earlier photo.
     */
    fun openCamera() {
        if (cameraImageFile == null) {
            // The JPEG_ prefix and .jpg suffix frame a random name. deleteOnExit removes the file
            // only when the process ends normally.
            val tempFile = File.createTempFile("JPEG_", ".jpg", requireContext().externalCacheDir)
            tempFile.deleteOnExit()
            cameraImageFile = tempFile
        }
        cameraImageFile?.let { file ->
            cameraLauncher.launch(
                FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
            )
        }
    }

    // endregion

    // region lifecycle

    override fun onConfigureTitleBar() {
        // Each call is skipped when the host is not MainActivity. The left button acts as cancel
        // through back navigation, and the right one submits.
        getMainActivity()?.updateState()
        getMainActivity()?.setTitleText(null)
        getMainActivity()?.setTextAsync(getString(R.string.cancel))
        getMainActivity()?.setLeftButtonClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        getMainActivity()?.setRightText(getString(R.string.submit))
        getMainActivity()?.setRightButtonClickListener {
            FeedbackSubmitLambda(this, 0).invoke()
        }
        // The right button starts disabled until every field tag and the checkbox are valid.
        updateSubmitButtonState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHandymanBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the binding keeps the fragment from holding views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            textViewGallery.setOnClickListener { galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
            // The camera button always asks for permission first. The result callback then calls
            // openCamera.
            textViewCamera.setOnClickListener { permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA)) }
            // A null URI hides the preview card and shows the upload layout again.
            imageViewRemove.setOnClickListener { setImageUri(null) }
            checkBoxTnc.setOnClickListener { updateSubmitButtonState() }
            // Only the linked part of the terms text navigates to the web view list.
            ClickableLinkSpan.Linkifier.linkify(textViewTnc, getString(R.string.tnc_price_list)) {
                findNavController().navigate(R.id.action_global_webViewListFragment)
            }
        }

        // Observers are attached only while the view lifecycle owner exists
        // The request types fill the popup of the request-type field.
        val systemList = obtaVoViewModel.fetchSystemList()
        val requestTypes = CommunityReportLambda(this, 0)
        viewLifecycleOwnerLiveData.value?.let { owner ->
            systemList.observe(owner) { list -> requestTypes(list) }
        }

        with(binding) {
            nestedScrollView.isEnabled = true
            val savedNumber = userProfileViewModel.repository.getUserProfile()?.mobileNumber
            textInputEditContactNumber.apply {
                setText(savedNumber)
                // Seeds validity before any edit: a blank profile number gives false, and a saved
                // number that Patterns.PHONE matches counts as valid at once.
                tag = !savedNumber.isNullOrBlank() && Patterns.PHONE.matcher(savedNumber).matches()
            }
            textInputLayoutRequestType.error = null
            // TYPE_NULL keeps the soft keyboard from typing here, so the value comes only from the
            // popup.
            textInputEditRequestType.inputType = InputType.TYPE_NULL
        }
        with(binding) {
            // Each validator stores its result in the field's tag before the recompute, because
            // updateSubmitButtonState reads only those tags.
            textInputEditRequestType.makeNeedFocusInNotBlankValidated(getString(R.string.please_select_type_of_request)) { isValid ->
                textInputEditRequestType.tag = isValid
                updateSubmitButtonState()
            }
            textInputEditDetails.makeNeedFocusInNotBlankValidated(getString(R.string.details_cannot_be_blank)) { isValid ->
                textInputEditDetails.tag = isValid
                updateSubmitButtonState()
            }
            textInputEditContactNumber.makeNeedFocusInNotBlankValidated(getString(R.string.error_invalid_phone)) { isValid ->
                textInputEditContactNumber.tag = isValid
                updateSubmitButtonState()
            }
        }
    }

    // endregion

    fun updateSubmitButtonState() {
        with(binding) {
            // A tag that is missing or not a Boolean counts as invalid, so an untouched
            // request-type field blocks submit.
            val isRequestTypeValid       = textInputEditRequestType.tag   as? Boolean ?: false
            val isDetailsValid           = textInputEditDetails.tag       as? Boolean ?: false
            val isContactNumberValid     = textInputEditContactNumber.tag as? Boolean ?: false
            val isCheckBoxValid          = checkBoxTnc.isChecked
            // Example: a valid type, details and number with the box unchecked gives false, and
            // the button stays disabled.
            getMainActivity()?.binding?.buttonTitleBarRight?.isEnabled =
                isRequestTypeValid && isDetailsValid && isContactNumberValid && isCheckBoxValid
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /** The same check, under the name the field validators use. */
    fun updateSubmitButton() = updateSubmitButtonState()

    /** The same as [setImageUri], under the name the remove-photo listener uses. */
    fun showSelectedImage(uri: Uri?) = setImageUri(uri)

    // region photo

    fun setImageUri(uri: Uri?) {
        logger.debug { "setImageUri: $uri" }
        with(binding) {
            // A non-null URI shows the preview card and loads the image through Coil, using the
            // default photo as both placeholder and error image.
            if (uri != null) {
                cardViewImage.visibility = View.VISIBLE
                layoutUpload.visibility = View.GONE
                imageViewUpload.load(uri) {
                    placeholder(R.drawable.ic_default_photo)
                    error(R.drawable.ic_default_photo)
                    diskCachePolicy(CachePolicy.ENABLED)
                }
                // Returning here skips the reset below, which runs only for a null URI.
                return
            }
            cardViewImage.visibility = View.GONE
            layoutUpload.visibility = View.VISIBLE
            // Clears the last image so a hidden card does not keep showing it.
            imageViewUpload.setImageDrawable(null)
        }
    }

    // endregion
}
