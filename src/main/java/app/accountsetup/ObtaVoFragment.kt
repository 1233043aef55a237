/*
 * Runs a home screen that shows exactly one of four header sections (guest, tenant, tenant without
 * a landlord centre code, shopper) above a list of services chosen for the current account. On
 * view creation it either shows the guest section or calls refreshAfterLogin, which picks the
 * section, loads the account list through AccountSwitcherDelegate, refreshes the current account
 * after 500 ms and registers a date-change receiver 10 seconds later. Services come from
 * ObtaVoViewModel through fetchServices or from a list cached in SharedPreferences through
 * restoreServices; showServiceList filters, binds and then clears firstLoad, which gates the date
 * receiver and the emergency broadcast listener. Emergency broadcast state is seeded from the
 * in-memory cache, updated by that listener and saved per account to decide when the evacuation
 * service appears.
 */
package app.accountsetup

import accountui.AccountBadgeUpdater
import accountui.AccountRefreshHandler
import accountui.NoLandlordAccountClickListener
import accountui.OpenSwitcherClickListener
import app.accountsetup.SwitchAccountClickListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.shared2.EmergencyBroadcastListener
import building.BuildingNameLog
import app.view.bridge.DestroyViewSupplier
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.obtavo.constants.EbBroadcastStatus
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.AccountSetupMessageSupplier
import com.jalletia.one.view.activity.ActivityLogMessage
import com.jalletia.one.view.activity.MainActivity
import handlers.SwitchFinishedCallback
import com.jalletia.one.view.activity.ViewLogMessage
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BodyLogFunction
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate
import com.jalletia.one.view.fragment.fm.calnolor.ChangeVehicleRouteProvider
import com.jalletia.one.viewxt.registerBarcodeScanner
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import com.journeyapps.barcodescanner.ScanOptions
import app.files.FileIndex
import ui.binding.HomeLayoutBinding
import app.security.crypto.DateUtils.startOfDay
import extras.ExtraState
import fetchers.LoadServicesTask
import handlers.OfficeSwitchFailedCallback
import handlers.OfficeSwitchedCallback
import handlers.SaveErrorMessage
import handlers.SwitchStartedCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import loaders.AccountsLoadedAction
import rx.EventChannel
import rx.LazyFactory
import app.hilt.OfficeSelectionFragment
import app.lambdas.ConstantLog
import app.accountsetup.PreviousOfficeCentreIdLog
import app.obtavo.ui.ServiceSelectionAction
import app.ui.list.FmServiceAction
import app.ui.list.ServiceItemAdapter
import app.session.EmergencyBroadcastItem
import app.session.isGuestMode
import app.session.UserPrefs
import app.session.EmergencyBroadcastMapper.toItem
import app.activity.lambda.TaggedEventLambda
import app.callbacks2.SwitchAction0
import com.jalletia.one.view.activity.AccountInitMessageSupplier
import tracking.BroadcastStateLog
import app.di.LifecycleLog
import app.community.screens.R
import utils.isSameDate
import java.util.Date
import com.jalletia.one.R as ServiceR

/**
 * Receives office picks through onOfficeSelected and account picks through onItemClicked; many
 * follow-up steps live in handler classes that are given this fragment.
 */
class ObtaVoFragment : BaseHiltFragment(), OfficeSelectionFragment.OfficeSelectionListener, ItemClickListener<AccountInfo> {

    /**
     * Created in onCreate, so every method that touches the switcher must run after onCreate.
     */
    lateinit var accountSwitcher: AccountSwitcherDelegate
    lateinit var helper: FileIndex
    /**
     * Must hold a value before onViewCreated, because the guest check and both cached records
     * (broadcast info and service list) read from it.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set in onCreateView; the methods below dereference it with !!, so they may only run while
     * the view exists.
     */
    var binding: HomeLayoutBinding? = null
    var extraState: ExtraState? = null
    /**
     * The breeze service is listed only while this is non-blank.
     */
    var breezeCode: String? = null
    /**
     * Latest emergency broadcast state; seeded in onCreate, replaced by the broadcast listener and
     * read by showServiceList for the evacuation rule.
     */
    var broadcastInfo: EmergencyBroadcastItem? = null
    var settings: DialogFragment? = null

    /**
     * Receives the debug, info and warn entries logged throughout the fragment.
     */
    val eventQueue: EventChannel = LazyFactory.create {}

    /** The same logger, under the name some callbacks use. */
    val logger: EventChannel get() = eventQueue

    override fun getScreenName(): String = "building_page_view"

    /**
     * Stays true until the first showServiceList call completes, so the date receiver and the
     * broadcast listener cannot redraw the list before the first bind.
     */
    var firstLoad: Boolean = true

    val launcher: ActivityResultLauncher<ScanOptions> = registerBarcodeScanner(AccountListFetchedHandler(this))

    /**
     * Redraws the services when the device date changes, so the once-per-day evacuation rule is
     * re-checked for the new day.
     */
    private val dateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!firstLoad) {
                if (intent?.action == Intent.ACTION_DATE_CHANGED) {
                    showServiceList("dateChangedReceiver")
                }
            }
        }
    }

    /**
     * The unfiltered service list; showServiceList filters it afresh on each call, so setting it
     * alone changes nothing on screen.
     */
    var services: List<FmServiceInfo> = listOf()

    val inMemoryCacheModel: InMemoryCacheViewModel by viewModels()

    /**
     * Attached in onResume after a 10 second delay and removed in onPause; broadcasts that aren't
     * BroadcastInfo are only logged.
     */
    private val emergencyBroadcastListener = object : EmergencyBroadcastListener {
        override fun onEmergencyBroadcast(info: RtdbEmergencyBroadcast) {
            eventQueue.debug(ActivityLogMessage(info, 7))
            if (!firstLoad) {
                if (info is RtdbEmergencyBroadcast.BroadcastInfo) {
                    broadcastInfo = info.toItem()
                    showServiceList("broadcastListener")
                }
            }
        }
    }

    val authModel: AuthViewModel by viewModels()

    /** The auth view model under the name the account-list handler reads (MainActivityLambda). */
    val authViewModel: AuthViewModel get() = authModel
    val configModel: ConfigViewModel by viewModels()
    val obtaVoModel: ObtaVoViewModel by viewModels()
    val userProfileModel: UserProfileViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Writes or clears the saved broadcast record for the current account; apply() commits
     * asynchronously, and a serialisation failure is logged while the editor is still applied with
     * no change for that key.
     */
    fun saveBroadcastInfo(broadcastInfo: EmergencyBroadcastItem?) {
        val preferences = sharedPreferences
        val accountId = authModel.repository.getAccountId()
        // The saved broadcast info is kept per account
        val k = "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQlJPQURDQVNUX0lORk8-" + accountId
        val editor = preferences.edit()
        // A null record removes the key, so getSavedBroadcastInfo then returns null.
        if (broadcastInfo == null) {
            editor.remove(k)
        }
        else {
            try {
                editor.putString(k, Gson().toJson(broadcastInfo))
            }
            catch (e: Exception) {
                UserPrefs.logger.error(e, SaveErrorMessage(2))
            }
        }
        editor.apply()
    }

    /**
     * Reads the record saveBroadcastInfo wrote under the same account-based key; a missing key
     * yields a null string, which Gson turns into null, and unparsable JSON also yields null.
     */
    fun getSavedBroadcastInfo(): EmergencyBroadcastItem? {
        val preferences = sharedPreferences
        val accountId = authModel.repository.getAccountId()
        return try {
            Gson().fromJson(
                preferences.getString(
                    "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQlJPQURDQVNUX0lORk8-" + accountId,
                    null
                ),
                EmergencyBroadcastItem::class.java
            )
        }
        catch (e: Exception) {
            null
        }
    }

    /**
     * Seeds broadcastInfo only when the cached value is an RtdbEmergencyBroadcast.All with
     * broadcast info; any other cached value leaves it null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventQueue.debug(TaggedEventLambda(3))
        val cached = inMemoryCacheModel.get<Any>("global#KEY_EB_BROADCAST_INFO")
        broadcastInfo = (cached as? RtdbEmergencyBroadcast.All)?.broadcastInfo?.toItem()
        // onBusy and onIdle show and hide the activity's loading indicator, and onAccountError
        // reselects a unit, while the delegate works.
        accountSwitcher = AccountSwitcherDelegate(
            this, authModel, configModel, userProfileModel,
            ::onBusy, ::onIdle, ::onAccountError, AccountChangeHandler(this)
        )
    }

    /**
     * Inflates the layout and attaches one click listener per header control in each of the four
     * sections.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eventQueue.debug(ChangeVehicleRouteProvider(1))
        binding = HomeLayoutBinding.inflate(inflater, container, false)
        binding!!.apply {
            buttonLogin.setOnClickListener(LoginDialogClickListener(this@ObtaVoFragment))
            imageViewAvatarGuest.setOnClickListener(AvatarClickListener(this@ObtaVoFragment))
            imageViewNotificationsTenant.setOnClickListener(TenantNotificationsClickListener(this@ObtaVoFragment))
            imageViewNotificationsShopper.setOnClickListener(ShopperNotificationsClickListener(this@ObtaVoFragment))
            imageViewNotificationsNoLandlord.setOnClickListener(NotificationsClickListener(this@ObtaVoFragment, 1))
            textViewAccountTenant.setOnClickListener(SwitchAccountClickListener(this@ObtaVoFragment))
            textViewAccountShopper.setOnClickListener(OpenSwitcherClickListener(this@ObtaVoFragment, 2))
            textViewAccountNoLandlord.setOnClickListener(NoLandlordAccountClickListener(this@ObtaVoFragment, 2))
        }
        return binding!!.root
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which
     * happens when the view closes before refreshAfterLogin's delayed registration, so the failure
     * is logged and teardown goes on.
     */
    override fun onDestroyView() {
        try {
            getMainActivity()?.unregisterReceiver(dateChangedReceiver)
        }
        catch (e: Exception) {
            eventQueue.warn(e, DestroyViewSupplier(1))
        }
        super.onDestroyView()
    }

    /**
     * Detaching here stops broadcasts from reaching a paused screen; onResume attaches the
     * listener again.
     */
    override fun onPause() {
        (getMainActivity() as? MainActivity)?.removeEbInfoListener(emergencyBroadcastListener)
        super.onPause()
    }

    /**
     * Order on resume: finish a pending post-login refresh, queue the account-init step behind the
     * config request, reload services, then attach the broadcast listener.
     */
    override fun onResume() {
        super.onResume()
        eventQueue.debug(PreviousOfficeCentreIdLog(1))
        // A missing key gives null, which skips the refresh just like false.
        val loginFromFM: Boolean? = inMemoryCacheModel.get("global#KEY_LOGIN_FROM_FM") as Boolean?
        if (loginFromFM == true) {
            refreshAfterLogin()
        }
        runWhenReady(AccountInitMessageSupplier(2))
        lifecycleScope.launch(block = RefreshServicesTask(this))
        // lifecycleScope is cancelled only on destroy, so this still runs after a pause; the
        // isResumed check keeps it from attaching the listener after onPause has removed it.
        lifecycleScope.launch {
            delay(10000)
            if (isResumed) {
                (getMainActivity() as? MainActivity)?.addEbInfoListener(emergencyBroadcastListener)
            }
        }
    }

    /**
     * Reruns the view-log step once config is ready whenever a child fragment is popped back to
     * this one.
     */
    override fun onResumeFromPoppedFragment(childResult: Bundle?) {
        super.onResumeFromPoppedFragment(childResult)
        eventQueue.debug(AccountSetupMessageSupplier(1))
        runWhenReady(ViewLogMessage(this, 4))
    }

    /**
     * Guests see only the guest section; every other user gets refreshAfterLogin, which chooses
     * among the remaining three sections.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventQueue.debug(ViewCreatedLog(1))

        val isGuest: Boolean = sharedPreferences.isGuestMode
        if (isGuest) {
            binding!!.apply {
                layoutGuest.visibility = View.VISIBLE
                layoutTenant.visibility = View.GONE
                layoutNoLandlord.visibility = View.GONE
                layoutShopper.visibility = View.GONE
            }
        }
        else {
            refreshAfterLogin()
        }
    }

    /**
     * Guests skip the config request and run the action at once.
     */
    fun runWhenReady(function0: () -> Any?) {
        if (sharedPreferences.isGuestMode) {
            function0()
        } else {
            val liveData = configModel.fetchCentre()
            // The action runs once the config request has finished, whatever its outcome. A
            // loading Resource waits; any other value, Resource or not, counts as finished.
            val handler = Observer<Any?> { result ->
                if ((result as? Resource<*>)?.status != Status.LOADING) function0()
            }
            // Without a view lifecycle owner (before onCreateView or after onDestroyView) nothing
            // is observed and the action never runs; while observed, each later non-loading value
            // runs it again.
            viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, handler) }
        }
    }

    /**
     * Shows the loading indicator before the list request; AccountSelectedHandler receives the
     * fetched accounts.
     */
    fun openAccountSwitcher() {
        getMainActivity()?.showLoading()
        accountSwitcher.fetchAccountList(AccountSelectedHandler(this))
    }

    fun refreshAfterLogin() {
        eventQueue.debug(ConstantLog(3))
        // Clearing the flag keeps onResume from repeating this refresh on every later resume.
        inMemoryCacheModel.put("global#KEY_LOGIN_FROM_FM", false)
        updateSectionVisibility()
        accountSwitcher.fetchAccountList { SwitchAction0(this, 4)() }

        // Runs roughly 500 ms and then 10,500 ms after the call; the view check avoids registering
        // the receiver for a screen that has already closed.
        lifecycleScope.launch {
            delay(500)
            accountSwitcher.refreshCurrentAccount()
            delay(10000)
            if (view != null) {
                getMainActivity()?.registerReceiver(dateChangedReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
            }
        }
    }

    /**
     * Each call creates a fresh LiveData, so a result reaches only this call's handler; the load
     * runs on the view model's IO dispatcher and outlives the view, but its result is delivered
     * only while the view lifecycle is active.
     */
    fun fetchServices(callSite: String, onLoaded: (String) -> Unit) {
        val viewModel = obtaVoModel
        val liveData = MutableLiveData<Resource<List<FmServiceInfo>>>()
        viewModel.viewModelScope.launch(viewModel.dispatchers.io(), block = LoadServicesTask(liveData, viewModel))
        val handler = ServicesResponseHandler(this, onLoaded, callSite)
        // If there is no view at call time, the load still runs but nobody receives its result.
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, Observer(handler)) }
    }

    /**
     * Shows the cached service list at once, then loads the account list and lets
     * AccountListHandler and AccountsLoadedAction continue from there.
     */
    fun restoreServices(callSite: String) {
        val preferences = sharedPreferences
        var list: List<FmServiceInfo>? = null
        try {
            list = Gson().fromJson<List<FmServiceInfo>>(
                preferences.getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfU0VSVklDRV9MSVNUX0lORk8", null),
                UserPrefs.fmServiceListType
            )
        }
        catch (e: Exception) {
            // an unreadable cached list counts as no cached list
        }
        if (list == null) {
            list = emptyList()
        }
        services = list
        // An empty or missing cache leaves the loading indicator showing until a later step hides
        // it.
        if (list.isNotEmpty()) {
            getMainActivity()?.hideLoading()
            showServiceList(callSite)
        }
        val onAccountsLoaded = AccountsLoadedAction(1, this, callSite)
        // The tenant flag is read now and handed to the handler, so a role change during the load
        // is not seen by it.
        val tenantView = authModel.repository.isTenant()
        val liveData = userProfileModel.loadAccounts()
        val handler = AccountListHandler(this, onAccountsLoaded, tenantView)
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, Observer(handler)) }
    }

    /**
     * The opt-in is required by Int.toHexString, used in the drawable error message below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun showServiceList(callSite: String) {
        eventQueue.debug(FireWardenStateLog(callSite, this))
        eventQueue.debug(ServicesLog(callSite, this))
        // A service whose drawable id matches no special case is always kept.
        val list = services.filter {
            when (it.drawableResourceId) {
                ServiceR.drawable.srv_breeze -> !breezeCode.isNullOrBlank()
                // The evacuation service shows while a broadcast is ongoing, or once per day otherwise
                ServiceR.drawable.srv_evacuation_attendance -> {
                    val now = startOfDay(Date())
                    eventQueue.debug(NowLog(callSite, now))
                    // The copy stamps today's start-of-day time as dateShown; it is null when no
                    // broadcast info is held.
                    val newInfo = broadcastInfo?.copy(dateShown = now.time)
                    eventQueue.debug(NewInfoLog(callSite, newInfo))
                    val isShown: Boolean
                    // An ongoing broadcast always shows the service and saves today's date, which
                    // hides it for the rest of the day once the broadcast stops.
                    if (newInfo?.status == EbBroadcastStatus.ONGOING) {
                        saveBroadcastInfo(newInfo)
                        isShown = true
                    }
                    else {
                        // With no saved record the time is 0L, so the day differs and the service
                        // shows. Example: shown and saved on a morning, a call that afternoon
                        // finds the same day and hides it until the date changes.
                        val dateShown = startOfDay(Date(getSavedBroadcastInfo()?.dateShown ?: 0L))
                        eventQueue.debug(DateShownLog(callSite, dateShown))
                        val sameDay = isSameDate(now, dateShown, true, false)
                        isShown = !sameDay
                        eventQueue.debug(IsShownLog(callSite, isShown))
                        if (!sameDay) {
                            // When newInfo is null this clears the record instead, so with no
                            // broadcast info the service shows on every call.
                            saveBroadcastInfo(newInfo)
                        }
                    }
                    eventQueue.debug(BroadcastStateLog(1, callSite, this))
                    isShown
                }
                else -> true
            }
        }.map {
            // A drawable that fails to load is reported to Crashlytics with its resource name and
            // hex id, and the service is still listed without an icon.
            val drawable = runCatching {
                val resId = it.drawableResourceId
                if (resId != null) AppCompatResources.getDrawable(requireContext(), resId) else null
            }.getOrElse { e ->
                val resName = runCatching {
                    // A null id is looked up as 0, which throws, so its name falls back to
                    // "unknown".
                    resources.getResourceName(it.drawableResourceId ?: 0)
                }.getOrElse { "unknown" }
                val msg = "service.drawableResourceId = $resName [${it.drawableResourceId?.toHexString()}]"
                val wrapper = Throwable(msg, e)
                Firebase.crashlytics.setCustomKeys(AlertDialogButtons(resName, it))
                Firebase.crashlytics.recordException(wrapper)
                null
            }
            // The circulars service takes its label from the app's string resource; any other
            // service without a label gets an empty one.
            FmServiceAction(
                drawable, if (it.drawableResourceId == ServiceR.drawable.srv_circulars) getString(
                    R.string.circulars) else it.label ?: "", ServiceSelectionAction(1, it, this)
            )
        }.also {
            eventQueue.debug(BodyLogFunction(callSite, 1))
        }

        with(binding!!) {
            // The list goes into the tenant or the shopper list by the auth repository's tenant
            // flag, replacing the placeholder; ArrayList copies the mapped list for the adapter.
            if (authModel.repository.isTenant()) {
                recyclerViewServicesTenant.visibility = View.VISIBLE
                recyclerViewServicesTenant.adapter = ServiceItemAdapter(ArrayList(list))
                recyclerViewPlaceholderTenant.visibility = View.GONE
            }
            else {
                recyclerViewServicesShopper.visibility = View.VISIBLE
                recyclerViewServicesShopper.adapter = ServiceItemAdapter(ArrayList(list))
                recyclerViewPlaceholderShopper.visibility = View.GONE
            }
        }
        // Cleared only after a full bind, so a bind that throws leaves the date receiver and the
        // broadcast listener inactive.
        firstLoad = false
    }

    /**
     * Exactly one of the four sections ends up visible: a tenant profile with a blank landlord
     * centre code wins first, then a non-tenant account gets the shopper section, and every other
     * case the tenant section.
     */
    fun updateSectionVisibility() {
        eventQueue.debug(SectionVisibilityLog(1))
        with(binding!!) {
            if (userProfileModel.repository.getUserProfile()?.isTenant() == true &&
                userProfileModel.repository.getUserProfile()?.landlordCentreCode.isNullOrBlank()) {
                layoutNoLandlord.visibility = View.VISIBLE
                layoutShopper.visibility = View.GONE
                layoutGuest.visibility = View.GONE
                layoutTenant.visibility = View.GONE
            }
            else if (!authModel.repository.isTenant()) {
                layoutShopper.visibility = View.VISIBLE
                layoutGuest.visibility = View.GONE
                layoutNoLandlord.visibility = View.GONE
                layoutTenant.visibility = View.GONE
            }
            else {
                layoutTenant.visibility = View.VISIBLE
                layoutShopper.visibility = View.GONE
                layoutGuest.visibility = View.GONE
                layoutNoLandlord.visibility = View.GONE
            }
        }
    }

    /**
     * ProfileLoadedHandler receives each profile value together with the office centre id.
     */
    fun observeProfile(officeCenterId: Long?) {
        val liveData = userProfileModel.loadUserProfile()
        val handler = ProfileLoadedHandler(1, this, officeCenterId)
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, Observer(handler)) }
    }

    fun bindBuildingName(callSite: String) {
        // Falls back from the current account's building name to the repository's default, then to
        // "", so the two text views are never given null.
        var buildingName = accountSwitcher.findCurrentAccount()?.buildingName
        eventQueue.debug(BuildingNameLog(buildingName, 1))
        val defaultName = authModel.repository.getBuildingName()
        eventQueue.debug(DefaultBuildingNameLog(defaultName, 2))
        if (buildingName == null) {
            buildingName = defaultName ?: ""
        }
        val binding = binding!!
        binding.textViewBuildingTenant.text = buildingName
        binding.textViewBuildingNoLandlord.text = buildingName
        // Marks all three account labels as activated, then loads services, with
        // ServicesLoadedHandler running once they arrive.
        accountSwitcher.loadAcronym(onRefreshed = AccountBadgeUpdater(binding, 1))
        binding.textViewAccountTenant.isActivated = true
        binding.textViewAccountShopper.isActivated = true
        binding.textViewAccountNoLandlord.isActivated = true
        fetchServices(callSite, ServicesLoadedHandler(1, this, callSite))
    }

    /**
     * Picking an account from the list switches to it through the delegate.
     */
    override fun onItemClicked(position: Int, item: AccountInfo) {
        accountSwitcher.switchAccount(item)
    }

    /** A scanned QR code names the office centre (its id) to link the tenant to. */
    fun onQrScanned(contents: String) {
        // Surrounding whitespace is removed; text that isn't a whole Long, such as "12a", becomes
        // null and shows the unable-to-verify message.
        onOfficeSelected(contents.trim().toLongOrNull())
    }

    override fun onOfficeSelected(officeCenterId: Long?) {
        if (officeCenterId != null) {
            // The two callbacks handle success and failure of linking the tenant to the chosen
            // office centre.
            accountSwitcher.linkTenant(
                officeCenterId,
                OfficeSwitchedCallback(this, 4),
                OfficeSwitchFailedCallback(this, 3),
                true
            )
        } else {
            getMainActivity()?.showMessage(R.string.unable_to_verify_tenant)
        }
    }

    override fun onAlertNotificationReceived(
        notification: RemoteMessage.Notification?,
        title: String?,
        body: String?,
        id: Long
    ) {
        // Each incoming alert reruns the logging step once the config request is no longer
        // loading.
        lifecycleScope.launch {
            runWhenReady(LifecycleLog(1))
        }
    }

    override fun onConfigureTitleBar() {
        getMainActivity()?.setupTitleBar()
    }

    override fun onConfigureBottomBar() {
        getMainActivity()?.setupBottomBar()
    }

    /**
     * Null when the fragment is detached or hosted by another activity, so every call through it
     * becomes a no-op then.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Reloads the services in a new lifecycleScope coroutine.
     */
    override fun updateFragment() {
        lifecycleScope.launch(block = RefreshServicesTask(this))
    }

    private fun onBusy() {
        getMainActivity()?.showLoading()
    }

    private fun onIdle(status: Status) {
        getMainActivity()?.hideLoading()
    }

    /**
     * Makes the given unit the active account before asking the auth view model to select it;
     * AccountRefreshHandler processes the outcome.
     */
    private fun onAccountError(unitId: Long) {
        eventQueue.info(CategoryItem(unitId))
        authModel.repository.setActiveAccountId(unitId)
        val liveData = authModel.selectAccount(unitId)
        val handler = AccountRefreshHandler(this, 2)
        viewLifecycleOwnerLiveData.value?.let { liveData.observe(it, Observer(handler)) }
    }

    /**
     * Starts a forced account selection with callbacks for when it starts and when it finishes.
     */
    suspend fun switchAccountCoroutine(callSite: String) {
        eventQueue.debug { "switchAccountCoroutine: callSite = $callSite" }
        accountSwitcher.selectAccount(
            true,
            onStart = SwitchStartedCallback(this, 6),
            onComplete = SwitchFinishedCallback(this, 4)
        )
    }

    /**
     * A LiveData observer that hands each value to [handler], whose parameter type the observed
     * LiveData's values must have (SwitcherTask observes the service list with it).
     */
    class ObserverAdapter(private val handler: (Nothing) -> Any?) : Observer<Any?> {
        /**
         * The cast succeeds because the lambda types erase alike; a value of the wrong type fails
         * with ClassCastException only when the handler is invoked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            (handler as (Any?) -> Any?).invoke(value)
        }
    }
}
