package com.jalletia.one.view.fragment.delegate

import app.accountswitch.AccountSelectedHandler
import app.accountswitch.AccountSwitcherCompletionHandler
import app.accountswitch.AccountSwitcherProfileHandler
import app.accountswitch.AccountSwitcherResourceHandler
import app.accountswitch.AccountSwitcherStatusCallback
import app.accountswitch.AccountSwitcherSwitchHandler
import app.accountswitch.LinkTenantLogMessage
import app.accountswitch.LinkTenantResultHandler
import app.accountswitch.ProfileResultHandler
import app.accountswitch.RegisterTenantResultHandler
import app.accountswitch.SetCurrentAccountLogMessage
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.model.TenantVerificationRequest
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import rx.EventChannel
import rx.LazyFactory
import kotlinx.coroutines.launch
import app.profile.actions.AccountInfoRefresher
import profile.LinkTenantRefresher
import app.profile.actions.VerifyTenant
import app.util.TextFormat

/**
 * Delegate class to hold the account switching logic.
 */
class AccountSwitcherDelegate(
    val fragment: BaseFragment,
    val authViewModel: AuthViewModel,
    val configViewModel: ConfigViewModel,
    val userProfileViewModel: UserProfileViewModel,
    val onBusy: () -> Unit,
    val onIdle: (Status) -> Unit,
    val onAccountChangeError: (Long) -> Unit,
    val onAccountChange: (AccountChangeType) -> Unit,
) {

    /**
     * A type hint for [onAccountChange] callback.
     */
    @Keep
    enum class AccountChangeType {
        GET, PRE_SET, POST_SET
    }

    /**
     * A type hint for providing the type of badge to load.
     */
    @Keep
    enum class AcronymBadgeType {
        PROFILE_NAME, COMPANY_NAME
    }

    val actionQueue: EventChannel = LazyFactory.create {}

    var accounts: List<AccountInfo> = listOf()
    var currentAccount: AccountInfo? = null

    fun loadAcronym(type: AcronymBadgeType = AcronymBadgeType.PROFILE_NAME, onRefreshed: (String) -> Unit) {
        // A cached full name gives initials at once; otherwise the profile is loaded. With no
        // MainActivity host, onRefreshed is never called.
        userProfileViewModel.repository.getCachedUserProfile()?.fullName?.let { onRefreshed(TextFormat.initials(it)) } ?: findMainActivity()
            ?.let { fragmentActivity ->
                userProfileViewModel.getUserProfile()
                    .observe(fragmentActivity, ProfileResultHandler(this, onRefreshed, fragmentActivity)::invoke)
            }
    }

    fun findCurrentAccount(): AccountInfo? {
        // A cached currentAccount takes priority over matching the configured office centre id;
        // the result is not stored back.
        val account =
            currentAccount ?: accounts.firstOrNull { it.id == configViewModel.repository.getConfig().currentOfficeCentreId }
        actionQueue.post { "[FragmentAccountSwitcher] findCurrentAccount0: $currentAccount" }
        actionQueue.post { "[FragmentAccountSwitcher] findCurrentAccount1: $account" }
        return account
    }

    fun refreshCurrentAccount() {
        // The repository value replaces the cache even when it is null, so later lookups fall back
        // to the office centre match.
        currentAccount = userProfileViewModel.repository.getCurrentAccount()
        onAccountChange(AccountChangeType.GET)
    }

    /**
     * Null when the fragment is detached or hosted elsewhere; every caller then skips its work.
     */
    fun findMainActivity() = fragment.activity as? MainActivity

    fun observeAccountStatus(function: (Status) -> Unit) {
        actionQueue.post { "[FragmentAccountSwitcher] observeAccountStatus" }
        // The activity is the lifecycle owner, so the observer outlives the fragment's view and
        // stops with the activity.
        findMainActivity()?.let { activity ->
            userProfileViewModel.getUserProfile()
                .observe(activity, AccountSwitcherProfileHandler(this, function, activity))
        }
    }

    fun fetchAccountList(onDone: (AccountInfo?) -> Unit) {
        findMainActivity()?.let { activity ->
            val liveData = MutableLiveData<Resource<List<AccountInfo>>>()
            // Runs on the IO dispatcher in the view model's scope, so it stops when that view
            // model is cleared.
            userProfileViewModel.viewModelScope.launch(
                userProfileViewModel.dispatchers.io(),
                block = { AccountInfoRefresher(liveData, userProfileViewModel).refresh() }
            )
            liveData.observe(activity, AccountSwitcherResourceHandler(this, onDone, activity))
        }
    }

    /**
     * Links the tenants of the provided [officeCentreId] and handles the result.
     *
     * @param officeCentreId The office centre id whose tenants are linked.
     * @param onProfileFetched Callback once the [UserProfile] has been fetched
     * @param onAccountListFetched Callback once the account list has been fetched
     * @param promptForResult Forwarded to the handling of the result.
     */
    fun linkTenant(
        officeCentreId: Long,
        onProfileFetched: () -> Unit = {},
        onAccountListFetched: () -> Unit = {},
        promptForResult: Boolean = false
    ) {
        LinkTenantLogMessage(officeCentreId).let(actionQueue::post)
        // Without a MainActivity, onBusy is never called, so no matching idle state is owed.
        findMainActivity()?.let { activity ->
            actionQueue.post { "ACCOUNT_SWITCHER linkTenant onBusy" }
            onBusy()
            val request = LinkTenantRequest(listOf(officeCentreId))
            val liveData = MutableLiveData<Resource<Unit?>>()
            userProfileViewModel.viewModelScope.launch(
                userProfileViewModel.dispatchers.io(),
                block = LinkTenantRefresher(liveData, userProfileViewModel, request)
            )
            // The activity owns this observation, so the result still arrives if the fragment's
            // view goes away first.
            liveData.observe(activity, LinkTenantResultHandler(this, activity, promptForResult, onProfileFetched, onAccountListFetched)::invoke)
        }
    }

    /**
     * Attempts to switch the current account but with the provided information.
     *
     * @param account The account to switch to.
     * @param onSet Callback once the current account has been set.
     */
    fun switchAccount(
        account: AccountInfo,
        onSet: () -> Unit = {}
    ) {
        actionQueue.post { "switchAccount account: $account" }
        // Listeners get PRE_SET and the busy state before any network work starts.
        onAccountChange(AccountChangeType.PRE_SET)
        onBusy()

        // The configured id comes first and the auth repository id is the fallback. It is captured
        // now and passed to the switch handler.
        val currentOfficeCentreId =
            configViewModel.repository.getConfig().currentOfficeCentreId ?: authViewModel.repository.getOfficeCentreId()

        actionQueue.post(SetCurrentAccountLogMessage(currentOfficeCentreId))
        findMainActivity()?.let {
            // An account without an id is sent as 0.
            authViewModel.deleteDevice(account.id ?: 0L).observe(it,
                AccountSwitcherSwitchHandler(this, onSet, account, it, currentOfficeCentreId))
        } ?: run {
            // onBusy already fired above, so the error status is reported here to end the busy
            // state.
            onIdle(Status.ERROR)
        }
    }

    /**
     * Perform the flow for checking a QR Code.
     *
     * @param qrCode The QR code value.
     * @param onProfileFetched Callback once the [UserProfile] has been fetched
     * @param onAccountListFetched Callback once the account list has been fetched
     * @param promptForResult Forwarded to the handling of the result.
     */
    fun verifyTenantQrCode(
        qrCode: String,
        onProfileFetched: () -> Unit = {},
        onAccountListFetched: () -> Unit = {},
        promptForResult: Boolean = false
    ) {
        actionQueue.post { "ACCOUNT_SWITCHER verifyTenant verifyTenantQrCode: $qrCode" }
        findMainActivity()?.let { activity ->
            actionQueue.post { "ACCOUNT_SWITCHER verifyTenant onBusy" }
            onBusy()
            val request = TenantVerificationRequest(qrCode)
            val liveData = MutableLiveData<Resource<Unit?>>()
            userProfileViewModel.viewModelScope.launch(
                userProfileViewModel.dispatchers.io(),
                block = { VerifyTenant(liveData, userProfileViewModel, request)() }
            )
            liveData.observe(activity, RegisterTenantResultHandler(this, activity, promptForResult,
                onProfileFetched, onAccountListFetched)::invoke)
        }
    }

    /**
     * Function for selecting the current account and switch to the one being selected.
     */
    fun selectAccount(
        promptForResult: Boolean,
        onFailure: () -> Unit = {},
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        actionQueue.post { "selectAccount promptForResult: $promptForResult" }
        // With a prompt, one handler drives start, completion and failure. Otherwise the status
        // observer and the account-list fetch run side by side, and onFailure is never used.
        if (promptForResult) {
            observeAccountStatus(AccountSwitcherCompletionHandler(this, onStart, onComplete, onFailure))
        } else {
            observeAccountStatus(AccountSwitcherStatusCallback(this, onStart))
            fetchAccountList(AccountSelectedHandler(this, onComplete))
        }
    }
}
