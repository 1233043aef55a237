/*
 * Drives a profile edit screen. onCreateView inflates the layout, checks that required children
 * exist and keeps the editable ones in a ProfileBinding, which exists only between onCreateView
 * and onDestroyView. onResume waits half a second, copies the profile passed in the arguments into
 * the fields, then asks the profile view model to refresh. onViewCreated attaches validators to
 * the name and mobile fields and observes two view model streams, and updateSaveState shows the
 * title bar's save text only when both fields are flagged valid. Photo changes start with a camera
 * permission request, and loadAvatar draws an image file with Coil.
 */
package app.inject

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.request.CachePolicy
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import app.view.bridge.CameraChooserContract
import app.view.bridge.ImageCropContract
import app.view.bridge.ImagePickContract
import app.util.getParcelableCompat
import rx.LazyFactory
import app.view.bridge.attachValidator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import ui.binding.ProfileBinding
import java.io.File
import coil.Coil
import coil.request.ImageRequest
import androidx.viewbinding.ViewBindings

class ProfileEditFragment : EntryPointFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each checkNotNull(binding) throws if it
     * is called while no view exists.
     */
    var binding: ProfileBinding? = null
    /**
     * Receives message-producing lambdas from onDestroyView and loadAvatar.
     */
    val resultHolder =
        LazyFactory.create {}
    var photoPath: String? = null

    private val authViewModelLazy: AuthViewModel by viewModels()
    private val profileViewModelLazy: UserProfileViewModel by viewModels()
    /**
     * The launchers are registered as fields, so registration happens during construction, before
     * the fragment starts, as the Activity Result API requires; each forwards its result to a
     * handler that holds this fragment.
     */
    val cropLauncher = registerForActivityResult(ImageCropContract()) { LoginUriObserver(this, 0)(it) }
    val cameraLauncher = registerForActivityResult(CameraChooserContract()) { UriSelectedHandler(this).invoke(it) }
    val galleryLauncher =
        registerForActivityResult(ImagePickContract()) { UriResourceHandler(this, 0)(it) }
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ResultHandler(this, 0)(it) }

    /**
     * The left title action shows "cancel" and is tied to ResetAndLogoutAction, and the right
     * action shows "save" and runs ProfileSaveAction; nothing is set up when the host is not a
     * MainActivity.
     */
    override fun onConfigureTitleBar() {
        val main = getMainActivity() ?: return
        main.updateState()
        main.setSubtitle(null as CharSequence?)
        BaseActivity.setDrawableAsync(main!!, null)
        BaseActivity.setTextAsync(main!!, main.getResources()!!.getText(StringResIds.cancel))
        main.setBusy(true)
        main.observeListener(ResetAndLogoutAction(this, main))
        BaseActivity.setDrawable(main!!, null)
        BaseActivity.setRightText(main!!, main.getResources()!!.getText(StringResIds.save))
        // The save text starts hidden, and updateSaveState reveals it once both fields are valid.
        main.setTextVisible(false)
        main.launchAction(ProfileSaveAction(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToRoot because the fragment manager attaches the returned root
        // itself.
        val inflate = inflater.inflate(LayoutIds.update_profile_fragment, container, false)

        // Looks up a child of the inflated layout and fails when the layout lacks it.
        fun <T : View> requireChild(id: Int): T {
            val found: View? = ViewBindings.findChildViewById(inflate, id)
            @Suppress("UNCHECKED_CAST")
            return (found as T?) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(id)
            )
        }

        val buttonChangePhoto = requireChild<MaterialButton>(ViewIds.buttonChangePhoto)
        // Some children are looked up only to check that they exist and are not kept in the
        // binding.
        requireChild<MaterialCardView>(ViewIds.cardView)
        val checkBoxAgreement: MaterialCheckBox =
            requireChild<MaterialCheckBox>(ViewIds.checkBoxAgreement)
        val imageViewAvatar = requireChild<ImageView>(ViewIds.imageViewAvatar)
        val textInputEditFullName =
            requireChild<TextInputEditText>(ViewIds.textInputEditFullName)
        val textInputEditMobileNumber =
            requireChild<TextInputEditText>(ViewIds.textInputEditMobileNumber)
        requireChild<TextInputLayout>(ViewIds.textInputLayoutFullName)
        requireChild<TextInputLayout>(ViewIds.textInputLayoutMobileNumber)
        requireChild<TextInputLayout>(ViewIds.textInputLayoutUsername)
        val textInputUsername =
            requireChild<TextInputEditText>(ViewIds.textInputUsername)
        requireChild<TextView>(ViewIds.textViewTitle)
        // Assumes the layout's root is a NestedScrollView; any other root fails with a
        // ClassCastException.
        val root: NestedScrollView =
            inflate as NestedScrollView
        this.binding =
            ProfileBinding(
                root,
                buttonChangePhoto,
                checkBoxAgreement,
                imageViewAvatar,
                textInputEditFullName,
                textInputEditMobileNumber,
                textInputUsername
            )
        buttonChangePhoto.setOnClickListener {
            // The camera permission decides between the camera/gallery chooser and the gallery.
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
        return checkNotNull(binding).root
    }

    /**
     * The secondary value is cleared in the view model before super runs, and the binding is
     * nulled last, so no view references outlive the destroyed view.
     */
    override fun onDestroyView() {
        resultHolder.post { "onDestroyView" }
        getProfileViewModel().updateSecondary(null)
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // during the 500 ms delay. Because it runs on every resume, it rewrites the fields from
        // the argument each time.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            arguments?.getParcelableCompat("ARG_USER_PROFILE", UserProfile::class.java)
                ?.let {
                    val views = checkNotNull(binding)
                    views.textInputUsername.setText(it.username)
                    views.textInputEditFullName.setText(it.fullName)
                    views.textInputEditMobileNumber.setText(it.mobileNumber)
                    // A null consent leaves the box unchecked.
                    views.checkBoxAgreement.setChecked(it.marketingConsent ?: false)
                }

            // Runs even when no profile argument is present.
            getProfileViewModel().refreshPrimary()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each validator takes the error text to show and a predicate; the name predicate is
        // ResourceDispatchHandler and the phone predicate is BookingResourceCallback.
        checkNotNull(binding).textInputEditFullName.attachValidator(
            getString(StringResIds.error_blank_name),
            { ResourceDispatchHandler(this, 0)(it) as Boolean }
        )

        checkNotNull(binding).textInputEditMobileNumber.attachValidator(
            getString(StringResIds.error_invalid_phone),
            { BookingResourceCallback(this, 0)(it) as Boolean }
        )

        // Both observers use the current view lifecycle owner, so they stop with the view; if no
        // owner is set yet, nothing is observed.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            getProfileViewModel().firstLiveData.observe(owner) {
                // Any change in firstLiveData rechecks whether save may be shown.
                updateSaveState()
            }
        }

        viewLifecycleOwnerLiveData.value?.let { owner ->
            getProfileViewModel().secondLiveData.observe(owner) {
                // Every value in secondLiveData must be a String, since it is cast before
                // TextInputHandler gets it.
                TextInputHandler(this).invoke(it as String)
            }
        }
    }

    /**
     * Reads each field's tag as its validity flag; a missing or non-Boolean tag counts as false.
     * For example, a valid name with an untagged phone keeps save hidden.
     */
    fun updateSaveState() {
        val nameValid = checkNotNull(binding).textInputEditFullName.tag as? Boolean ?: false
        val phoneValid = checkNotNull(binding).textInputEditMobileNumber.tag as? Boolean ?: false
        val main =
            getMainActivity()
        if (main != null) {
            main.setTextVisible(nameValid && phoneValid)
        }
    }

    /**
     * Returns null when the host is not a MainActivity, which makes the title bar and save-state
     * updates skip their work.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    fun getProfileViewModel(): UserProfileViewModel {
        return profileViewModelLazy
    }

    fun getAuthViewModel(): AuthViewModel = authViewModelLazy

    fun loadAvatar(photoPath: String) {
        resultHolder.post { "loadAvatar: photoPath = $photoPath" }
        val avatar = checkNotNull(binding).imageViewAvatar
        // If the file at photoPath cannot be decoded, the request falls back to the default photo
        // through its error drawable.
        val file = File(photoPath)
        // Builds the avatar image request with the default photo as fallback and enqueues it.
        val imageLoader = Coil.imageLoader(avatar.context)
        val request = ImageRequest.Builder(avatar.context)
        request.data(file)
        request.target(avatar)
        request.placeholder(DrawableRes.ic_default_photo)
        request.error(DrawableRes.ic_default_photo)
        // With the memory cache on, loading the same file again can be served from memory.
        request.memoryCachePolicy(CachePolicy.ENABLED)
        imageLoader.enqueue(request.build())
    }
}
