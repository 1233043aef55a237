/*
 * Shows the activities screen in one of two modes picked from the shared preferences: a guest
 * header with a login prompt, or a tenant header with account name, notification bell and a
 * two-tab pager. The tenant path builds the pager in onViewCreated, mapping pager positions
 * through tabIndices to tab indices, and TabPagerAdapter records each page fragment it creates in
 * tabFragments. The selected tab is written to preferences on every select or reselect and
 * restored on the next view creation. Account switching goes through an AccountSwitcherDelegate
 * built in onCreate, whose callbacks drive the loading indicator and reload the account list.
 * Config and account results arrive as LiveData observed with the view lifecycle owner and update
 * the notification badge, the header or an error dialog.
 */
package activities

import rx.EventChannel
import com.jalletia.one.view.fragment.BaseFragment
import listeners.ItemClickListener
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.viewxt.registerBarcodeScanner
import com.jalletia.one.viewxt.ScanResult2
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ActivitiesFragmentBinding
import app.dialog.AlertDialogFragment
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.hilt.OfficeSelectionFragment.OfficeSelectionListener
import app.dialogs.LoginDialogFragment
import app.accountsetup.selectAccount
import app.fragments.NotificationsFragment
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import com.jalletia.one.R
import app.di.ViewIds
import app.session.UserPrefs
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Implements the office-selection and account-click callbacks, and forwards both to
 * accountSwitcher.
 */
@AndroidEntryPoint
class ActivitiesFragment : HiltFragmentBaseWithInjector(),
    OfficeSelectionListener,
    ItemClickListener<AccountInfo> {
    val logger = KotlinLogging.logger {}

    /** The fragment's logger under the name TabTextConfigurator logs through. */
    val eventBus = EventChannel(logger)
    /**
     * Set in onCreateView and cleared in onDestroyView; the methods below dereference it with !!,
     * so they may only run while the view exists.
     */
    var binding: ActivitiesFragmentBinding? = null

    /**
     * Read for guest mode, activities type and the saved tab. Every lifecycle method here touches
     * it, so injection must have happened before onCreate.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the error dialog last built by observeAccountChanges or observeConfigChanges; each new
     * error replaces the reference.
     */
    var alertDialog: AlertDialogFragment? = null
    /**
     * These view models are scoped to this fragment by viewModels(), so they are shared with the
     * account switcher but not with other screens.
     */
    val authViewModel: AuthViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    /**
     * Built in onCreate; the QR result handler, the item and office callbacks and onResume all use
     * it, so none of them may run before onCreate.
     */
    lateinit var accountSwitcher: AccountSwitcherDelegate
    /**
     * Keyed by tab index, not pager position. Holding weak references lets the pager's fragments
     * be released while the map still names them.
     */
    private val tabFragments = mutableMapOf<Int?, WeakReference<Fragment>>()
    /**
     * Maps pager position to tab index; rebuilt in onViewCreated, and its size is the adapter's
     * page count.
     */
    private val tabIndices = mutableMapOf<Int, Int>()

    companion object {
        // Boolean argument. When true, onViewCreated sets the activities type to CURRENT and
        // stores tab 0 before the saved tab is read back.
        const val ARG_FIRST_PAGE = "ARG_FIRST_PAGE"

        @JvmField
        val TAB_POSITIONS = listOf(0, 1)

        // Preference key under which saveTabPosition stores the last tab and onViewCreated reads
        // it back.
        private const val SF_CURRENT_TAB = "af_ct"
    }

    private val screenName = "activities_page_view"

    override fun getScreenName(): String = screenName

    /**
     * Pages come from tabIndices: position 0 maps to tab index 0 (events) and position 1 to tab
     * index 1 (perks) as onViewCreated builds the map.
     */
    class TabPagerAdapter(
        container: ActivitiesFragment,
        private val tabFragments: MutableMap<Int?, WeakReference<Fragment>>,
        private val tabIndices: Map<Int, Int>,
    ) : FragmentStateAdapter(container) {
        private val logger = KotlinLogging.logger {}

        init {
            // The map is shared with the fragment, so each new adapter drops the entries recorded
            // by the one before it.
            tabFragments.clear()
        }

        override fun getItemCount(): Int = tabIndices.size

        override fun createFragment(position: Int): Fragment {
            logger.debug { "createFragment(): $position" }
            // A position missing from tabIndices gives null here, which falls through to the else
            // branch and throws.
            val tabIndex = tabIndices[position]
            logger.debug { "createFragment(): tabIndex = $tabIndex" }
            val fragment = when (tabIndex) {
                0 -> WeakReference<Fragment>(ActivitiesEventsFragment())
                1 -> WeakReference<Fragment>(PerksFragment())
                else -> throw IndexOutOfBoundsException("Invalid tab index!")
            }
            // Stored under the tab index, so a page recreated for the same tab overwrites its old
            // entry.
            tabFragments[tabIndex] = fragment
            return fragment.get()!!
        }
    }

    /**
     * Only a QR code result with non-null contents is passed on; any other result type is ignored.
     * Verification runs in lifecycleScope, so it stops if the fragment is destroyed.
     */
    val resultLauncher =
        registerBarcodeScanner { result ->
            (result as? ScanResult2.QrCode)?.contents?.let { code ->
                lifecycleScope.launch {
                    accountSwitcher.verifyTenantQrCode(code)
                }
            }
        }

    /**
     * Both select and reselect store the position so the next onViewCreated lands on the same
     * page; unselecting needs no write because the newly selected tab's callback stores its
     * position.
     */
    val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                logger.debug { "Tab reselected at: $tab" }
                saveTabPosition(tab?.position ?: -1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                logger.debug { "Tab selected at: $tab" }
                saveTabPosition(tab?.position ?: -1)
            }
        }

    /**
     * Registered only in tenant mode. A change to the logged-in account or the activities type
     * rewrites the header via refresh; other keys, including the saved tab, are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            UserPrefs.LOGGED_IN_ACCOUNT, UserPrefs.ACTIVITIES_TYPE -> refresh()
        }
    }

    /**
     * The list position is not used; only the chosen account reaches the switcher.
     */
    override fun onItemClicked(position: Int, item: AccountInfo) {
        accountSwitcher.switchAccount(item)
    }

    /**
     * A null id means no office came back, so the user gets an error snackbar instead of a link
     * attempt.
     */
    override fun onOfficeSelected(officeId: Long?) {
        if (officeId != null) {
            accountSwitcher.linkTenant(officeId)
        } else {
            mainActivity?.showSnackbar(StringResIds.unable_to_verify_tenant, isError = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated unattached, because the fragment manager adds the returned root to the
        // container itself.
        val rootView = inflater.inflate(LayoutIds.activities_fragment, container, false)

        // Every view of the layout has to be present, the first missing one is reported
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id),
                )

        // The barriers, spaces and guest-only views are checked only for presence; the binding
        // keeps just the views passed below.
        requireChild<Barrier>(ViewIds.barrierHeaderBottomGuest)
        requireChild<Barrier>(ViewIds.barrierHeaderBottomTenant)
        val buttonLogin = requireChild<MaterialButton>(ViewIds.buttonLogin)
        val imageViewAvatarGuest = requireChild<ImageView>(ViewIds.imageViewAvatarGuest)
        requireChild<ImageView>(ViewIds.imageViewGuest)
        val imageViewNotifications = requireChild<ImageView>(ViewIds.imageViewNotifications)
        val layoutGuest = requireChild<ConstraintLayout>(ViewIds.layoutGuest)
        val layoutTenant = requireChild<ConstraintLayout>(ViewIds.layoutTenant)
        val pagePlaceholder = requireChild<ShimmerFrameLayout>(ViewIds.pagePlaceholder)
        requireChild<Space>(ViewIds.spaceHeaderBottomGuest)
        requireChild<Space>(ViewIds.spaceHeaderBottomTenant)
        val tabActivities = requireChild<TabLayout>(ViewIds.tabActivities)
        val textViewAccount = requireChild<TextView>(ViewIds.textViewAccount)
        val textViewBuilding = requireChild<TextView>(ViewIds.textViewBuilding)
        val textViewHeader = requireChild<TextView>(ViewIds.textViewHeader)
        requireChild<TextView>(ViewIds.textViewHeaderGuest)
        requireChild<TextView>(ViewIds.textViewInfoGuest)
        requireChild<View>(ViewIds.viewBackground)
        requireChild<View>(ViewIds.viewBackgroundGuest)
        val viewPagerActivities = requireChild<ViewPager2>(ViewIds.viewPagerActivities)

        // The layout root is cast to NestedScrollView, so the layout must keep that root type or
        // this throws ClassCastException.
        val receivedBinding = ActivitiesFragmentBinding(
            rootView as NestedScrollView,
            buttonLogin,
            imageViewAvatarGuest,
            imageViewNotifications,
            layoutGuest,
            layoutTenant,
            pagePlaceholder,
            tabActivities,
            textViewAccount,
            textViewBuilding,
            textViewHeader,
            viewPagerActivities,
        )
        binding = receivedBinding

        // Guest mode is read once per view, so guests get only the login and avatar handlers,
        // tenants only notifications and account. A mode change takes effect with the next view.
        if (UserPrefs.isGuestMode(sharedPreferences)) {
            receivedBinding.buttonLogin.setOnClickListener { onLogin() }
            receivedBinding.imageViewAvatarGuest.setOnClickListener { onAvatar() }
        } else {
            receivedBinding.imageViewNotifications.setOnClickListener { onNotifications() }
            receivedBinding.textViewAccount.setOnClickListener { onAccount() }
        }

        return receivedBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last callback reads accountSwitcher.currentAccount when it is invoked, not here, so
        // it reloads accounts for whichever account is current at that time.
        accountSwitcher = AccountSwitcherDelegate(
            this,
            authViewModel,
            configViewModel,
            userProfileViewModel,
            ::onBusy,
            ::onIdle,
            ::onAccountError,
            { observeAccountChanges(accountSwitcher.currentAccount?.id) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guest mode returns early, so the preference listener, the pager adapter and the tab
        // restore are all skipped. onDestroyView unregisters in every mode, which does nothing
        // when the listeners were never registered.
        if (UserPrefs.isGuestMode(sharedPreferences)) {
            binding!!.layoutGuest.visibility = View.VISIBLE
            binding!!.layoutTenant.visibility = View.GONE
            return
        } else {
            binding!!.layoutTenant.visibility = View.VISIBLE
            binding!!.layoutGuest.visibility = View.GONE
        }

        // Unregistered in onDestroyView, so header refreshes only happen while this view exists.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        arguments?.let {
            val tabCurrent = it.getBoolean(ARG_FIRST_PAGE)
            if (tabCurrent) {
                UserPrefs.setActivitiesType(sharedPreferences, ActivitiesType.CURRENT)
                saveTabPosition(0)
            }
        }

        // Loads the account list with no completion work. onAccount passes a callback that hides
        // the loading indicator instead.
        accountSwitcher.fetchAccountList {}

        // Positions and titles are added in the same order, so tabLayoutTitles[position] is the
        // title for tabIndices[position].
        tabIndices.clear()

        val tabLayoutTitles = mutableListOf<String>()

        logger.debug { "onViewCreated(): adding community events tab" }
        tabIndices[0] = 0
        tabLayoutTitles.add(getString(StringResIds.community_events))

        logger.debug { "onViewCreated(): adding perks tab" }
        tabIndices[1] = 1
        tabLayoutTitles.add(getString(StringResIds.perks))

        // Fetch any add on states
        configViewModel.fetchCentre()

        // Creating the adapter clears tabFragments, so fragments recorded for an earlier view are
        // dropped before the new pager fills the map.
        val viewPagerAdapter = TabPagerAdapter(this, tabFragments, tabIndices)
        binding!!.viewPagerActivities.adapter = viewPagerAdapter
        TabLayoutMediator(
            binding!!.tabActivities,
            binding!!.viewPagerActivities,
            { tab, position -> tab.text = tabLayoutTitles[position] },
        ).attach()
        // Removed again in onDestroyView before binding is cleared.
        binding!!.tabActivities.addOnTabSelectedListener(tabSelectedListener)

        // Restore the last selected tab
        val savedTab = sharedPreferences.getInt(SF_CURRENT_TAB, -1)
        // Example: a stored 1 gives page 1; a stored -1, or a missing key that reads as -1, gives
        // page 0.
        val requestedTab = if (savedTab in TAB_POSITIONS) savedTab else 0
        logger.debug { "onViewCreated(): requestedTab = $requestedTab" }
        val viewPager = binding!!.viewPagerActivities
        // The page change waits 500 ms after the pager is attached to a window. If it is not
        // attached yet, a one-shot attach listener starts the same delayed jump later.
        if (viewPager.isAttachedToWindow) {
            viewPager.postDelayed(
                { viewPager.setCurrentItem(requestedTab, false) },
                500L,
            )
        } else {
            viewPager.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first so a later re-attach does not schedule the jump again.
                        viewPager.removeOnAttachStateChangeListener(this)
                        viewPager.postDelayed(
                            { viewPager.setCurrentItem(requestedTab, false) },
                            500L,
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                },
            )
        }
    }

    /**
     * A null unread count counts as 0. For example, 3 unread picks the unread bell and 0 picks the
     * read bell. It needs binding, so it may only be called while the view exists.
     */
    fun updateNotificationBadge() {
        val unreadCount = configViewModel.repository.getAppConfig().unreadCount ?: 0
        binding!!.imageViewNotifications.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                if (unreadCount > 0) DrawableRes.notification_bell_unread_variant_01 else DrawableRes.notification_bell_read_variant_01,
            ),
        )
    }

    /**
     * Refetches config when this fragment returns to the top and refreshes the badge on success.
     * Without a view lifecycle owner the result is not observed at all.
     */
    override fun onResumeFromPoppedFragment(bundle: Bundle?) {
        super.onResumeFromPoppedFragment(bundle)
        val liveData = configViewModel.fetchCentre()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer { result ->
                result.handle(
                    onSuccess = {
                        updateNotificationBadge()
                    },
                    onError = {
                    },
                    onLoading = {
                    },
                )
            })
        }
    }

    /**
     * Guests skip the account refresh and the config observer. Tenants observe config 500 ms after
     * resuming, and both modes reapply the navigation colour.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.apply {
            observeUiState()
        }
        if (!UserPrefs.isGuestMode(sharedPreferences)) {
            accountSwitcher.refreshCurrentAccount()

            lifecycleScope.launch {
                delay(500L)
                observeConfigChanges()
            }
        }
        updateFragment()
    }

    override fun onDestroyView() {
        // Must come before binding is cleared, since the tab layout is reached through it.
        binding!!.tabActivities.removeOnTabSelectedListener(tabSelectedListener)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        binding = null
        super.onDestroyView()
    }

    /**
     * Each call starts a new load and adds a new observer tied to the view lifecycle. When no view
     * lifecycle exists, the load is started but its result is never observed.
     */
    fun observeAccountChanges(expectedAccountId: Long?) {
        val liveData = userProfileViewModel.loadAccounts()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer { result ->
                result.handle(
                    onSuccess = { accounts ->
                        logger.debug { "observeAccountChanges(): expectedAccountId = $expectedAccountId, accounts = $accounts" }
                        // The loaded list becomes the switcher's list; null data updates nothing.
                        (accounts as? List<*>)?.filterIsInstance<AccountInfo>()?.let {
                            accountSwitcher.accounts = it
                            userProfileViewModel.setAccounts(it)
                            updateFragment()
                        }
                    },
                    onError = {
                        logger.debug { "observeAccountChanges(): error = $it" }
                        mainActivity?.run {
                            // A null error message falls back to the generic error text.
                            alertDialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
                                title = null,
                                message = it ?: getString(R.string.generic_error_message),
                                positiveButtonText = getString(StringResIds.ok),
                            )
                            alertDialog?.show(childFragmentManager, AlertDialogFragment::class.java.simpleName)
                        }
                    },
                    onLoading = {
                        logger.debug { "Account lookup loading…" }
                    },
                )
            })
        }
    }

    /**
     * The outer result carries a second result. The badge updates only when both succeed, and any
     * outer error shows the same API error text whatever the cause.
     */
    private fun observeConfigChanges() {
        val liveData = configViewModel.fetchCentre()
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(
                owner,
                Observer { result ->
                    result.handle(
                        onSuccess = { configResponse ->
                            logger.debug { "observeConfigChanges(): $configResponse received!" }
                            configResponse.handle(
                                onSuccess = { data ->
                                    logger.debug { "getConfig(): config data received: $data" }
                                    updateNotificationBadge()
                                },
                            )
                        },
                        onError = {
                            mainActivity?.run {
                                alertDialog = AlertDialogFragment.AlertDialogFactory.createWithListener(
                                    title = null,
                                    message = getString(R.string.api_error_message),
                                    positiveButtonText = getString(StringResIds.ok),
                                )
                                alertDialog?.show(childFragmentManager, AlertDialogFragment::class.java.simpleName)
                            }
                        },
                        onLoading = {
                            logger.debug { "observeConfigChanges(): Loading…" }
                        },
                    )
                },
            )
        }
    }

    override fun updateFragment() {
        // Launched in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            // Tints the system bars with the top navigation colour once the tab has settled.
            NavigationColorCoroutine(this@ActivitiesFragment).run()
        }
    }

    private fun saveTabPosition(position: Int) {
        logger.debug { "saveTabPosition(): position = $position" }
        val editor = sharedPreferences.edit()
        editor.putInt(SF_CURRENT_TAB, position)
        // commit writes synchronously, so the stored tab is on disk before this returns. The write
        // also reaches preferenceListener, which ignores this key.
        editor.commit()
    }

    override fun refresh() {
        // Fails fast when the view is gone, before any preference is read.
        binding!!
        // The header text follows the stored activities type: CURRENT shows my activities and
        // HISTORY shows my history.
        when (UserPrefs.getActivitiesType(sharedPreferences)) {
            ActivitiesType.CURRENT -> {
                binding!!.textViewHeader.text =
                    getString(StringResIds.my_activities)
            }

            ActivitiesType.HISTORY -> {
                binding!!.textViewHeader.text =
                    getString(StringResIds.my_history)
            }
        }
    }

    override fun getMainActivity(): MainActivity? {
        // Null when the host is not a MainActivity. Callers use safe calls, so their actions are
        // skipped in that case.
        return activity as? MainActivity
    }

    /** A guest logs in through the login dialog. */
    private fun onLogin() {
        LoginDialogFragment().show(childFragmentManager, LoginDialogFragment::class.java.canonicalName)
    }

    /** A guest's avatar asks the guest to log in, as the login button does. */
    private fun onAvatar() = onLogin()

    private fun onNotifications() {
        mainActivity?.navigateTo(NotificationsFragment(), true)
    }

    /** The account name opens the account list; the chosen one comes back to onItemClicked. */
    private fun onAccount() {
        mainActivity?.showLoading()
        accountSwitcher.fetchAccountList { mainActivity?.hideLoading() }
    }

    private fun onBusy() {
        mainActivity?.showLoading()
    }

    /**
     * The status is ignored; any outcome hides the loading indicator.
     */
    private fun onIdle(status: Status) {
        mainActivity?.hideLoading()
    }

    private fun onAccountError(accountId: Long) {
        logger.error { "onAccountError(): accountId = $accountId" }
        // The failed switch goes back to this account: it is stored first, then switched to. The
        // header is refreshed on every result, whether loading, success or error.
        authViewModel.repository.setActiveAccountId(accountId)
        // The LiveData is observed only while a view lifecycle exists, so no view means no header
        // refresh.
        val liveData = authViewModel.selectAccount(accountId)
        viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, Observer { refresh() })
        }
    }

    override fun onConfigureBottomBar() {
        mainActivity?.run {
            reloadData()
        }
    }

    override fun onConfigureTitleBar() {
        mainActivity?.run {
            observeUiState()
        }
    }

    /**
     * The shimmer placeholder and the pager are never visible together: true shows the
     * placeholder, false shows the pager.
     */
    fun showProgressBar(visible: Boolean) {
        val binding = binding!!
        if (visible) {
            binding.pagePlaceholder.visibility = View.VISIBLE
            binding.viewPagerActivities.visibility = View.GONE
            return
        }
        binding.pagePlaceholder.visibility = View.GONE
        binding.viewPagerActivities.visibility = View.VISIBLE
    }
}
