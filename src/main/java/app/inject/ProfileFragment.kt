/*
 * Builds the profile screen. onCreateView inflates the layout, resolves each required view
 * (throwing with the resource name when one is absent), wraps a subset in an
 * AccountDeletionBinding kept in viewBinding, and gives each action its own click listener.
 * onViewCreated and onResume then attach handlers to view-model LiveData through the view
 * lifecycle owner, so those observers end with the view rather than the fragment. viewBinding is
 * non-null only from onCreateView until onDestroyView.
 */
package app.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.di.LayoutIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.tabs.TabLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorResourceHandler
import ui.binding.AccountDeletionBinding

class ProfileFragment : ActivityInjectedFragment() {
    val lazyHolder: EventChannel = LazyFactory.create(FirebaseTokenSupplier(0))
    /**
     * Getter with no backing field, so every read returns the one lazyHolder instance created when
     * the fragment is constructed.
     */
    val logger get() = lazyHolder

    /**
     * Set at the end of view setup and cleared in onDestroyView, so the fragment holds no view
     * references while it has no view.
     */
    var viewBinding: AccountDeletionBinding? = null

    /**
     * Each viewModels() delegate creates its model lazily on first access, scoped to this
     * fragment's ViewModelStore, so the instance outlives configuration changes.
     */
    val authViewModel: AuthViewModel by viewModels()

    val configViewModel: ConfigViewModel by viewModels()

    val profileViewModel: UserProfileViewModel by viewModels()

    override fun getScreenName() = "profile_page_view"

    override fun onConfigureTitleBar() {
        // getMainActivity yields null when the host is not a MainActivity or the fragment is
        // detached, and the call is then skipped.
        getMainActivity()?.observeUiState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container is passed only so the root gets the right layout params.
        val view = inflater.inflate(LayoutIds.view_profile_fragment, container, false)

        // Every view of the layout is required; the first missing one is reported by its ID
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val barrier = view.findViewById<Barrier>(ViewIds.barrier) ?: missingView(ViewIds.barrier)
        val buttonBack = view.findViewById<MaterialButton>(ViewIds.buttonBack) ?: missingView(ViewIds.buttonBack)
        val buttonCancelDeletion =
            view.findViewById<MaterialButton>(ViewIds.buttonCancelDeletion) ?: missingView(ViewIds.buttonCancelDeletion)
        val buttonDelete = view.findViewById<MaterialButton>(ViewIds.buttonDelete) ?: missingView(ViewIds.buttonDelete)
        val buttonEdit = view.findViewById<MaterialButton>(ViewIds.buttonEdit) ?: missingView(ViewIds.buttonEdit)
        val buttonLogout = view.findViewById<MaterialButton>(ViewIds.buttonLogout) ?: missingView(ViewIds.buttonLogout)
        val cardView = view.findViewById<CardView>(ViewIds.cardView) ?: missingView(ViewIds.cardView)
        val divider = view.findViewById<MaterialDivider>(ViewIds.divider) ?: missingView(ViewIds.divider)
        val divider2 = view.findViewById<MaterialDivider>(ViewIds.divider2) ?: missingView(ViewIds.divider2)
        val divider3 = view.findViewById<MaterialDivider>(ViewIds.divider3) ?: missingView(ViewIds.divider3)
        val divider5 = view.findViewById<MaterialDivider>(ViewIds.divider5) ?: missingView(ViewIds.divider5)
        val flowName = view.findViewById<Flow>(ViewIds.flowName) ?: missingView(ViewIds.flowName)
        // This is a cast, not a lookup: if the layout's root is not a NestedScrollView this throws
        // ClassCastException before any later views are checked.
        val root = view as NestedScrollView
        val groupOffices = view.findViewById<Group>(ViewIds.groupOffices) ?: missingView(ViewIds.groupOffices)
        val imageViewAvatar = view.findViewById<ImageView>(ViewIds.imageViewAvatar) ?: missingView(ViewIds.imageViewAvatar)
        val spaceBottom = view.findViewById<Space>(ViewIds.spaceBottom) ?: missingView(ViewIds.spaceBottom)
        val tabOffices = view.findViewById<TabLayout>(ViewIds.tabOffices) ?: missingView(ViewIds.tabOffices)
        val textViewBuilding = view.findViewById<TextView>(ViewIds.textViewBuilding) ?: missingView(ViewIds.textViewBuilding)
        val textViewChangeEmail = view.findViewById<TextView>(ViewIds.textViewChangeEmail) ?: missingView(ViewIds.textViewChangeEmail)
        val textViewChangePassword = view.findViewById<TextView>(ViewIds.textViewChangePassword) ?: missingView(ViewIds.textViewChangePassword)
        val textViewDeletionInfo =
            view.findViewById<TextView>(ViewIds.textViewDeletionInfo) ?: missingView(ViewIds.textViewDeletionInfo)
        val textViewEmailAddress = view.findViewById<TextView>(ViewIds.textViewEmailAddress) ?: missingView(ViewIds.textViewEmailAddress)
        val textViewFullName = view.findViewById<TextView>(ViewIds.textViewFullName) ?: missingView(ViewIds.textViewFullName)
        val textViewHeader = view.findViewById<TextView>(ViewIds.textViewHeader) ?: missingView(ViewIds.textViewHeader)
        val textViewMobileNumber = view.findViewById<TextView>(ViewIds.textViewMobileNumber) ?: missingView(ViewIds.textViewMobileNumber)
        val textViewMyOffices = view.findViewById<TextView>(ViewIds.textViewMyOffices) ?: missingView(ViewIds.textViewMyOffices)
        val textViewSetupAppLock = view.findViewById<TextView>(ViewIds.textViewSetupAppLock) ?: missingView(ViewIds.textViewSetupAppLock)
        val textViewSupport = view.findViewById<TextView>(ViewIds.textViewSupport) ?: missingView(ViewIds.textViewSupport)
        val viewBackground = view.findViewById<View>(ViewIds.viewBackground) ?: missingView(ViewIds.viewBackground)
        val viewPagerOffices = view.findViewById<ViewPager2>(ViewIds.viewPagerOffices) ?: missingView(ViewIds.viewPagerOffices)

        // Only these fifteen views are kept; the binding's root is the same object as the inflated
        // view.
        val binding = AccountDeletionBinding(
            root = root,
            buttonBack = buttonBack,
            buttonCancelDeletion = buttonCancelDeletion,
            buttonDelete = buttonDelete,
            buttonEdit = buttonEdit,
            buttonLogout = buttonLogout,
            imageViewAvatar = imageViewAvatar,
            textViewChangeEmail = textViewChangeEmail,
            textViewChangePassword = textViewChangePassword,
            textViewDeletionInfo = textViewDeletionInfo,
            textViewEmailAddress = textViewEmailAddress,
            textViewFullName = textViewFullName,
            textViewMobileNumber = textViewMobileNumber,
            textViewSetupAppLock = textViewSetupAppLock,
            textViewSupport = textViewSupport
        )
        // Stored before the listeners are attached, so the listeners can reach the binding through
        // the fragment.
        viewBinding = binding

        // Each listener except the avatar's NoOpClickListener is constructed with this fragment as
        // its argument.
        binding.buttonBack.setOnClickListener(ActivityButtonListener(this))
        binding.buttonEdit.setOnClickListener(ProfileEditClickListener(this))
        binding.textViewChangePassword.setOnClickListener(OpenFragmentClickListener(this))
        binding.imageViewAvatar.setOnClickListener(NoOpClickListener())
        binding.textViewSetupAppLock.setOnClickListener(LoginButtonListener(this))
        binding.textViewSupport.setOnClickListener(OpenSecondaryFragmentClickListener(this))
        binding.buttonLogout.setOnClickListener(LogoutClickListener(this))
        binding.buttonDelete.setOnClickListener(DeleteAccountClickListener(this))
        binding.buttonCancelDeletion.setOnClickListener(CancelDeletionClickListener(this))

        // Returning binding.root returns the view inflated above, since root is the same object
        // cast to NestedScrollView.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Any loading indicator is hidden first, then a refresh is requested before the accounts
        // LiveData is observed.
        getMainActivity()?.hideLoading()
        profileViewModel.refreshPrimary()
        val accountsLiveData = profileViewModel.getAccountsLiveData()
        // viewLifecycleOwnerLiveData.value is null when the fragment has no view, and then no
        // observer is added; otherwise the handler is bound to the view lifecycle and is removed
        // when the view is destroyed.
        viewLifecycleOwnerLiveData.value?.let { accountsLiveData.observe(it, ProfileResourceHandler(this, 0)) }
        observeConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstLiveData = profileViewModel.firstLiveData
        // Same pattern as in onResume: the avatar handler is attached only if a view lifecycle
        // owner exists and stops receiving updates when the view is destroyed.
        viewLifecycleOwnerLiveData.value?.let { firstLiveData.observe(it, AvatarLoader(this)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView() so the binding's views can be collected with the
        // destroyed view hierarchy.
        viewBinding = null
    }

    fun observeConfig() {
        // fetchCentre runs each time this is called, which is once per onResume, and its LiveData
        // is observed with the same view-lifecycle guard as the other observers.
        val centreLiveData = configViewModel.fetchCentre()
        viewLifecycleOwnerLiveData.value?.let { centreLiveData.observe(it, CalnoLorResourceHandler(this, 1)) }
    }

    override fun getMainActivity(): MainActivity? {
        // The smart cast in the when branch returns the activity as MainActivity; a null activity
        // or any other activity type falls to the else branch and yields null.
        return when (val activity = this.activity) {
            is MainActivity -> activity
            else -> null
        }
    }
}
