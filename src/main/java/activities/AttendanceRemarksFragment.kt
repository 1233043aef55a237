/*
 * Lets a participant add remarks to an activity and optionally attach one photo, taken from a
 * visual-media picker, a multi-content picker or the camera. The chosen image is held in
 * photoFile, which all three launchers and the remove button write. After each write they call
 * setPhoto to swap the preview and updateSubmitEnabled to recompute the button. The view binding
 * is built by hand in onCreateView and exists only until onDestroyView. submitRemarks sends the
 * text and an optional attachment id through the view model's repository and leaves the screen
 * once a result arrives.
 */
package activities

import android.Manifest
import android.net.Uri
import app.attendance.search.MultiActionSupplier
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.R
import coil.load
import coil.request.CachePolicy
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.activities.model.ActivityParticipationRemarks
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.system.viewmodel.SystemViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.registerGetMultipleContent
import com.jalletia.one.viewxt.registerOpenDocument
import com.jalletia.one.viewxt.registerPickVisualMedia
import com.jalletia.one.viewxt.registerRequestPermissions
import ui.binding.RemarksBinding
import drawable.DrawableLoader
import app.session.TextUtils2
import kotlinx.coroutines.launch
import rx.LazyFactory
import app.view.bridge.addTextChangeListener
import app.feedback.PickedImages
import java.io.File

class AttendanceRemarksFragment : BaseHiltScreenFragment() {

    /**
     * Sets up the host toolbar with a close icon and no title, right text or right drawable; if
     * the fragment is not hosted by MainActivity, getMainActivity is null and every call here is
     * skipped.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.updateState()
        getMainActivity()?.setToolbarTitle(null)
        getMainActivity()?.setDrawableAsync(DrawableLoader.load(requireContext(), R.drawable.ic_system_close_2))
        getMainActivity()?.setTextAsync(null)
        getMainActivity()?.observeListener(fun() {
            return
        })
        getMainActivity()?.setDrawable(null)
        getMainActivity()?.setRightText(null)
        getMainActivity()?.setTextVisible(false)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: RemarksBinding? = null
    private val binding get() = _binding!!

    val logger = LazyFactory.create { }

    private val activitiesViewModel by viewModels<ActivitiesViewModel>()
    val systemViewModel by viewModels<SystemViewModel>()

    /**
     * Read from the fragment arguments in onCreate; it stays 0 when the argument is absent.
     */
    private var participantId = 0L
    /**
     * The selected image; while it is non-null, submitting is allowed even with blank remarks.
     */
    var photoFile: File? = null

    /**
     * A null uri (nothing picked) clears photoFile and the preview, unlike galleryLauncher, which
     * keeps the current photo when nothing comes back.
     */
    val cropLauncher = registerPickVisualMedia { uri ->
        photoFile = uri?.path?.let { File(it) }
        setPhoto(uri)
        updateSubmitEnabled()
    }

    val galleryLauncher = registerGetMultipleContent { uri ->
        if (uri != null) {
            photoFile = uri.path?.let { File(it) }
            setPhoto(uri)
            updateSubmitEnabled()
        }
    }

    /**
     * The camera writes into cameraFile, which becomes photoFile (preview and upload) once the
     * capture succeeds. On failure nothing changes.
     */
    private var cameraFile: File? = null
    /**
     * photoFile takes the cameraFile that permissionLauncher created just before launching, so the
     * image shown and uploaded is the file the camera wrote.
     */
    private val cameraLauncher = registerOpenDocument { output ->
        if (output != null) {
            photoFile = cameraFile
            setPhoto(photoFile?.toUri())
            updateSubmitEnabled()
        }
    }

    /**
     * A refused permission launches nothing, but the submit state is still refreshed.
     */
    val permissionLauncher = registerRequestPermissions { granted ->
        // Once the camera is allowed, it opens on a fresh cache file.
        if (granted[Manifest.permission.CAMERA] == true) {
            cameraFile = PickedImages.newCameraFile(requireContext())
            // The non-null assertion holds because cameraFile was assigned on the line above.
            cameraLauncher.launch(PickedImages.uriFor(requireContext(), cameraFile!!))
        }
        updateSubmitEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        participantId = arguments?.getLong(ARG_PARTICIPANT_ID) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root must be a NestedScrollView, or the
        // cast further down throws ClassCastException.
        val view = inflater.inflate(R.layout.activity_event_attendance_remarks_fragment, container, false)
        // Each required view is looked up in turn; the last id tried is the one reported as missing
        var viewId = R.id.barrierUpload
        if (ViewBindings.findChildViewById<Barrier>(view, viewId) != null) {
            viewId = R.id.buttonSubmit
            val buttonSubmit = ViewBindings.findChildViewById<Button>(view, viewId)
            if (buttonSubmit != null) {
                viewId = R.id.cardViewImage
                val cardViewImage = ViewBindings.findChildViewById<CardView>(view, viewId)
                if (cardViewImage != null) {
                    viewId = R.id.divider
                    if (ViewBindings.findChildViewById<MaterialDivider>(view, viewId) != null) {
                        // The root doubles as the binding's root and as its scrollView field,
                        // which is why it is passed twice below.
                        val scrollView = view as NestedScrollView
                        viewId = R.id.imageViewRemove
                        val imageViewRemove = ViewBindings.findChildViewById<ImageView>(view, viewId)
                        if (imageViewRemove != null) {
                            viewId = R.id.imageViewUpload
                            val imageViewUpload = ViewBindings.findChildViewById<ImageView>(view, viewId)
                            if (imageViewUpload != null) {
                                viewId = R.id.itemContainer
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) != null) {
                                    viewId = R.id.layoutUpload
                                    val layoutUpload = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
                                    if (layoutUpload != null) {
                                        viewId = R.id.textInputEditRemarks
                                        val textInputEditRemarks =
                                            ViewBindings.findChildViewById<TextInputEditText>(view, viewId)
                                        if (textInputEditRemarks != null) {
                                            viewId = R.id.textInputLayoutRemarks
                                            if (ViewBindings.findChildViewById<TextInputLayout>(view, viewId) != null) {
                                                viewId = R.id.textViewCamera
                                                val textViewCamera = ViewBindings.findChildViewById<TextView>(view, viewId)
                                                if (textViewCamera != null) {
                                                    viewId = R.id.textViewGallery
                                                    val textViewGallery =
                                                        ViewBindings.findChildViewById<TextView>(view, viewId)
                                                    if (textViewGallery != null) {
                                                        viewId = R.id.textViewHeader
                                                        if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                                                            viewId = R.id.textViewInfo
                                                            if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                                                                viewId = R.id.textViewUploadLabel
                                                                if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                                                                    // The barrier, divider, item container, text input
                                                                    // layout, header, info and upload label are checked
                                                                    // for presence but not kept in the binding.
                                                                    _binding = RemarksBinding(
                                                                        scrollView,
                                                                        buttonSubmit,
                                                                        cardViewImage,
                                                                        scrollView,
                                                                        imageViewRemove,
                                                                        imageViewUpload,
                                                                        layoutUpload,
                                                                        textInputEditRemarks,
                                                                        textViewCamera,
                                                                        textViewGallery
                                                                    )
                                                                    return scrollView
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; viewId then holds that view's id, so a missing
        // textViewInfo, for example, is reported by its own resource name.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every edit re-evaluates the button, so typing the first non-blank character enables it.
        binding.textInputEditRemarks.addTextChangeListener {
            updateSubmitEnabled()
        }

        binding.textViewGallery.setOnClickListener {
            galleryLauncher.launch(null)
        }

        binding.textViewCamera.setOnClickListener {
            // A granted permission opens the camera.
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }

        // Clears the photo; the button stays enabled only if the remarks still hold non-blank
        // text.
        binding.imageViewRemove.setOnClickListener {

            photoFile = null
            setPhoto(null)
            updateSubmitEnabled()
        }

        // A photo is uploaded first and the remarks go out with its file id; without one they go at once.
        binding.buttonSubmit.setOnClickListener(UploadFileClickListener(this))

        binding.scrollView.isEnabled = true
    }

    /**
     * Enabled if either input is present: remarks of only spaces and no photo give false; the same
     * blank remarks with a photo give true, and "ok" with no photo gives true.
     */
    fun updateSubmitEnabled() {
        val hasRemarks = binding.textInputEditRemarks.text?.isNotBlank() == true
        val hasPhoto = photoFile != null

        binding.buttonSubmit.isEnabled = hasRemarks || hasPhoto
    }

    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    /**
     * Sends the remarks for participantId, with the attachment wrapped as a one-element list or
     * null when there is none; the text passes through TextUtils2.orDash first.
     */
    fun submitRemarks(attachmentId: Long?) {
        val viewModel = activitiesViewModel
        val id = participantId
        val remarks = ActivityParticipationRemarks(
            TextUtils2.orDash(binding.textInputEditRemarks.text?.toString()),
            attachmentId?.let { listOf(it) }
        )
        val result = MutableLiveData<Any?>()
        // The request runs on the view model's IO dispatcher inside viewModelScope, so it keeps
        // going if the fragment's view is destroyed first.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
            result.postValue(viewModel.repository.submitParticipationRemarks(id, remarks))
        }
        // With no current view lifecycle owner no observer is attached, and the back stack is not
        // popped even after the result is posted.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) {
                // Any posted value, including null, closes the screen; the result is not
                // inspected.
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Logs the new state, then shows either the preview card or the upload area, never both at
     * once.
     */
    fun setPhoto(uri: Uri?) {
        val photoState = MultiActionSupplier(uri, 2)
        logger.send(photoState)

        binding.apply{
            if (uri != null) {
                cardViewImage.isVisible = true
                layoutUpload.isVisible = false
                // Coil loads the uri with the placeholder shown while loading and reused on error,
                // and keeps the decoded image in its memory cache.
                imageViewUpload.load(uri) {
                    placeholder(R.drawable.ic_default_photo)
                    error(R.drawable.ic_default_photo)
                    memoryCachePolicy(CachePolicy.ENABLED)
                }
            } else {
                cardViewImage.isVisible = false
                layoutUpload.isVisible = true
                // Clearing the drawable stops the hidden preview from holding the previous image.
                imageViewUpload.setImageDrawable(null)
            }
        }
    }

    companion object{
        /**
         * Argument key under which onCreate expects the participant id as a Long.
         */
        private const val ARG_PARTICIPANT_ID = "ARG_PARTICIPANT_ID"
    }
}
