/*
 * Fragment where the user enters a trusted-device verification code. In `onCreate` it builds a
 * `SecurityGuardManager` and a `BiometricLoginController` from its injected fields, and reads the
 * username, password and registration token from its arguments. `onCreateView` inflates the
 * layout, checks that every required child view is present, stores them in `binding` and attaches
 * the click listeners. `onViewCreated` then disables submit and watches the code field. Its three
 * view models are resolved lazily from the fragment's own store, and the click listeners read its
 * public fields back.
 */
package app.login

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.utils.SecurityGuardManager
import app.accountswitch.BiometricLoginController
import app.cart.service.DispatchLambda
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import app.files.FileIndex
import app.navigation.BackNavigationListener
import app.noop.NoopFunction
import app.security.crypto.CipherManager
import app.util.decryptString
import app.view.bridge.addTextChangeListener
import view.ViewFinder
import ui.binding.StartTimeMillisEvent

class VerifyTrustedDeviceFragment : HiltResetFragment() {

    /**
     * Stays null until `onCreateView` succeeds; listeners and `onViewCreated` read it with `!!`,
     * so they depend on that call having run.
     */
    var binding: StartTimeMillisEvent? = null
        private set

    lateinit var sharedPreferences: SharedPreferences

    /**
     * This field and `buildConfigWrapper` must be set before `onCreate`, which passes them into
     * the `SecurityGuardManager`.
     */
    lateinit var cryptographyManager: CipherManager

    lateinit var buildConfigWrapper: FileIndex

    /**
     * Assigned in `onCreate` from the host activity and the two fields above, then handed to the
     * controller.
     */
    lateinit var securityGuardManager: SecurityGuardManager

    /**
     * Decrypted from `ARG_USERNAME`; it becomes an empty string when the argument is missing.
     */
    lateinit var username: String
        private set

    /**
     * Taken from `ARG_PWD` as stored, without decryption, or an empty string when absent.
     */
    lateinit var password: String
        private set

    /**
     * Sent with each verification request by `VerifyCodeClickListener`.
     */
    lateinit var registrationToken: String
        private set

    lateinit var trustedDeviceManager: BiometricLoginController
    /**
     * Returns the same controller instance; reading it before `onCreate` throws, as the `lateinit`
     * field is unset.
     */
    val authenticationDelegate: BiometricLoginController get() = trustedDeviceManager

    /**
     * Created once when the fragment is constructed.
     */
    val pendingActions: EventChannel = LazyFactory.create(NoopFunction(1))

    // View models scoped to this fragment, falling back to the fragment's default factory
    private val configViewModel: ViewModelLazy<ConfigViewModel> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // `this` is the fragment, so the store used is the fragment's own. `NONE` thread-safety
        // fits the main-thread-only access to fragments.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // No view model is created until `.value` is first read; later reads return the instance
        // kept in the store.
        ViewModelLazy(
            ConfigViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * Same lazy pattern as the config view model, but public so other classes can reach it.
     */
    val authViewModelProvider: ViewModelLazy<AuthViewModel> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            AuthViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * `VerifyCodeClickListener` reads `.value` here to submit the code.
     */
    val trustedDeviceViewModelProvider: ViewModelLazy<TrustedDeviceViewModel> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            TrustedDeviceViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * Nothing changes when the host is not a `LoginActivity`.
     */
    override fun onConfigureTitleBar() {
        val activity: LoginActivity? = getMainActivity()
        if (activity != null) {
            activity.updateState()
            activity.setSubtitle(null)
            activity.setDrawableAsync(null)
            activity.setTextAsync(activity.getResources().getText(StringResIds.back))
            activity.setBusy(true)
            activity.observeListener(BackNavigationListener(activity, 1))
            activity.setDrawable(null)
            activity.setRightText(null)
            activity.setTextVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment is not hosted by a `LoginActivity`.
        val activity1: LoginActivity = getMainActivity()!!
        securityGuardManager = SecurityGuardManager(activity1, cryptographyManager, buildConfigWrapper)

        // `onSuccess` builds a new `DispatchLambda` and invokes it on each call, while `onError`
        // is one shared `ButtonsDisabler`.
        trustedDeviceManager = BiometricLoginController (
            fragment = this,
            activity = getMainActivity()!!,
            sharedPreferences = sharedPreferences,
            securityGuardManager = securityGuardManager,
            onSuccess = { DispatchLambda(this, 2)() },
            onError = ButtonsDisabler(this)
        )

        var name: String? = null
        // Only the username argument is encrypted; the other two below are used as stored.
        val encryptedUsername: String? = arguments?.getString("ARG_USERNAME")
        if (encryptedUsername != null) {
            name = encryptedUsername.decryptString()
        }
        username = if (name != null) name else ""
        password = arguments?.getString("ARG_PWD") ?: ""
        registrationToken = arguments?.getString("ARG_REGISTRATION_TOKEN") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `false` leaves attaching the view to the fragment system, which adds the returned root
        // itself.
        val root: View = inflater.inflate(LayoutIds.verify_trusted_device_fragment, container, false)
        // Id of the view looked up last; reported when that view is missing
        var viewId: Int = ViewIds.buttonSubmit
        // `viewId` is updated before each lookup, so a failure names the view that was missing.
        // For example, a layout without `textViewInfo` throws with that resource name.
        val buttonSubmit: Button? = ViewFinder.findChild<Button>(viewId, root)
        if (buttonSubmit != null) {
            // Assumes the layout's root is a `NestedScrollView`; any other root type throws
            // `ClassCastException`.
            val scrollView: NestedScrollView = root as NestedScrollView
            viewId = ViewIds.imageViewLoginLogo
            // The logo, spacer, info text and label are only checked for presence and are not kept
            // in the binding.
            if (ViewFinder.findChild<ImageView>(viewId, root) != null) {
                viewId = ViewIds.spacer
                if (ViewFinder.findChild<View>(viewId, root) != null) {
                    viewId = ViewIds.textInputEditVerificationCode
                    val verificationCodeInput: TextInputEditText? = ViewFinder.findChild<TextInputEditText>(viewId, root)
                    if (verificationCodeInput != null) {
                        viewId = ViewIds.textInputLayoutVerificationCode
                        val verificationCodeInputLayout: TextInputLayout? = ViewFinder.findChild<TextInputLayout>(viewId, root)
                        if (verificationCodeInputLayout != null) {
                            viewId = ViewIds.textViewInfo
                            if (ViewFinder.findChild<TextView>(viewId, root) != null) {
                                viewId = ViewIds.textViewNeedHelp
                                val needHelpText: TextView? = ViewFinder.findChild<TextView>(viewId, root)
                                if (needHelpText != null) {
                                    viewId = ViewIds.textViewVerificationCodeLabel
                                    if (ViewFinder.findChild<TextView>(viewId, root) != null) {
                                        val binding = StartTimeMillisEvent(
                                            root = scrollView,
                                            buttonSubmit = buttonSubmit,
                                            needHelpView = needHelpText,
                                            verificationCodeInputLayout = verificationCodeInputLayout,
                                            verificationCodeInput = verificationCodeInput
                                        )
                                        this.binding = binding

                                        // Listeners are attached only after `binding` is set,
                                        // since they read `fragment.binding!!` when clicked.
                                        buttonSubmit.setOnClickListener(VerifyCodeClickListener(this))
                                        binding.needHelpView.setOnClickListener(SupportDialogClickListener(this))
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null.
        val resourceName: String = root.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit starts disabled each time the view is created, before any text listener is
        // attached.
        binding!!.buttonSubmit.setEnabled(false)

        val verificationCodeInput: TextInputEditText = binding!!.verificationCodeInput
        verificationCodeInput.addTextChangeListener(UsernameTextHandler(this))
    }

    /**
     * Returns null when the fragment is detached or its host is another activity type.
     */
    override fun getMainActivity(): LoginActivity? {
        val hostActivity: androidx.fragment.app.FragmentActivity? = getActivity()
        return (hostActivity as? LoginActivity)
    }

}
