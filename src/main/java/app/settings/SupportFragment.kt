/*
 * Builds a support preference screen whose entries open in-app pages or browser links through the
 * hosting MainActivity. onCreatePreferences loads the preference keys before inflating the XML.
 * Clicks then flow from onPreferenceTreeClick into handlePreferenceClick, which matches the
 * clicked key against those keys. Public app info is observed once per instance and stored in
 * appInfo, which supplies the terms and privacy URLs. Subclasses extend the screen by overriding
 * initKeys and handlePreferenceClick.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.InternalBrowserFragment
import drawable.DrawableLoader
import app.di.R
import rx.LazyFactory
import com.jalletia.common.model.Status
import java.util.Date

open class SupportFragment : HiltBasePreferenceFragment() {

    private lateinit var keyAbout: String
    lateinit var keyContact: String
    private lateinit var keyFeedback: String
    private lateinit var keyTerms: String
    private lateinit var keyPrivacy: String

    /**
     * Guards the one-time subscription in onCreateView and stays true when the view is rebuilt.
     */
    private var initialized: Boolean = false
    /**
     * All fields start null, so the terms and privacy entries open an empty URL until the info
     * arrives.
     */
    private var appInfo = PublicAppInfo(null, null, null, null)

    private val authViewModel: AuthViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()

    private val topbarIconRes = R.drawable.ic_topbar_system_chevron_left

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        logger.log { "onPreferenceTreeClick: ${preference.key}" }

        // A matched key short-circuits, so the library's default handling runs only for keys this
        // class or a subclass does not match.
        return handlePreferenceClick(preference) || super.onPreferenceTreeClick(preference)
    }

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        // Keys must be set before any click reaches handlePreferenceClick, since reading an unset
        // lateinit field throws.
        initKeys()

        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }

    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscribes to the public app info only once per fragment instance
        if (!initialized) {
            initialized = true

            mainActivity?.showLoading()
            // The fragment is the lifecycle owner, so this observer stays registered until the
            // fragment is destroyed, across view recreation from the back stack.
            authViewModel.publicAppInfo().observe(this) {
                // A null payload keeps the last known info instead of clearing it.
                appInfo = it.data ?: appInfo
                // The spinner hides on the first non-loading status, whether that is success or
                // failure.
                if (it.status != Status.LOADING) mainActivity?.hideLoading()
            }
        }

        val view = super.onCreateView(inflater, container, savedInstanceState)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.updateState()
        mainActivity?.setSubtitle(getString(R.string.title_support))
        mainActivity?.setDrawableAsync(DrawableLoader.getDrawable(requireContext(), topbarIconRes))
        mainActivity?.setTextAsync(null)
        // The top bar's left action pops this screen off the back stack.
        mainActivity?.observeListener { parentFragmentManager.popBackStack() }
        mainActivity?.setBusy(true)
        mainActivity?.setDrawable(null)
        mainActivity?.setRightText(null)
    }

    private val logger = LazyFactory.create {}

    /**
     * Returns true only when the key matches one of the keys loaded in initKeys. A null preference
     * throws at the !! below.
     */
    open fun handlePreferenceClick(preference: Preference?): Boolean {
        logger.log { "handlePreferenceClick: ${preference?.key}" }

        when (preference!!.key) {
            keyAbout -> mainActivity?.navigateTo(AboutFragment())
            keyContact -> openInternalBrowser(
                R.string.pref_title_useful_contacts,
                getString(R.string.url_support, Date().time)
            )

            keyFeedback -> mainActivity?.navigateTo(FeedbackFragment())

            keyTerms -> openInternalBrowser(
                R.string.pref_title_legal_tnc, appInfo.getTermsAndConditionsUrl() ?: ""
            )

            keyPrivacy -> openInternalBrowser(
                R.string.pref_title_legal_pp,
                appInfo.getPrivacyPolicyUrl() ?: ""
            )

            else -> return false
        }
        return true
    }

    /**
     * Resolves the title here. When the host is not a MainActivity, the call does nothing.
     */
    fun openInternalBrowser(titleId: Int, url: String) {
        mainActivity?.navigateTo(
            InternalBrowserFragment.newInstance(url, getString(titleId))
        )
    }

    /**
     * Overrides must call super so these five keys are still set.
     */
    open fun initKeys() {
        keyAbout = getString(R.string.pref_key_about)

        keyContact = getString(R.string.pref_key_support)

        keyFeedback = getString(R.string.pref_key_app_feedback)

        keyTerms = getString(R.string.pref_key_legal_tnc)

        keyPrivacy = getString(R.string.pref_key_legal_pp)
    }
}
