/*
 * Wraps a mobile-keys SDK factory in one shared manager that starts BLE reader and HCE connections
 * and turns the SDK's callbacks into local broadcasts and listener calls. The companion's
 * instance2 builds the manager once from defaultConfiguration, and reading it without that
 * configuration throws IllegalArgumentException. The init block builds the scan, HCE and SDK
 * configurations, initializes the factory, sets initialized and calls applicationStartup. Callers
 * then run startReaderConnection or startHceConnection, which register this object for connection
 * events. Opened events go through notifyConnectionOpened, closed and failed ones go to
 * connectionListener, and key-update outcomes are broadcast with resultCode 0 or 200.
 */
package com.jalletia.mobileaccess

import app.callbacks.InitErrorMessageSupplier
import app.callbacks.LoadStateLogSupplier
import app.callbacks.SecurityTypeLogSupplier
import app.ble.ui.ScanningMessage
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.ble.ui.ConfigMessage
import app.ble.ui.ConnectionOpenedMessage
import com.jalletia.one.view.fragment.community.market.chat.DebugMessageSupplier
import app.ble.ui.ScanStartedMessage
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener
import com.jalletia.mobileaccess.MobileAccessConnectionListener.ConnectionEvtType
import com.jalletia.one.view.activity.ChatLogSupplier2
import com.jalletia.one.view.fragment.community.market.chat.ChatActionFunction
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.b_2
import com.selbevia.origo.api.ble.OrigoScanMode
import com.selbevia.origo.api.d_2
import com.selbevia.origo.api.e_2
import com.selbevia.origo.api.f_2
import app.ble.ui.ForegroundMessage
import app.ble.ui.BluetoothForegroundMessage
import app.resources2.AppExecutors
import app.ble.ui.AccountScreen
import app.ble.ui.ActivationRequest
import app.ble.ui.DeferredAction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.ConnectionStatusMessages
import app.ble.ui.ContextLogSupplier
import app.ble.ui.EndpointSetupMessage
import app.ble.ui.EndpointUpdateRunnable
import app.ble.ui.FactorySetupMessage
import app.callbacks2.FetchAndConfigMessages
import app.ble.ui.InitMessage
import app.ble.ui.InitializeApiMessage
import app.ble.ui.ManagerCreatingMessage
import app.callbacks2.MiscStatusMessages
import app.ble.ui.MonitorStartMessage
import app.ble.ui.ReaderConnectedMessage
import app.ble.ui.ReaderLogSupplier
import app.ble.ui.ServerErrorHandler
import app.ble.ui.TransactionCompletedMessage
import app.ble.ui.TransactionFailedLogSupplier
import java.util.Calendar
import java.util.Date
import app.keys.SecurePreferences
import ble.trigger.HceConnectionProvider
import ble.trigger.OpeningTriggerHandler
import ble.trigger.OpeningTriggerHost
import ble.trigger.ScanConfig
import uk.HceConfig
import androidx.core.content.ContextCompat

/**
 * Implements the progress, BLE-reader and HCE listener interfaces so that one object receives
 * every SDK event it registers for. The constructor argument is copied into the configuration
 * property inside init, before anything reads contextRef.
 */
class MobileAccessManager2(configuration: ActivationRequest) : OrigoMobileKeysProgressCallback, ReaderConnectionListener, HceConnectionListener
{
    // Assigned only inside init, after the package lookup succeeds. Every later method reads it,
    // so it is always set once construction has returned normally.
    internal lateinit var mobileKeysFactory: d_2

    // Replaced on each successful startReaderConnection. The old one is unregistered first, so at
    // most one reader callback stays registered to this manager.
    internal var readerConnectionCallback: ReaderConnectionCallback? = null
    private var hceConnectionCallback: HceConnectionCallback? = null
    // Epoch milliseconds of the last opening event, whether it was reported or suppressed.
    // Starting at 0 means the first opening always passes the 2-second check.
    private var lastEventTime :Long = 0

    var configuration: ActivationRequest
    var connectionListener: MobileAccessConnectionListener? = null
    // Set true at the end of init and cleared by the first transaction completion that runs while
    // defaultConfiguration is non-null. Later completions therefore broadcast instead of
    // scheduling the endpoint update.
    private var initialized = false
    // Set until the first transaction completes; that completion then runs the endpoint update.
    val pendingUpdateEndPoint: Boolean get() = initialized

    // Synchronized on this manager, so it cannot interleave with startHceConnection or with the
    // synchronized block in init. Both start methods share the same early-return check, so
    // whichever starts first makes the other one return immediately.
    @Synchronized
    @Throws(OrigoMobileKeysException::class)
    fun startReaderConnection(context: Context)
    {
        if (mobileKeysFactory.i().d()) {
            AccountScreen.logger.debug { ">>>>>HID reader connection already started" }
            return
        }
        AccountScreen.logger.debug { ">>>>>HID startReaderConnection: $this" }
        // Work happens only when mobileKeysFactory.s() is true and the endpoint setup is complete.
        // Each other case only logs a message and returns without registering anything.
        if (mobileKeysFactory.s()) {
            val applicationContext: Context = context.applicationContext

            val mobileKeys = mobileKeysFactory.h()!!

            if (mobileKeys.isEndpointSetupComplete)
            {
                AccountScreen.logger.debug { ">>>>>HID endpoint setup is complete" }
                // Check that all permissions have been granted
                val permissions: Set<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                } else {
                    setOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                // Any permission that is missing throws RuntimeException before a receiver is
                // registered. On API S and above the three Bluetooth permissions are checked, and
                // below that only fine location is checked.
                for (permission in permissions) {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                throw RuntimeException("Permission not granted: $permission")
                            }
                        }
                        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED -> {
                            throw RuntimeException("Permission not granted: $permission")
                        }
                    }
                }
                // Reconnect reader connection callback
                readerConnectionCallback?.unregisterReceiver()
                // The receiver is registered before the connection is started on the SDK side, so
                // events raised at start-up reach this listener.
                readerConnectionCallback = ReaderConnectionCallback(applicationContext).also { it.registerReceiver(this@MobileAccessManager2) }
                // A configured notification is passed to i()?.g. Without one, i()?.h() is called
                // instead.
                if (configuration.notification != null) {
                    AccountScreen.logger.debug(MiscStatusMessages(0))
                    mobileKeysFactory.i()?.g(configuration.notification)
                } else {
                    AccountScreen.logger.debug(ConnectionStatusMessages(0))
                    mobileKeysFactory.i()?.h()
                }
                AccountScreen.logger.debug(FetchAndConfigMessages(0))
            } else {
                AccountScreen.logger.debug(EndpointSetupMessage(0))
            }
        }
        else
        {
            AccountScreen.logger.debug(MonitorStartMessage(0))
        }
    }

    /**
     * Starts looking for readers after a key update, as startReaderConnection does; true when the
     * SDK is ready and the connection was started.
     */
    fun scanLocks(context: Context): Boolean {
        // Reuses startReaderConnection, so the same permission RuntimeException and
        // OrigoMobileKeysException can propagate from here.
        startReaderConnection(context)
        return mobileKeysFactory.i()?.d() == true
    }

    fun getMobileKeys(): OrigoMobileKeysImpl {
        return mobileKeysFactory.h()!!
    }

    // Openings reported within 2 seconds of the previous one are not reported again
    fun notifyConnectionOpened(eventType: ConnectionEvtType)
    {
        AccountScreen.logger.debug(ConnectionOpenedMessage(1))
        if (Date().time-lastEventTime > 2000)
        {
            connectionListener?.onConnectionEvent(eventType)
            val broadCastIntent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED")
            // The extra holds "HCE" for any event type that is not BLE.
            broadCastIntent.putExtra("evtType", if(eventType == ConnectionEvtType.BLE)"BLE" else "HCE")
            broadCastIntent.putExtra("resultCode", 100)

            val timestampStr = Calendar.getInstance().timeInMillis.toString()
            // The access time and type are saved only for reported openings. contextRef.get()!!
            // throws if the context is gone, and that happens before the broadcast is sent.
            SecurePreferences.putString2(configuration.contextRef.get()!!, "SessionStore.ACCESS_TIME", timestampStr)
            SecurePreferences.putString2(configuration.contextRef.get()!!, "SessionStore.ACCESS_TYPE", if(eventType == ConnectionEvtType.BLE)"BLE" else "HCE")

            sendBroadcast(broadCastIntent)
        }
        lastEventTime = Date().time
    }


    // Sends to local receivers of this app only. If contextRef yields null, the intent is dropped
    // and only a warning is logged.
    fun sendBroadcast(broadCastIntent:Intent)
    {
        configuration.contextRef.get()?.let { context ->
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(broadCastIntent)
        } ?: run {
            AccountScreen.logger.warn(ServerErrorHandler(0))
        }
    }

    @Synchronized
    @Throws(OrigoMobileKeysException::class)
    fun startHceConnection(context: Context) {
        if (mobileKeysFactory.i().d()) {
            AccountScreen.logger.debug { ">>>>>HID reader connection already started" }
            return
        }
        AccountScreen.logger.debug(ChatLogSupplier2(this, 2))
        if (mobileKeysFactory.s()) {
            val applicationContext = context.applicationContext
            val mobileKeys = mobileKeysFactory.h()!!
            // Mirrors startReaderConnection, but it checks no permissions, and it enables HCE on
            // the session controller before registering the HCE callback.
            if (mobileKeys.isEndpointSetupComplete) {
                AccountScreen.logger.debug { ">>>>>HID endpoint setup is complete" }
                val readerSession = mobileKeysFactory.i()
                // When i() returns null, HCE is not enabled on any controller, but the HCE
                // callback is still registered.
                if (readerSession != null) {
                    val controller: ReaderConnectionController = readerSession.b
                    // Enables HCE on the session's controller while stepping the SDK's static counters
                    val counter = f_2.g + 67
                    f_2.f = counter % 128
                    if (counter % 2 != 0) {
                        controller.enableHce()
                        5 / 0
                    } else {
                        controller.enableHce()
                    }
                    f_2.g = (f_2.f + 23) % 128
                }

                // Reconnect HCE connection callback
                hceConnectionCallback?.unregisterReceiver()
                // The previous HCE callback is unregistered first, so repeated calls leave one
                // registration.
                hceConnectionCallback = HceConnectionCallback(applicationContext).also { it.registerReceiver(this@MobileAccessManager2) }
                AccountScreen.logger.debug(FetchAndConfigMessages(0))
            } else {
                AccountScreen.logger.debug(EndpointSetupMessage(0))
            }
        } else {
            AccountScreen.logger.debug(MonitorStartMessage(0))
        }
    }

    // Progress reports are only logged; no state changes here.
    override fun e(progress: e_2?)
    {
        AccountScreen.logger.debug(LoadStateLogSupplier(progress, 2))
    }

    // Reports the given exception as a failed update. It broadcasts resultCode 0 with the
    // exception's causeMessage, or "Unknown error!" when the exception or its message is null.
    override fun g(e: OrigoMobileKeysException?)
    {
        AccountScreen.logger.error(e, TransactionFailedLogSupplier())
        AccountScreen.logger.warn(DebugMessageSupplier(e, 2))

        val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        intent.putExtra("resultCode", 0)
        intent.putExtra("message",e?.causeMessage ?: "Unknown error!")
        sendBroadcast(intent)
    }

    fun updateEndpoint(callback: OrigoMobileKeysProgressCallback?)
    {
        AccountScreen.logger.debug(ScanStartedMessage(3))
        mobileKeysFactory.h()?.endpointUpdate(callback ?: this)
    }

    override fun handleMobileKeysTransactionCompleted()
    {
        AccountScreen.logger.debug { ">>>>>HID handleMobileKeysTransactionCompleted" }
        AccountScreen.logger.debug(ChatActionFunction(2, this))
        // On the first completion after init with a default configuration set, initialized is
        // cleared and this call broadcasts nothing. EndpointUpdateRunnable(this) is posted to the
        // main handler after 100 ms, but only when endpoint setup is complete. Every other
        // completion broadcasts resultCode 200.
        if (defaultConfiguration != null && initialized) {
            initialized= false
            if (mobileKeysFactory.h()!!.isEndpointSetupComplete) {
                AccountScreen.logger.debug(TransactionCompletedMessage(0))
                AppExecutors.Accessor.getInstance().mainThread.mainHandler.postDelayed(EndpointUpdateRunnable(this), 100L)
            } else {
                AccountScreen.logger.debug(ForegroundMessage(1))
            }
            return
        }
        AccountScreen.logger.debug(ScanningMessage(1))
        val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        intent.putExtra("resultCode", 200)
        sendBroadcast(intent)
    }

    override fun onReaderConnectionClosed(reader: Reader?, result: OpeningResult?)
    {
        AccountScreen.logger.debug(ContextLogSupplier(0))
        AccountScreen.logger.debug(DeferredAction(result, 0))
        // Closing results without an opening status are only logged and never reach
        // connectionListener.
        if (result?.openingStatus != null)
        {
            connectionListener?.onConnectionEventResult(ConnectionEvtType.BLE, result)
        }
    }

    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus?)
    {
        AccountScreen.logger.warn(LoadStateLogSupplier(openingStatus, 2))
        // The failure status is wrapped as OpeningResult(openingStatus, null), so the listener
        // receives the same result type as it does for a closed connection.
        connectionListener?.onConnectionEventResult(ConnectionEvtType.BLE, OpeningResult(openingStatus,null))
    }

    override fun onReaderConnectionOpened(reader: Reader?, openingType: OpeningType?)
    {
        AccountScreen.logger.debug(InitMessage(0))
        notifyConnectionOpened(ConnectionEvtType.BLE)
    }

    // Session closure is only logged; connectionListener is not told.
    override fun onHceSessionClosed(code: Int)
    {
        AccountScreen.logger.debug(ReaderLogSupplier(0))
    }

    override fun onHceSessionInfo(readerConnectionInfoType: ReaderConnectionInfoType?)
    {
        AccountScreen.logger.debug(SecurityTypeLogSupplier(readerConnectionInfoType, 2))
    }

    override fun onHceSessionOpened()
    {
        AccountScreen.logger.debug { ">>>>>HID +++++ onHceSessionOpened ++++++" }
        notifyConnectionOpened(ConnectionEvtType.HCE)
    }

    // Delegates to instance2, so each call also replaces the existing instance's configuration
    // with defaultConfiguration.
    object MobileAccessManagerHolder {
        fun getInstance2(): MobileAccessManager2 = instance2
    }

    /** The configuration in use, for clients of the access backend (httpConfig.okHttpClient). */
    class AccessConfig(val httpConfig: ActivationRequest)

    companion object {
        /**
         * Builds a new AccessConfig on every call from the current defaultConfiguration. It throws
         * IllegalArgumentException when that configuration is null.
         */
        @JvmStatic
        fun getAccessConfig(): AccessConfig = AccessConfig(
            defaultConfiguration ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
        )

        /**
         * Holds the manager once instance2 has created it. It stays null if the constructor threw.
         */
        var instance: MobileAccessManager2? = null
        var defaultConfiguration: ActivationRequest? = null

        //Singleton which is lazy loaded
        val instance2: MobileAccessManager2
            get() {
                // The configuration check comes before creation, so a missing defaultConfiguration
                // leaves instance untouched.
                AccountScreen.logger.debug(InitializeApiMessage(0))
                val config = defaultConfiguration ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
                if (instance == null) {
                    instance = MobileAccessManager2(config)
                    AccountScreen.logger.debug(ConfigMessage())
                } else {
                    AccountScreen.logger.debug(BluetoothForegroundMessage(1))
                    // Reading instance2 again does not rebuild the SDK setup; only the
                    // configuration field changes on the existing manager.
                    instance?.configuration= config
                }
                return instance!!
            }
    }

    init {

        // Runs before configuration is assigned and before anything in this block reads the
        // context.
        d_2.g().k()
        AccountScreen.logger.debug(ManagerCreatingMessage(0))
        this.configuration = configuration
        val context = this.configuration.contextRef.get()
        // Both trigger hosts are built with the context before the null check on the next line. A
        // null context therefore reaches their constructors first, and then context!! throws.
        val hidReaders: Array<OpeningTriggerHost> = arrayOf<OpeningTriggerHost>(OpeningTriggerHandler(context), HceConnectionProvider(context))
        val contextApplicationContext = context!!.applicationContext
        synchronized(this) {
            AccountScreen.logger.debug(FactorySetupMessage(0))
            val scanConfigBuilder = ScanConfig.Builder(hidReaders, arrayOf(2))
            scanConfigBuilder.setScanMode(OrigoScanMode.OPTIMIZE_PERFORMANCE)
            scanConfigBuilder.applyDefaults()
            val scanConfig: ScanConfig = scanConfigBuilder.build()
            try {
                val packageInfo: PackageInfo = contextApplicationContext.packageManager.getPackageInfo(contextApplicationContext.packageName, 0)
                val versionCode = packageInfo.longVersionCode

                // With appId "demo", versionName "1.4" and versionCode 12, this gives "demo-1.4
                // (12)".
                val softwareVersion: String = this.configuration.appId + "-" + packageInfo.versionName + " (" + versionCode + ")"

                val hceConfigBuilder = HceConfig.Builder()
                hceConfigBuilder.setEnableShowUnlockNotification(false)
                hceConfigBuilder.setNfcPredicate(this.configuration.attemptNfcPredicate)
                val hceConfig = hceConfigBuilder.build()

                // Create the configuration used by the Origo Mobile Keys SDK
                val mobileKeysConfigBuilder = b_2.a_2()
                mobileKeysConfigBuilder.c(this.configuration.appId)
                mobileKeysConfigBuilder.b(softwareVersion)
                mobileKeysConfigBuilder.d(hceConfig)
                val mobileKeysConfig = mobileKeysConfigBuilder.a()
                // Init the factory
                mobileKeysFactory = d_2.g()!!
                // Initialization is attempted only when s() is false. A failure inside q is
                // logged, not thrown, and then re-checked through s() below.
                if (!mobileKeysFactory.s())
                {
                    kotlin.runCatching {
                        mobileKeysFactory.q(contextApplicationContext, mobileKeysConfig, scanConfig, this.configuration.appId)
                    }.onFailure {
                        AccountScreen.logger.error(it, InitErrorMessageSupplier(1))
                    }
                }
                if (!mobileKeysFactory.s())
                {
                    // If the factory is still not ready, a toast is shown and construction fails.
                    // instance2 then leaves instance null, so the next read tries again.
                    Toast.makeText(contextApplicationContext,"Mobile key error", Toast.LENGTH_LONG).show()

                    throw IllegalStateException()
                }
                initialized = true
                AccountScreen.logger.debug { ">>>>>HID mobile keys initialized: $this" }

                AccountScreen.logger.debug { ">>>>>HID applicationStartup: $this" }
                // Runs last, after initialized is set, with this manager as the progress callback.
                // Its completion reaches handleMobileKeysTransactionCompleted while initialized is
                // still true.
                mobileKeysFactory.h().applicationStartup(this)


            } catch (ex: PackageManager.NameNotFoundException) {
                throw RuntimeException("Could not get package name: $ex")
            }

        }
    }
}
