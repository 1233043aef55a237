/*
 * Fragment for an email sign-up form in the login activity. onCreate works out a country code from
 * the locale or the mobile network and only logs it. onCreateView registers an app-info observer
 * once, then looks up every required view in the inflated layout, builds the binding and wires the
 * back, help, next and terms/privacy link handlers. A missing view makes it throw with that view's
 * resource name. onViewCreated relies on the binding being set, and onResume and
 * onConfigureTitleBar both ask the activity to observe its UI state.
 */
package login

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.callbacks2.LoginResourceCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.StaticLogMessage
import com.jalletia.one.view.fragment.community.market.chat.ChatLocaleLogSupplier
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.EmailFormBinding
import app.attendance.search.FlowOrEmailHandler
import app.util.BooleanMessage
import app.util.LocaleMessage
import app.util.LogValueSupplier
import app.inject.AvatarPathLogSupplier
import app.inject.TypedLogSupplier
import app.ui.ClickHandler
import app.view.bridge.ClickableLinkSpan
import app.view.bridge.addTextChangeListener
import java.util.Locale
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class SignUpFragment : BaseHiltOtpFragment() {
    /**
     * Null until onCreateView finds every required view; later code dereferences it with !!, so it
     * must not run before onCreateView has returned.
     */
    var binding: EmailFormBinding? = null

    /**
     * Null when the host is any other activity, and then every mainActivity?. call in this class
     * does nothing.
     */
    override fun getMainActivity(): LoginActivity? =
        activity as? LoginActivity

    private val configViewModel: ConfigViewModel by viewModels()

    private val logger: KLogger = KotlinLogging.logger {}

    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Set on the first onCreateView and never reset here, so showing the loader and registering
     * the observer happen once per fragment instance, not once per view.
     */
    var observing = false
    /**
     * Starts with all four fields null.
     */
    var appInfo = PublicAppInfo(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Country of the locale, replaced by the network country when the device reports one
        var country = context.resources.configuration.locales[0].country
        logger.debug(AvatarPathLogSupplier(country, 1))

        val hasTelephony = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        logger.debug(BooleanMessage(hasTelephony, 0))

        // Without telephony, or with an empty or null network country, the locale country is kept.
        if (hasTelephony) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            logger.debug(TypedLogSupplier(telephonyManager, 2))
            val networkCountry = telephonyManager?.networkCountryIso
            // Also covers a null TelephonyManager, because the safe call then yields null.
            if (!networkCountry.isNullOrEmpty()) {
                // Locale.ROOT keeps the uppercasing independent of the device language; for
                // example "tr" becomes "TR".
                country = networkCountry.uppercase(Locale.ROOT)
            } else {
                logger.info(ChatLocaleLogSupplier(2))
            }
        } else {
            logger.info(LocaleMessage(0))
        }
        // The final country is only logged; it is a local and is not kept after onCreate.
        logger.debug(LogValueSupplier(country, 0))
    }

    override fun onConfigureTitleBar() {
        mainActivity?.observeUiState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!observing) {
            observing = true
            mainActivity?.showLoading()
            // The fragment is the lifecycle owner, so this observer outlives the fragment's view;
            // that is why it is registered only once.
            authViewModel.publicAppInfoLiveData.observe(this) { LoginResourceCallback(this, 1)(it) }
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(LayoutIds.sign_up_fragment, container, false)
        // Id of the view being looked up; reported when that view is missing
        var missingId = ViewIds.buttonBack
        // Each lookup is nested in the previous one, and missingId is set before every lookup. If,
        // for example, buttonNext is absent, control drops out of the chain with missingId still
        // pointing at buttonNext.
        val buttonBack = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
        if (buttonBack != null) {
            missingId = ViewIds.buttonNeedHelp
            val buttonNeedHelp = ViewBindings.findChildViewById(root, missingId) as Button?
            if (buttonNeedHelp != null) {
                missingId = ViewIds.buttonNext
                val buttonNext = ViewBindings.findChildViewById(root, missingId) as Button?
                if (buttonNext != null) {
                    // The layout's root must itself be a NestedScrollView; any other root type
                    // makes this cast throw ClassCastException.
                    val scrollView = root as NestedScrollView
                    missingId = ViewIds.imageViewSignUpLogo
                    val appLogo = ViewBindings.findChildViewById(root, missingId) as ImageView?
                    if (appLogo != null) {
                        missingId = ViewIds.textInputEditEmailAddress
                        val emailAddressInput = ViewBindings.findChildViewById(root, missingId) as TextInputEditText?
                        if (emailAddressInput != null) {
                            missingId = ViewIds.textInputLayoutEmailAddress
                            val emailAddressTitle = ViewBindings.findChildViewById(root, missingId) as TextInputLayout?
                            if (emailAddressTitle != null) {
                                missingId = ViewIds.textViewSignUpLabel
                                val signUpText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                if (signUpText != null) {
                                    missingId = ViewIds.textViewTncPp
                                    val termsText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                    if (termsText != null) {
                                        // Reached only when all seven lookups succeeded, so every
                                        // view passed here is non-null.
                                        binding = EmailFormBinding(scrollView, buttonBack, buttonNeedHelp, buttonNext, emailAddressInput, emailAddressTitle, termsText)
                                        buttonBack.setOnClickListener(LoginClickListener(this))
                                        // Both phrases are made clickable in the same terms
                                        // TextView, each with its own listener, using texts from
                                        // string resources.
                                        ClickableLinkSpan.Linkifier.linkify(binding!!.termsText, getString(StringResIds.terms_of_use), TermsClickListener(this))
                                        ClickableLinkSpan.Linkifier.linkify(binding!!.termsText, getString(StringResIds.privacy_policy), PrivacyClickListener(this))
                                        binding!!.buttonNext.setOnClickListener(ClickHandler(this, 1))
                                        binding!!.buttonNeedHelp.setOnClickListener(DateDialogClickListener(this))
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name so the exception names the missing view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Requests the same UI-state observation as onConfigureTitleBar, so it runs again whenever
        // the fragment returns to the foreground.
        mainActivity?.observeUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next is disabled each time a view is created; the email text-change listener attached
        // next is the only hook wired to input changes here.
        binding!!.buttonNext.isEnabled = false
        binding!!.emailInput.addTextChangeListener(FlowOrEmailHandler(this, 1))
    }
}
