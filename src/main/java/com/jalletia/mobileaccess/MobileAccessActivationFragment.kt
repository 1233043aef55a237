/*
 * Shows a full-screen dialog that registers the device as a mobile-key endpoint and then activates
 * a card for an invitation code. onViewCreated reads the arguments and gets the activity-scoped
 * view model. It then either asks the SDK for endpoint setup or goes straight to an endpoint
 * update. The shared `state` field decides how later SDK callbacks are read: IDLE means they
 * belong to setup, and ACTIVE means they belong to the update. After the update completes,
 * activateCard either posts the invitation code and SEOS id to the activation URL or finishes
 * according to activationType. Status, error and success text reach the screen through runnables
 * posted to the main-thread executor.
 */
package com.jalletia.mobileaccess

import android.graphics.drawable.ColorDrawable
import com.jalletia.one.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import app.callbacks2.ModeSwitchThunk
import app.callbacks2.MessageFunction0

import com.google.gson.JsonObject
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.AuthMessageSupplier
import com.jalletia.one.view.activity.BleStateLogMessage
import com.jalletia.one.view.activity.FetchAdsLog
import com.jalletia.one.view.activity.FetchTemplatesLog
import com.jalletia.one.view.activity.InitMessageSupplier
import com.jalletia.one.view.activity.LoginMessageSupplier
import com.jalletia.one.view.activity.StaticLogMessage
import com.jalletia.one.view.fragment.community.events.ErrorLogFunction
import com.jalletia.one.view.fragment.community.events.PrivacyPolicyRouteProvider
import com.selbevia.origo.api.OrigoMobileKey
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.e_2

import app.ui3.ActivityCastSupplier

import app.ble.ui.ActivationExceptionMessage
import app.ble.ui.ActivationLog
import app.ble.ui.ActivationUpdateMessage
import app.ble.ui.DeferredMessage
import app.ble.ui.DismissStateUpdater
import app.ble.ui.DropDownSupplier
import app.ble.ui.ErrorStateUpdater
import app.ble.ui.FragmentClickListener
import app.ble.ui.FragmentMessage
import app.ble.ui.InvalidInvitationCodeMessage
import app.ble.ui.KeyPollingTask
import app.ble.ui.KeysNotInSdkSupplier
import app.ble.ui.LoadingStateUpdater
import app.ble.ui.LoginDataMessage
import app.ble.ui.MobileKeyErrorSupplier
import app.ble.ui.ResourceObserver
import app.ble.ui.SeosActivatingMessage
import app.ble.ui.SeosIdMessage
import app.ble.ui.SeosUpdatingMessage
import app.ble.ui.TenantSetupMessage
import app.ble.ui.WalkInActivationTask
import app.ble.ui.WalkInSetupMessage

import app.network.AppViewModel
import app.network.ApiClient
import app.network.ResultCallback

import app.resources2.AppExecutors

import app.chat.sync.HidLogSupplier
import app.chat.sync.LogMessageSupplier

import java.util.ArrayList

/**
 * Registering this fragment as the SDK progress callback is how setup and update results come back
 * here. The host must supply MobileAccessActivationCallback, which onAttach enforces.
 */
class MobileAccessActivationFragment : DialogFragment(), OrigoMobileKeysProgressCallback {

    var progressBar: ProgressBar? = null
    var messageView: android.widget.TextView? = null
    var okButton: android.widget.TextView? = null

    var callback: MobileAccessActivationCallback? = null

    /**
     * Assigned in onViewCreated from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invitationCode: String
    var activationType = ACTIVATION_TYPE_TENANT_SETUP
    var cardVersion = 2

    /**
     * Counts calls to activateCard that post to the backend; from the second call on, the count
     * appears in the status, e.g. the third call shows " (3)".
     */
    var attemptCount = 0

    private lateinit var mobileAccessViewModel: AppViewModel

    /**
     * Chooses the path in activateCard: true posts to the activation URL, false finishes according
     * to activationType.
     */
    var acknowledgeBackendAfterActivated = true

    /**
     * IDLE while endpoint setup is pending and ACTIVE once updateEndpoint has been requested; g
     * and handleMobileKeysTransactionCompleted branch on it.
     */
    var state = IDLE

    companion object {
        const val IDLE = 0
        const val ACTIVE = 1

        /**
         * Read from the arguments; they pick the log message in onViewCreated and the final step
         * in activateCard.
         */
        const val ACTIVATION_TYPE_LOGIN = 0
        const val ACTIVATION_TYPE_WALKIN = 1
        const val ACTIVATION_TYPE_TENANT_SETUP = 2

        /**
         * Callers put values under these keys in the arguments bundle before the view is created.
         */
        const val KEY_INVITATION_CODE = "MobileAccessActivationFragment.INVITATION_CODE"
        const val KEY_ACTIVATION_TYPE = "MobileAccessActivationFragment.ACTIVATION_TYPE"
        const val KEY_CARD_VERSION = "MobileAccessActivationFragment.CARD_VERSION"
        const val KEY_ACK_BACKEND = "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED"

        /**
         * Always returns a new list; it stays empty when the SDK returns null or no keys, or
         * throws, and exceptions are logged rather than rethrown.
         */
        @JvmStatic
        fun getMobileKeys(): ArrayList<OrigoMobileKey> {
            ActivationLog.logger.error { ">>>>>HID getMobileKeys()" }
            val mobileKeys = ArrayList<OrigoMobileKey>()
            try {
                val keys = MobileAccessManager2.MobileAccessManagerHolder.getInstance2().getMobileKeys().listMobileKeys()
                if (keys != null && !keys.isEmpty()) {
                    ActivationLog.logger.error { ">>>>>HID mobile keys found in the SDK" }
                    mobileKeys.addAll(keys)
                } else {
                    ActivationLog.logger.error(KeysNotInSdkSupplier())
                }
            } catch (ex: Exception) {
                ActivationLog.logger.error(ex, MobileKeyErrorSupplier(0))
            }

            return mobileKeys
        }

        /**
         * Returns "0" only on OrigoMobileKeysException; other exceptions reach the caller. The
         * result is used both for status text and for the activation request body.
         */
        fun getSeosId2(): String {
            ActivationLog.logger.error(SeosIdMessage(0))
            return try {
                MobileAccessManager2.MobileAccessManagerHolder.getInstance2().getMobileKeys().getEndpointInfo().seosId
            } catch (e: OrigoMobileKeysException) {
                ActivationLog.logger.error(e, ErrorLogFunction(1))
                "0"
            }

        }

    }

    /**
     * onAttach looks for an implementation on the parent fragment, the target fragment, then the
     * activity.
     */
    interface MobileAccessActivationCallback {
        fun onActivationResult(invitationCode: String?, success: Boolean)
    }

    /**
     * The target fragment is checked after the parent, so it overrides it; a failed cast sets
     * callback to null, which lets the activity fallback apply. For example, a parent that
     * implements the callback plus a target that does not leaves the activity as the only
     * candidate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment != null) {
            ActivationLog.logger.debug(FragmentMessage(0))
            callback = parentFragment as? MobileAccessActivationFragment.MobileAccessActivationCallback
        }
        if (targetFragment != null) {
            ActivationLog.logger.debug(LoginDataMessage(0))
            callback = targetFragment as? MobileAccessActivationFragment.MobileAccessActivationCallback
        }
        // Fall back to the hosting activity when no fragment provides the callback.
        if (callback == null && activity != null) {
            ActivationLog.logger.debug(AuthMessageSupplier(1))
            ActivationLog.logger.debug(ActivityCastSupplier(1))
            callback = activity as? MobileAccessActivationFragment.MobileAccessActivationCallback
        }
        // Failing here stops a fragment from running without anyone to receive the activation
        // result.
        if (callback == null) {
            throw RuntimeException("$context must implement MobileAccessActivationCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the MATCH_PARENT layout set in onStart, this makes the dialog fill the
        // screen without a frame or title.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container is passed with attachToRoot false, so the returned view is not added to the
        // container here.
        val view = this.layoutInflater.inflate(
            R.layout.fragment_mobile_access_activation,
            container,
            false
        )
        // INVISIBLE rather than GONE keeps the back button's space in the title bar while offering
        // no way back.
        view.findViewById<View>(R.id.title_bar_btn_back)!!.visibility = View.INVISIBLE
        view.findViewById<android.widget.TextView>(R.id.title_bar_text)!!.text =
            this.getString(R.string.mobile_access)
        return view
    }

    override fun onStart() {
        super.onStart()

        // `dialog` is null when the fragment is not shown as a dialog, and the window styling is
        // then skipped.
        dialog?.also {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val window = it.window
            if (window != null) {
                val nColor = ContextCompat.getColor(requireContext(), R.color.color_mobile_access_activation_bg)
                val background = ColorDrawable(nColor)
                window.setBackgroundDrawable(background)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.tvMessage)
        okButton = view.findViewById(R.id.btnOk)
        progressBar = view.findViewById(R.id.progress)
        okButton?.setOnClickListener(FragmentClickListener(this, 0))

        // A missing or empty invitation code throws here, before any SDK call.
        invitationCode = arguments?.getString(MobileAccessActivationFragment.KEY_INVITATION_CODE) ?: ""
        if (invitationCode.isEmpty()) {
            throw RuntimeException(invitationCode+" is null.")
        }
        // Bundle.getInt returns 0 for an absent key, which is ACTIVATION_TYPE_LOGIN; the
        // TENANT_SETUP default applies only when arguments is null. cardVersion likewise becomes
        // 0.
        activationType = arguments?.getInt(MobileAccessActivationFragment.KEY_ACTIVATION_TYPE) ?: ACTIVATION_TYPE_TENANT_SETUP
        cardVersion = arguments?.getInt(MobileAccessActivationFragment.KEY_CARD_VERSION) ?: 2
        // An absent key reads as false, which sends activateCard down the activationType branch.
        acknowledgeBackendAfterActivated = arguments?.getBoolean(MobileAccessActivationFragment.KEY_ACK_BACKEND)!!


        // Without an activity the method returns before the view model exists and before any setup
        // starts.
        if (activity == null) {
            ActivationLog.logger.error(StaticLogMessage(1))
            return
        } else {
            // Scoping to the activity's ViewModelStore means other owners of the same store and
            // key get this same AppViewModel instance. The key follows the provider's default-key
            // format.
            val vmStoreOwner = requireActivity()
            val viewModelProvider = ViewModelProvider(
                vmStoreOwner.viewModelStore,
                vmStoreOwner.defaultViewModelProviderFactory,
                vmStoreOwner.defaultViewModelCreationExtras
            )
            val qualifiedName = AppViewModel::class.qualifiedName
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            this.mobileAccessViewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                AppViewModel::class
            )
        }

        ActivationLog.logger.error(DeferredMessage(this, 0))

        val mobileAccessManager = MobileAccessManager2.MobileAccessManagerHolder.getInstance2()
        // An OrigoMobileKeysException from the check or from the setup request is shown with its
        // causeMessage, and the flow stops there.
        try {
            val isEndpointSetupComplete: Boolean =
                mobileAccessManager.getMobileKeys().isEndpointSetupComplete()
            // Setup is requested only when it is not yet complete; otherwise the endpoint is
            // updated directly and only the logged message depends on activationType. The
            // outcome arrives through g or handleMobileKeysTransactionCompleted.
            if (!isEndpointSetupComplete) {
                ActivationLog.logger.error(ModeSwitchThunk(1))
                showStatus(this.getString(R.string.registering_device))
                // IDLE makes the callbacks that follow be read as setup results.
                state = IDLE

                // Passing `this` routes the SDK's progress, failure and completion callbacks to
                // the overrides below.
                mobileAccessManager.getMobileKeys()
                    .endpointSetup(
                        this,
                        this.invitationCode
                    )
            } else {
                // There is no else branch, so any other value only skips the log message.
                when (activationType) {
                    ACTIVATION_TYPE_LOGIN -> ActivationLog.logger.error(LoginMessageSupplier(1))
                    ACTIVATION_TYPE_WALKIN -> ActivationLog.logger.error(WalkInSetupMessage(0))
                    ACTIVATION_TYPE_TENANT_SETUP -> ActivationLog.logger.error(TenantSetupMessage(0))
                }
                showStatus(this.getString(R.string.registering_device))
                state = IDLE

                // Called directly here, so state becomes ACTIVE before the update request is made.
                registerForCallbacks()
            }
        } catch (e: OrigoMobileKeysException) {
            ActivationLog.logger.error(e, ActivationExceptionMessage(0))
            showError(e.causeMessage)
        }
    }

    /**
     * Progress reports are only logged and do not change the screen.
     */
    override fun e(progress: e_2?) {
        ActivationLog.logger.error(LogMessageSupplier(progress, 1))
    }

    /**
     * During setup (IDLE), an invalid invitation code gets a localized message and any other error
     * shows its causeMessage. During the update (ACTIVE), errors are only logged, so the screen
     * keeps the last status.
     */
    override fun g(e: OrigoMobileKeysException?) {
        if (state == IDLE) {
            ActivationLog.logger.error(e) { ">>>>>HID endpoint setup failed" }
            ActivationLog.logger.error(InitMessageSupplier(e, 1))
            if (e!!.errorCode == OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE) {
                ActivationLog.logger.error(InvalidInvitationCodeMessage(0))
                showError(this.getString(R.string.mobile_access_activation_code_invalid))
            } else {
                showError(e.causeMessage)
            }
        } else {
            ActivationLog.logger.error(e, HidLogSupplier(1))
        }
    }

    /**
     * After setup completes, the status shows the SEOS id and endpoint update begins; once the
     * update completes (ACTIVE), the card is activated.
     */
    override fun handleMobileKeysTransactionCompleted() {
        // Trace for a device that is not yet set up: the first completion arrives while IDLE, so
        // it shows the registered SEOS id, and registerForCallbacks switches to ACTIVE. The second
        // completion then calls activateCard. If setup was already complete, state is ACTIVE
        // before the first completion, so that completion goes straight to activateCard.
        if (state == IDLE) {
            ActivationLog.logger.error(SeosActivatingMessage(0))
            showStatus(
                this.getString(
                    R.string.device_registered,
                    getSeosId2()
                )
            )

            // registerForCallbacks is queued on the main-thread executor rather than run inside
            // this callback.
            AppExecutors.Accessor.getInstance()
                .mainThread
                .execute { registerForCallbacks() }
        } else {
            ActivationLog.logger.error(SeosUpdatingMessage(0))
            // If reading the SEOS id fails, "0" is what gets sent as seosId.
            activateCard(invitationCode, getSeosId2())
        }
    }

    /**
     * Posting to the main-thread executor lets callers on any thread use this and the two methods
     * below; the update runs later, not before the method returns.
     */
    fun showStatus(message: String) {
        AppExecutors.Accessor.getInstance().mainThread
            .execute(LoadingStateUpdater(this, message))
    }

    fun showError(message: String) {
        AppExecutors.Accessor.getInstance().mainThread
            .execute(ErrorStateUpdater(this, message))
    }

    /**
     * Unlike the methods around it, this touches the view directly, so it must run on the main
     * thread.
     */
    fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    fun showSuccess(message: String) {
        AppExecutors.Accessor.getInstance().mainThread
            .execute(DismissStateUpdater(this, message))
    }

    /**
     * state is set to ACTIVE before updateEndpoint so that its completion and errors are treated
     * as the update phase. Exceptions here are logged and shown as an error.
     */
    fun registerForCallbacks() {
        ActivationLog.logger.error(BleStateLogMessage(1))
        try {
            val mobileAccessManager = MobileAccessManager2.MobileAccessManagerHolder.getInstance2()
            // Setup is checked again here; if it is incomplete, an error is shown and state is
            // left unchanged.
            if (mobileAccessManager.getMobileKeys().isEndpointSetupComplete()) {
                ActivationLog.logger.error(DropDownSupplier(0))
                state = ACTIVE

                mobileAccessManager.updateEndpoint(this)
            } else {
                ActivationLog.logger.error(MessageFunction0(this, 2))
                showError(this.getString(R.string.mobile_endpoint_not_setup))
            }
        } catch (ex: Exception) {
            ActivationLog.logger.error(ex, PrivacyPolicyRouteProvider(1))
            // A null exception message falls back to the exception's toString.
            showError(ex.message ?: ex.toString())
        }
    }

    /**
     * Each backend attempt increments attemptCount before the status text is built, so the first
     * call shows no count.
     */
    fun activateCard(invitationCode: String, seosId: String) {
        if (acknowledgeBackendAfterActivated) {
            attemptCount++
            if (attemptCount > 1) {
                showStatus(this.getString(R.string.activating_card, " ($attemptCount)"))
            } else {
                showStatus(this.getString(R.string.activating_card, ""))
            }
            val url = MobileAccessManager2.MobileAccessManagerHolder
                .getInstance2()
                .configuration
                .activationURL
            ActivationLog.logger.error(ActivationUpdateMessage(invitationCode, seosId, this))
            // A fresh LiveData for each attempt keeps observers of earlier attempts from seeing
            // this attempt's result.
            val liveData = MutableLiveData<Resource<JsonObject>>()
            // The request body is a JSON object with two string fields: invitationCode and seosId.
            val body = JsonObject()
            body.addProperty("invitationCode", invitationCode)
            body.addProperty("seosId", seosId)
            ApiClient.PROVIDER.getApi().postJson(url, body)
                .enqueue(ResultCallback(liveData, mobileAccessViewModel))
            // Observing after enqueue still receives a value set in between, because LiveData
            // hands its latest value to a newly active observer. With this fragment as lifecycle
            // owner, the observer is removed when the fragment is destroyed.
            liveData.observe(this, ResourceObserver(liveData, this, invitationCode))
        } else {
            // LOGIN and WALKIN hand off to tasks on the networkIO executor, and TENANT_SETUP
            // reports success at once. Any other value does nothing, leaving the last status on
            // screen.
            when (activationType) {
                ACTIVATION_TYPE_LOGIN -> {
                    ActivationLog.logger.error(FetchTemplatesLog(2))

                    AppExecutors.Accessor.getInstance()
                        .networkIO
                        .execute(
                            KeyPollingTask(
                                this,
                                0
                            )
                        )
                }
                ACTIVATION_TYPE_WALKIN -> {
                    ActivationLog.logger.error(FetchTemplatesLog(2))

                    AppExecutors.Accessor.getInstance()
                        .networkIO
                        .execute(WalkInActivationTask(this))
                }
                ACTIVATION_TYPE_TENANT_SETUP -> {
                    ActivationLog.logger.error(FetchAdsLog(1))
                    showSuccess(this.getString(R.string.activation_success))
                }
            }
        }
    }
}
