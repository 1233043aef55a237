/*
 * Shows the account-list login screen inside a LoginActivity as a Compose view, with its state
 * held in two Compose `mutableStateOf` holders and fragment-scoped ViewModels. `onCreate` reads
 * the unique id, account list and preloaded email from the arguments and registers a back-press
 * callback that may start `MainActivity`. On first composition it shows loading and observes the
 * public app info from `AuthViewModel` through a handler. `observeAccountState` separately
 * observes the user profile. Both observers are bound to the view lifecycle, so they attach only
 * while a view exists.
 */
package login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import com.jalletia.one.view.activity.InitLog
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.EventDetailsActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.files.FileIndex
import javax.inject.Inject
import rx.LazyFactory
import app.signup.SignUpAccountInfoState
import app.theme2.AppTheme
import app.util.getParcelableListCompat

@AndroidEntryPoint
class LoginFragment : BaseHiltFragment() {

    companion object {
        /**
         * Argument keys read in `onCreate`; a Bundle using other strings leaves the values empty.
         */
        private const val ARG_UNIQUE_ID = "ARG_UNIQUE_ID"
        private const val ARG_ACCOUNT_LIST = "ARG_ACCOUNT_LIST"
        private const val ARG_PRELOAD_EMAIL = "ARG_PRELOAD_EMAIL"

        private fun redirectToMain(fragment: LoginFragment) {
            val activity = fragment.getMainActivity()
            // Back presses while SignUpFragment is current are ignored here; otherwise MainActivity
            // is started and this activity finished, so it drops out of the back stack.
            if (activity?.matchesFragment(SignUpFragment::class.java) != true) {
                // If the fragment is no longer attached to a LoginActivity, this yields null and
                // the back press does nothing.
                fragment.getMainActivity()?.let {
                    it.startActivity(Intent(it.applicationContext, MainActivity::class.java))
                    it.finish()
                }
            }
        }
    }

    init {
        LazyFactory.create(InitLog(3))
    }

    /**
     * Compose state, so content reading `.value` recomposes whenever a new value is assigned.
     */
    val appInfoState = mutableStateOf(PublicAppInfo(null, null, null, null))
    val uiState = mutableStateOf(SignUpAccountInfoState())

    @Inject
    lateinit var prefs: SharedPreferences
    @Inject
    lateinit var analytics: FileIndex

    /**
     * The Lazy delegates are public while the properties delegating to them are private; the first
     * access through either creates the fragment-scoped ViewModel.
     */
    val authViewModelLazy: Lazy<AuthViewModel> = viewModels()
    val trustedDeviceViewModelLazy: Lazy<TrustedDeviceViewModel> = viewModels()
    val inMemoryCacheViewModelLazy: Lazy<InMemoryCacheViewModel> = viewModels()
    private val authViewModel: AuthViewModel by authViewModelLazy
    private val trustedDeviceViewModel: TrustedDeviceViewModel by trustedDeviceViewModelLazy
    val profileViewModel: UserProfileViewModel by viewModels()
    private val inMemoryCacheViewModel: InMemoryCacheViewModel by inMemoryCacheViewModelLazy
    val sharedPreferences: SharedPreferences get() = prefs
    val buildConfigWrapper: FileIndex get() = analytics

    /**
     * Set only in `onCreate`; reading either one earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var uniqueId: String
    lateinit var accountList: List<AccountInfo>
    /**
     * A plain field, not saved in the Bundle, so a recreated fragment starts again at false.
     */
    var hasNavigated = false

    override fun onConfigureTitleBar() {
        getMainActivity()?.observeUiState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle and enabled from the start, so it takes every back
        // press while the fragment is at least started. No callback is added if the activity is
        // not a LoginActivity at this point.
        getMainActivity()?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = redirectToMain(this@LoginFragment)
            },
        )

        // Missing arguments become an empty string or an empty list rather than null.
        uniqueId = arguments?.getString(ARG_UNIQUE_ID).orEmpty()
        accountList = arguments?.getParcelableListCompat(ARG_ACCOUNT_LIST, AccountInfo::class.java).orEmpty()
        // `copy` keeps every other field of the current state and replaces only the email.
        uiState.value = getUiState().copy(
            email = arguments?.getString(ARG_PRELOAD_EMAIL).orEmpty()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Disposes the composition when the view's lifecycle owner is destroyed, not when the
        // window detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LaunchedEffect(Unit) {
                // Only start observing the auth state once per fragment instance
                if (!hasNavigated) {
                    // The flag is set before observing, so if the view lifecycle owner is null
                    // below, no observer is added and no later composition retries.
                    hasNavigated = true
                    getMainActivity()?.showLoading()
                    val appInfo = authViewModel.publicAppInfo()
                    val onAppInfo = EventDetailsActionHandler(this@LoginFragment, 2)
                    viewLifecycleOwnerLiveData.value?.let { appInfo.observe(it) { value -> onAppInfo(value) } }
                }
            }
            AppTheme(null, false) {
                AccountListContent(fragment = this@LoginFragment)
            }
        }
    }

    /**
     * A safe cast; under any other activity every `getMainActivity()?.` call in this class does
     * nothing.
     */
    override fun getMainActivity(): LoginActivity? = activity as? LoginActivity

    fun getUiState() = uiState.value

    fun observeAccountState(accountListenerWasCreated: Boolean) {
        val userProfile = profileViewModel.userProfile()
        val onUserProfile = SignInResultHandler(this, accountListenerWasCreated)
        // Each call adds another observer, so repeated calls run the handler more than once per
        // update.
        viewLifecycleOwnerLiveData.value?.let { userProfile.observe(it, Observer(onUserProfile)) }
    }
}
