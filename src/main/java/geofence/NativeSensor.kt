/*
 * Tracks a location session for a mobile-keys sensor. It takes location fixes, reports each one
 * through its SdsClient on a coroutine and counts them. When the count reaches a trigger, it
 * fetches fresh reader data through ApiClient. Settings that come back through onSyncData are
 * written to SdsHelper.SdsUtil, and the timeout runnable on a main-looper Handler is then posted
 * again. IP API error codes lead to a revocation, a retry on a second Handler, or a stop of
 * location updates. Most work goes through the companion's dispatch, which turns two integer
 * selectors into a case number. Every path shares the instance flags and the static counters.
 */
package geofence

import android.content.Context
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.text.AndroidCharacter
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.OrigoSdsDatabase
import com.selbevia.origo.api.sds.internal.SdsClient
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.provider.NetworkStateProvider
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.shield.runtime.CharDecoder
import com.shield.runtime.reflect.ReflectCache as ShieldReflectCache
import app.internal.codec.SyncListeners
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.LocationEventListener
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import java.lang.reflect.Method
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.util.TypedValue
import client.ApiClient
import com.selbevia.origo.ip.OrigoLocationErrorCodes
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import com.selbevia.origo.network.provider.g_2
import com.protect.runtime.ReflectCursor
import com.protect.runtime.reflect.ReflectCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import model.ParsedEntry
import app.model.LocationFix2
import request.ApiRequest
import events.RevokeEvent
import com.selbevia.origo.api.MobileKeysFactory
import app.keys.wallet.CounterMath
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes
import model.SyncSettings
import android.graphics.PointF
import com.assaabloy.mobilekeys.api.internal.util.h_2
import com.selbevia.origo.network.provider.f_2
import model.SiteGroup
import model.SiteRecord
import model.SiteReport
import app.internal.codec.KeyCodec
import com.selbevia.origo.api.sds.internal.o
import android.view.Gravity
import org.jetbrains.annotations.Nullable

/**
 * The class is the listener for data-provider, network-state and location-callback events, and it
 * is also its own CoroutineScope. Every launch inside it therefore uses coroutineContext, which
 * case 10 of dispatch builds from job plus Dispatchers.IO. Cancelling or replacing job affects
 * every coroutine started this way.
 */
class NativeSensor(context : Context, mobileKeys: OrigoMobileKeysImpl) : SyncListeners.LocationCallbackSource,
    OrigoDataProvider.DataProviderListener, NetworkStateProvider.NetworkStateListener,
    CoroutineScope {

    /**
     * startSync sets this before its site fetch and returns early while it is already true.
     * stopRunning and syncKeys clear it, so a later startSync can run again.
     */
    private var connected: Boolean = false
    /**
     * Case 13, syncKeys and the failure branch of onIpApiError check this flag. When it is set,
     * case 13 and syncKeys reset it to false and set stopRequested. Case 13 and onIpApiError also
     * remove the timeout runnable.
     */
    private var cancelPending: Boolean = false
    /**
     * syncKeys reduces this by elapsedMinutes on each call and compares the result with
     * refreshTrigger. It starts at 0, so the first sync with 5 elapsed minutes gives -5, which is
     * already at or below 125.
     */
    private var counter2: Int = 0
    /**
     * Counts the reported fixes. handleSessionEvent stores counter + 1 through case 9 after each
     * report, and startSync overwrites it with the number of sites. Case 13 compares it with
     * refreshTrigger. Once it reaches 864000, handleSessionEvent stops reporting.
     */
    private var counter: Int = 0
    /**
     * Holds the timeout in whole minutes. updateElapsedMinutes writes it only when the stored
     * setting matches the expected decoded value, and syncKeys both stores it and subtracts it
     * from counter2.
     */
    private var elapsedMinutes: Int = 0
    /**
     * True while an update or timeout window is open. triggerUpdate sets it, and so does the first
     * handleSessionEvent after a quiet period. Case 6, stopScanning and cancelPendingWork clear
     * it, and so does syncKeys when cancelPending is set. Case 13 starts an update only while it
     * is false.
     */
    private var active: Boolean = false
    /**
     * markStopped, case 13 and syncKeys set this to true.
     */
    private var stopRequested: Boolean = false
    /**
     * Receives the sensor's callbacks. Case 2 installs the listener passed in, but only when no
     * listener is present yet, so the first listener set stays in place.
     */
    private var locationListener: OrigoLocationListener? = null
    /**
     * The instance startRevocation notifies through onRevokeOrDegistered as its last step.
     */
    private val mobileKeys: OrigoMobileKeysImpl
    /**
     * Created in init from OrigoLogger's factory under a decoded name; setEnabled logs through it,
     * and so does onIpApiError.
     */
    private val logger: Logger

    /**
     * The parent Job of every coroutine the sensor launches. prepareForeground puts a new Job in
     * its place once this one is no longer active. coroutineContext reads the field on every
     * access, so later launches pick up the new Job.
     */
    private var job: CompletableJob

    /**
     * Built once from the DAO of the OrigoSdsDatabase singleton. getSdsClient hands it to
     * handleSessionEvent and startSync. syncKeys uses it to store the elapsed minutes, and
     * startRevocation uses it to remove two entries.
     */
    private val sdsSession: SdsClient


    /**
     * A threshold of 125, shared by case 13, which compares it with counter, and syncKeys, which
     * compares it with counter2.
     */
    private var refreshTrigger: Int
    /**
     * Starts true, and clearPaused sets it to false. Case 13 triggers an update only while it is
     * true, and stopLocationUpdates sets it back to true.
     */
    private var active2: Boolean
    /**
     * Starts true. setEnabled and syncKeys write it, and stopLocationUpdates clears it. startSync
     * and case 13 do nothing while it is false. cancelPendingWork goes on to a pending revocation
     * only while it is false.
     */
    private var enabled: Boolean

    /**
     * A main-looper handler for the timeout runnable from getRunnable. handleSessionEvent posts
     * that runnable here, and reschedule posts it again. cancelPendingWork, case 13 and
     * onIpApiError remove it.
     */
    private val handler: Handler
    /**
     * A second main-looper handler. It carries only the retry runnable from getRetryRunnable, so
     * removing one kind of runnable leaves the other kind queued.
     */
    private val handler2: Handler
    /**
     * Starts as an empty list; the credentials getter returns it as it is.
     */
    private var pendingRequests: List<LocationEventListener>


    /**
     * Lazy, so getRetryRunnable returns the same NativeArrayCallDispatcher on every call.
     * handler2.removeCallbacks can then find the instance that onIpApiError posted earlier.
     */
    private val sessionLazy: Lazy<NativeArrayCallDispatcher>
    /**
     * Lazy for the same reason: getRunnable returns one NativeCallDispatcher. The removeCallbacks
     * calls on handler then match the runnable that handleSessionEvent or reschedule posted.
     */
    private val clientLazy: Lazy<NativeCallDispatcher>

    /**
     * The order of steps matters here. job must be assigned before launch, because launch reads
     * coroutineContext, which builds on job. The handlers and settings must also exist before
     * updateElapsedMinutes and the first coroutine run.
     */
    init {
        val listenerArgs = arrayOfNulls<Any>(1)
        this.mobileKeys = mobileKeys
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        val nameKey = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val loggerName = arrayOfNulls<Any>(1)
        // decodeString writes its result into loggerName[0]; the next line casts that slot to
        // String and interns it as the logger name.
        decodeString("", nameKey, loggerName)
        logger = loggerFactory.getLogger((loggerName[0] as String).intern())
        job = Job()
        // OrigoSdsDatabase.Companion.getInstance takes the context, and the DAO it gives is
        // wrapped once in the SdsClient the whole sensor shares.
        sdsSession = SdsClient(OrigoSdsDatabase.Companion.getInstance(context).sdsDao())
        // Both counter and counter2 are compared with this value, 125: counter by case 13,
        // counter2 by syncKeys.
        refreshTrigger = 125
        active2 = true
        enabled = true

        handler = Handler(Looper.getMainLooper())
        handler2 = Handler(Looper.getMainLooper())
        pendingRequests = listOf()


        // Runs after every field it reads is set. It calls getTimeout and SdsUtil and writes
        // elapsedMinutes, which syncKeys later relies on.
        updateElapsedMinutes()
        // The first coroutine. SensorLaunchBlock receives this sensor and runs on job plus
        // Dispatchers.IO through coroutineContext.
        val block = SensorLaunchBlock(this, null)
        // listenerArgs is a one-slot array; putting the sensor in slot 0 is how Registrar.register
        // receives it below.
        listenerArgs[0] = this
        launch(block = block)

        // Passes the sensor, packed in listenerArgs, to SyncListeners.Registrar together with two
        // selector values and the current time truncated to Int.
        SyncListeners.Registrar.register(-1644430813, 1644430813, System.currentTimeMillis().toInt(), listenerArgs)

        // Decodes the connectivity service name
        val s = (MotionEvent.axisFromString("") + 1).toShort()
        val i1 = TextUtils.getOffsetBefore("", 0) - 14
        val i2 = 1775639832 - (ViewConfiguration.getScrollBarSize() shr 8)
        val b1 = (7 - TextUtils.getOffsetBefore("", 0)).toByte()
        val i3 = 1550729747 - (ViewConfiguration.getScrollBarSize() shr 8)
        val serviceName = arrayOfNulls<Any>(1)
        // Builds the system service name through decodeBlock into serviceName[0]. The next
        // statement casts the service it names to ConnectivityManager.
        decodeBlock(b1, i1, s, i2, i3, serviceName)
        (context.getSystemService((serviceName[0] as String).intern()) as ConnectivityManager)
            .registerDefaultNetworkCallback(SyncListeners())


        // Declared after launch in init. The lambdas run only when getRetryRunnable or getRunnable
        // is first called, and each then keeps the same object.
        sessionLazy = lazy { NativeArrayCallDispatcher(this) }
        clientLazy = lazy { NativeCallDispatcher(this) }
    }


    /**
     * The selectors 89330294 and -89330284 add up to 10, the dispatch case that returns sensor.job
     * plus Dispatchers.IO. Each read builds the context from the current job, so a Job replaced by
     * prepareForeground is used by later launches.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatch(arrayOf<Any?>(this), 89330294, -89330284, System.identityHashCode(this)) as CoroutineContext

    /**
     * Returns the lazily built NativeCallDispatcher. handleSessionEvent and reschedule post it
     * with getTimeout as the delay. cancelPendingWork, reschedule, case 13 and onIpApiError remove
     * it, which works only because lazy returns the same object each time.
     */
    fun getRunnable(): Runnable {
        val flow = flowSeed + 31
        flowState = flow % 128
        val parity = flow % 2
        val lazy = clientLazy
        if (parity == 0) {
            lazy.value
            throw NullPointerException()
        }
        return lazy.value
    }

    /**
     * Reads a stored string setting. Only when it equals a decoded expected value does it turn
     * getTimeout into whole minutes, dividing by a stored minute length. Otherwise elapsedMinutes
     * keeps its previous value, which is 0 after construction.
     */
    fun updateElapsedMinutes() {
        flowStep = (flowSeed + 121) % 128
        val defaultSize = View.getDefaultSize(0, 0).toShort()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val childOffset = -11 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val metaKey = KeyEvent.normalizeMetaState(0) + 1775639873
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val groupByte = (-57 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
        val colorKey = Color.rgb(0, 0, 0) + 1567506963
        val keyOut = arrayOfNulls<Any>(1)
        decodeBlock(groupByte, childOffset, defaultSize, metaKey, colorKey, keyOut)
        val key = (keyOut[0] as String).intern()
        val defaultKey = -ImageFormat.getBitsPerPixel(0)
        val defaultOut = arrayOfNulls<Any>(1)
        decodeString("", defaultKey, defaultOut)
        // The second argument is a decoded string passed along with the key; the comparison below
        // uses the returned value.
        val value = SdsHelper.SdsUtil.getString(key, (defaultOut[0] as String).intern())
        val expectedKey = -TextUtils.indexOf("", '0')
        val expectedOut = arrayOfNulls<Any>(1)
        decodeString("",
            expectedKey, expectedOut)
        // Kotlin's == on strings compares content, so a value that is equal but not interned still
        // matches.
        if (value == (expectedOut[0] as String).intern()) {
            val timeout = getTimeout()
            val intervalKey = -TextUtils.indexOf("", '0')
            val intervalOut = arrayOfNulls<Any>(1)
            decodeString("",
                intervalKey, intervalOut)
            // Integer division truncates. For example, 300000 / 60000 gives 5, and 90000 / 60000
            // gives 1. A stored minute length of 0 would make this division throw
            // ArithmeticException.
            elapsedMinutes = (timeout / SdsHelper.SdsUtil.getLong(60000L, (intervalOut[0] as String).intern())).toInt()
        }
        flowSeed = (flowStep + 107) % 128
    }

    /** Starts an update of the sensor: marks it active and fetches the reader data (case 5). */
    fun triggerUpdate() {
        // Set before the fetch, so case 13 does not start a second update while this one runs.
        // Case 6, stopScanning, cancelPendingWork or syncKeys later clear it.
        active = true
        dispatch(arrayOf<Any?>(this), 2, 3, System.identityHashCode(this))
    }

    /**
     * Wall-clock milliseconds. syncKeys logs this value next to a decoded label through
     * SdsUtil.dispatch.
     */
    val timestampMillis: Long
        get() {
            val step = callIndex + 67
            callOffset = step % 128
            if (step % 2 == 0) {
                System.currentTimeMillis()
                throw NullPointerException()
            }
            val currentTimeMillis = System.currentTimeMillis()
            val nextStep = callOffset + 97
            callIndex = nextStep % 128
            if (nextStep % 2 != 0) {
                99 / 0
            }
            return currentTimeMillis
        }

    /**
     * Returns the pendingRequests reference itself; no copy is made here.
     */
    val credentials: List<LocationEventListener>
        get() {
            val index = callIndex
            val step = index + 31
            callOffset = step % 128
            val requests: List<LocationEventListener>
            if (step % 2 == 0) {
                requests = pendingRequests
                63 / 0
            } else {
                requests = pendingRequests
            }
            val nextIndex = index + 1
            callOffset = nextIndex % 128
            if (nextIndex % 2 == 0) {
                26 / 0
            }
            return requests
        }

    /**
     * Looks up a decoded key through SdsUtil.lookup. The !! turns a missing entry into a
     * NullPointerException for the caller.
     */
    val loadLabel: String
        get() {
            callIndex = (callOffset + 97) % 128
            val sdsUtil = SdsHelper.sdsUtil
            val length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val result = arrayOfNulls<Any>(1)
            decodeString("", length, result)
            val str = SdsHelper.SdsUtil.lookup((result[0] as String).intern())!!
            callIndex = (callOffset + 11) % 128
            return str
        }

    /**
     * Works like loadLabel, but the key comes from decodeBlock. A lookup that returns null also
     * ends in a NullPointerException from !!.
     */
    fun loadToken(): String {
        callIndex = (callOffset + 41) % 128
        val sdsUtil = SdsHelper.sdsUtil
        val shortSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
        val length = -10 - ExpandableListView.getPackedPositionType(0L)
        val intSeed = AndroidCharacter.getMirror('0').code + 1775639840
        val byteSeed = (-20 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
        val key = 1550729765 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val result = arrayOfNulls<Any>(1)
        decodeBlock(byteSeed, length, shortSeed, intSeed, key, result)
        val str = SdsHelper.SdsUtil.lookup((result[0] as String).intern())!!
        val step = callOffset + 111
        callIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    /** Drops the running state after a revocation: no longer connected, no scan active. */
    fun clearState() {
        // With connected false, a later startSync can run again. With active false, set by
        // stopScanning next, case 13 may trigger a new update.
        stopRunning(this)
        stopScanning(this)
    }

    /**
     * The wall clock that case 12 compares with the stored timestamp when it decides whether to
     * launch StaleDataTask.
     */
    fun currentTime(): Long = System.currentTimeMillis()

    /** The event the sensor waits to send; the location tracker clears it. */
    @JvmField
    var pendingEvent: Any? = null

    /**
     * beginSync raises this and endSync lowers it; finishRequest lowers it through endSync when an
     * IP API request ends without success.
     */
    private var syncing: Boolean = false
    /**
     * The latest fix handed to updateFix. siteName reads it and gives "" while it is still null.
     */
    private var lastFix: LocationFix2? = null
    /**
     * Ids of the fences currently entered. Being a set, entering the same id twice keeps one
     * entry, and exiting an id that is not present changes nothing.
     */
    private var fenceIds: MutableSet<String> = mutableSetOf()

    /**
     * The selectors add up to 4. Case 4 casts the code and calls the listener's a() when a
     * listener is set; the code itself is not passed on.
     */
    fun reportError(code: OrigoLocationErrorCodes?) {
        dispatch(arrayOf<Any?>(this, code), -996347435, 996347439, System.identityHashCode(this))
    }

    /**
     * Replaces job only when it has completed or been cancelled, so later launches through
     * coroutineContext get a Job that can run again. A Job that is still active is kept as it is.
     */
    fun prepareForeground() {
        val step = flowSeed + 37
        flowStep = step % 128
        if (step % 2 == 0) {
            job.isActive
            throw NullPointerException()
        }
        // isActive is false once the Job completes or is cancelled, so this is the only case that
        // needs a new Job.
        if (!job.isActive) {
            flowStep = (flowSeed + 97) % 128
            job = Job()
        }
    }

    fun updateFix(fix: LocationFix2) {
        lastFix = fix
    }

    fun beginSync() {
        syncing = true
    }

    fun endSync() {
        syncing = false
    }

    /** The site of the last fix, "" before any. */
    fun siteName(): String = lastFix?.siteName() ?: ""

    fun onFenceEntered(id: String) {
        fenceIds.add(id)
    }

    fun onFenceExited(id: String) {
        fenceIds.remove(id)
    }

    // From NativeSensor.9.kt
    fun notifyError(input: String) {
        callOffset = (callIndex + 87) % 128
        // The input text is not used. Only the listener's a() is called, and only when a listener
        // is set. Without a listener the method returns and does nothing.
        val locListener = locationListener
        if (locListener != null) {
            val step = callIndex + 5
            callOffset = step % 128
            if (step % 2 == 0) {
                locListener.a()
                throw NullPointerException()
            }
            locListener.a()
            return
        }
    }

    // From NativeSensor.9.kt
    class ErrorCodeMap {
        /**
         * Maps OrigoInternalIPApiErrorCodes ordinals to small numbers for handleErrorCode: 1 for
         * pass revoked, 2 for pass updated, 3 for invalid date/time. Every other code stays 0 and
         * falls into the empty else branch there.
         */
        companion object {
            @JvmField
            var branchIndex: Int = 0
            @JvmField
            var branchState: Int = 0

            // Indexed by OrigoInternalIPApiErrorCodes.ordinal
            @JvmField
            val errorCodeMap: IntArray

            init {
                branchState = 1
                // Sized to the enum's value count, so every ordinal is a valid index. A freshly
                // allocated IntArray holds zeros, which is why unmapped codes read as 0.
                val mapping = IntArray(OrigoInternalIPApiErrorCodes.values().size)

                // Each entry has its own try, so a missing constant skips only that entry and the
                // other mappings are still written.
                try {
                    mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED.ordinal] = 1
                    // branchIndex and branchState are written only as counters in this block;
                    // nothing in the mapping reads them.
                    branchIndex = CounterMath.combine(1 and 0x3a, 1 or 0x3a, 1, 128)
                } catch (e: NoSuchFieldError) {
                    // Constant missing from this version of the enum.
                }

                try {
                    mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED.ordinal] = 2
                    val current = branchState
                    val doubled = (current or 0x31) shl 1
                    val negated = -((current.inv() and 0x31) or (current and 0x31.inv()))
                    branchIndex = (((doubled or negated) shl 1) - (negated xor doubled)) % 128
                } catch (e: NoSuchFieldError) {
                    // Constant missing from this version of the enum.
                }

                try {
                    mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME.ordinal] = 3
                    val current = branchIndex
                    val low = current and 0x5b
                    val high = (current xor 0x5b) or low
                    branchState = (((low or high) shl 1) - (high xor low)) % 128
                } catch (e: NoSuchFieldError) {
                    // Constant missing from this version of the enum.
                }

                // Published only after all three entries are filled. A reader of errorCodeMap
                // therefore sees either no array or the complete one.
                errorCodeMap = mapping
                val last = branchIndex
                val flipped = (last and 0x25.inv()) or (last.inv() and 0x25)
                val carry = -(-((last and 0x25) shl 1))
                branchState = ((flipped xor carry) + ((carry and flipped) shl 1)) % 128
            }
        }
    }

    // From NativeSensor.8.kt
    override fun onStatusChanged(status: String) {
        // The status string is not passed on; the listener's onStatusChanged is called without
        // arguments.
        val step = flowStep + 111
        flowSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val listener = locationListener
        if (listener != null) {
            val listenerStep = flowStep + 35
            flowSeed = listenerStep % 128
            if (listenerStep % 2 != 0) {
                listener.onStatusChanged()
                throw NullPointerException()
            }
            listener.onStatusChanged()
            return
        }
    }

    // From NativeSensor.7.kt
    override fun setEnabled(enabled: Boolean) {
        // 33 is only the starting capacity; the builder grows to fit the decoded prefix and the
        // flag text.
        val builder = StringBuilder(33)
        val length = -KeyEvent.getModifierMetaStateMask().toByte()
        val message = arrayOfNulls<Any>(1)
        decode("", length, message)
        // The log line is the decoded prefix followed by "true" or "false".
        val text = builder.append((message[0] as String).intern()).append(enabled).toString()
        logger.debug(text)
        // Must come before the dispatch below, because case 13 returns early while enabled is
        // false.
        this.enabled = enabled
        // The selectors add up to 13 (2062856088 - 2062856075). Switching the sensor on can
        // therefore start an update at once, when counter has reached refreshTrigger, active2 is
        // true and no update is active.
        dispatch(arrayOf<Any?>(this), 2062856088, -2062856075, System.identityHashCode(this))
        flowState = (flowSeed + 91) % 128
    }

    // From NativeSensor.8.kt
    fun stopLocationUpdates() {
        // Runs for the invalid date/time error: as ErrorCodeMap value 3 in handleErrorCode, and in
        // onIpApiError right after syncKeys.
        flowStep = (flowSeed + 95) % 128
        val listener = locationListener
        if (listener != null) {
            listener.a()
            flowStep = (flowSeed + 83) % 128
        }
        // Cleared after the listener is told. From here on, case 13 and startSync do nothing until
        // setEnabled or syncKeys sets it to true again.
        enabled = false
        // Restored to true so that re-enabling later is not blocked by a pause left from
        // clearPaused.
        active2 = true
        // Stops the location handle from the MobileKeysFactory singleton. startRevocation stops it
        // the same way, and onSyncData restarts it.
        MobileKeysFactory.getInstance().getLocationProvider().getOrigoLocationHandle().stop()
    }

    // From NativeSensor.7.kt
    fun startRevocation() {
        // All the work happens in a coroutine, so the method returns at once. The revocation steps
        // then run on job plus Dispatchers.IO in this order: flag check, statistics, local state,
        // location handle, stored entries, listener, mobileKeys.
        launch {
            flowState = (flowSeed + 23) % 128
            val flagKey = arrayOfNulls<Any>(1)
            decode("", ((Process.getThreadPriority(0) + 20) shr 6) + 16, flagKey)
            // When the decoded flag reads false, the coroutine ends here and nothing is revoked.
            // The caller gets no sign of this.
            if (!SdsHelper.SdsUtil.getFlag((flagKey[0] as String).intern())) {
                return@launch
            }
            val factory = MobileKeysFactory.getInstance()
            MobileKeysFactory.flowState = (MobileKeysFactory.flowSeed + 79) % 128
            val statistics = factory.statistics
            // With no statistics object, the RevokeEvent is skipped and the revocation still goes
            // on.
            statistics?.track(RevokeEvent())
            val factoryFlow = MobileKeysFactory.flowState + 61
            MobileKeysFactory.flowSeed = factoryFlow % 128
            if (factoryFlow % 2 == 0) {
                throw NullPointerException()
            }
            // Clears connected and active before the handle stops, so startSync and case 13 can
            // start again later.
            clearState()
            MobileKeysFactory.getInstance().getLocationProvider().getOrigoLocationHandle().stop()
            val client = sdsSession
            val firstKey = arrayOfNulls<Any>(1)
            decode("", TextUtils.getTrimmedLength("") + 16, firstKey)
            val secondKey = arrayOfNulls<Any>(1)
            decode("", Drawable.resolveOpacity(0, 0) + 15, secondKey)
            // Removes two decoded entries from the shared SdsClient in one call.
            client.removeEntries(listOf((firstKey[0] as String).intern(), (secondKey[0] as String).intern()))

            val listener = locationListener
            if (listener != null) {
                val taskFlow = flowSeed + 11
                flowState = taskFlow % 128
                if (taskFlow % 2 == 0) {
                    listener.onRevoked()
                    throw NullPointerException()
                }
                listener.onRevoked()
            }
            val flow = flowSeed + 93
            flowState = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            // The last step, after the listener has already been told through onRevoked.
            mobileKeys.onRevokeOrDegistered()
        }
        // Runs right after launch returns, before the coroutine's work has finished.
        flowState = (flowSeed + 41) % 128
    }

    // From NativeSensor.8.kt
    fun handleErrorCode(code: OrigoInternalIPApiErrorCodes) {
        val step = flowSeed + 99
        flowStep = step % 128
        if (step % 2 == 0) {
            ErrorCodeMap.errorCodeMap[code.ordinal]
            throw NullPointerException()
        }
        // Indexes ErrorCodeMap by the code's ordinal. For example, ORIGO_INTERNAL_IP_PASS_UPDATED
        // maps to 2 and reaches the dispatch branch. Codes mapped to 0 do nothing.
        when (ErrorCodeMap.errorCodeMap[code.ordinal]) {
            1 -> startRevocation()
            2 -> {
                // -1663085343 + 1663085348 = 5. This is the reader-data fetch that triggerUpdate
                // also reaches, but active is left unchanged here.
                dispatch(arrayOf<Any?>(this), -1663085343, 1663085348, System.identityHashCode(this))
                flowSeed = (flowStep + 95) % 128
            }
            3 -> stopLocationUpdates()
            else -> {}
        }
    }

    // From NativeSensor.8.kt
    @JvmField var revocationPending = false

    // From NativeSensor.6.kt
    fun getRetryRunnable(): Runnable = sessionLazy.value as Runnable

    // From NativeSensor.8.kt
    fun cancelPendingWork() {
        // Both handlers are cleared with the same lazy instances that were posted, so no timeout
        // or retry runnable stays queued.
        handler.removeCallbacks(getRunnable())
        handler2.removeCallbacks(getRetryRunnable())
        // With active false, case 13 may trigger a new update later.
        active = false

        // Revocation is considered only for a disabled sensor. An enabled one just has its work
        // cancelled.
        if (!enabled) {
            val step = flowSeed + 7
            var nextStep = step % 128
            flowStep = nextStep
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // revocationPending is true only when something set it before the call. Without it, a
            // disabled sensor only has its runnables removed.
            if (revocationPending) {
                nextStep += 89
                flowSeed = nextStep % 128
                if (nextStep % 2 != 0) {
                    startRevocation()
                    throw NullPointerException()
                }
                startRevocation()
                return
            }
        }
    }

    // From NativeSensor.8.kt
    fun handleSessionEvent(location: LocationFix2) {
        flowSeed = (flowStep + 105) % 128
        // After 864000 reported fixes, the sensor stops reporting. The first time through, while
        // the checked flag is false, it writes a flag true and calls the listener's a(). Later
        // calls return here without reporting.
        if (counter >= 864000) {
            val flagKey = KeyEvent.getDeadChar(0, 0) + 1
            val flagOut = arrayOfNulls<Any>(1)
            decodeString("",
                flagKey, flagOut)
            if (!SdsHelper.SdsUtil.getFlag((flagOut[0] as String).intern())) {
                val storeKey = (ViewConfiguration.getEdgeSlop() shr 16) + 1
                val storeOut = arrayOfNulls<Any>(1)
                decodeString("",
                    storeKey, storeOut)
                // Once this flag is written true, later calls that read it as true skip straight
                // to the return below.
                SdsHelper.SdsUtil.writeFlag((storeOut[0] as String).intern(), true)
                val listener = locationListener
                if (listener != null) {
                    flowStep = (flowSeed + 123) % 128
                    listener.a()
                    return
                }
                flowStep = (flowSeed + 89) % 128
            }
            return
        }

        // Only the first fix after a quiet period posts the timeout runnable. active then stays
        // true until case 6, stopScanning, cancelPendingWork or syncKeys clears it, so later fixes
        // do not post it again.
        if (!active) {
            active = true
            val runnable = getRunnable()
            val timeout = getTimeout()
            handler.postDelayed(runnable, timeout)
        }
        // The report runs off the caller's thread on job plus Dispatchers.IO, so the counter
        // update and the refresh check happen after handleSessionEvent has returned.
        launch {
            val client = getSdsClient(this@NativeSensor)
            val timestamp = location.getTimestamp()
            val targetKey = 5076 - KeyEvent.getModifierMetaStateMask().toByte()
            val targetOut = arrayOfNulls<Any>(1)
            decode("",
                targetKey, targetOut)
            val target = (targetOut[0] as String).intern()
            // The fix, its timestamp and a decoded target name go to the shared SdsClient.
            client.reportLocation(timestamp, location, target)
            val step = flowStep + 41
            flowSeed = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val nextCount = counter + 1
            // -660020460 + 660020469 = 9. Case 9 stores nextCount into counter; for example, 124
            // becomes 125.
            dispatch(arrayOf<Any?>(this@NativeSensor, nextCount), -660020460, 660020469, nextCount)
            val finishStep = flowSeed + 57
            flowStep = finishStep % 128
            if (finishStep % 2 == 0) {
                dispatch(arrayOf<Any?>(this@NativeSensor), 2062856088, -2062856075, System.identityHashCode(this@NativeSensor))
                throw NullPointerException()
            }
            // This is case 13 (2062856088 - 2062856075). When counter has just reached 125, an
            // enabled sensor that is not paused and not active triggers an update here.
            dispatch(arrayOf<Any?>(this@NativeSensor), 2062856088, -2062856075, System.identityHashCode(this@NativeSensor))
            flowSeed = (flowStep + 73) % 128
        }
    }

    // From NativeSensor.7.kt
    override fun onSyncData(@Nullable obj: Any?) {
        val flow = flowSeed + 73
        flowState = flow % 128
        if (flow % 2 == 0) {
            throw NullPointerException()
        }
        // A null payload leaves every stored setting, the timeout and the location handle
        // unchanged.
        if (obj != null) {
            val deviceTimeDeltaEntry = arrayOfNulls<Any>(2)
            val retryIntervalEntry = arrayOfNulls<Any>(2)
            val frequencyEntry = arrayOfNulls<Any>(2)
            val readIntervalEntry = arrayOfNulls<Any>(2)
            // The payload must be a SyncSettings; any other type throws ClassCastException here.
            val syncSettings: SyncSettings = obj as SyncSettings

            val syncTypeKey = arrayOfNulls<Any>(1)
            decodeBlock(
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 57).toByte(),
                -10 - View.resolveSize(0, 0),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                1775639873 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                1550729747 + TextUtils.indexOf("", "", 0, 0),
                syncTypeKey
            )
            // syncType goes through SdsUtil.store under its decoded key; retryAttempt is stored
            // the same way below.
            SdsHelper.SdsUtil.store((syncTypeKey[0] as String).intern(), syncSettings.config().syncType)

            val readIntervalKey = arrayOfNulls<Any>(1)
            decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0), readIntervalKey)
            readIntervalEntry[0] = (readIntervalKey[0] as String).intern()
            readIntervalEntry[1] = syncSettings.config().readInterval
            // Each entry array holds the key at index 0 and the value at index 1. The same
            // selector pair, 378940042 and -378940040, is used for all four such writes and for
            // syncKeys' timestamp log.
            SdsHelper.SdsUtil.dispatch(readIntervalEntry, 378940042, -378940040, System.currentTimeMillis().toInt())

            val frequencyKey = arrayOfNulls<Any>(1)
            decodeBlock(
                (-10 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                TextUtils.indexOf("", '0', 0, 0) - 9,
                (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                1775639903 - Gravity.getAbsoluteGravity(0, 0),
                1550729704 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                frequencyKey
            )
            frequencyEntry[0] = (frequencyKey[0] as String).intern()
            frequencyEntry[1] = syncSettings.config().frequency
            SdsHelper.SdsUtil.dispatch(frequencyEntry, 378940042, -378940040, System.currentTimeMillis().toInt())

            val retryAttemptKey = arrayOfNulls<Any>(1)
            decodeBlock(
                (-118 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                -11 - TextUtils.indexOf("", '0', 0, 0),
                KeyEvent.keyCodeFromString("").toShort(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1775639918,
                (ViewConfiguration.getEdgeSlop() shr 16) + 1550729727,
                retryAttemptKey
            )
            SdsHelper.SdsUtil.store((retryAttemptKey[0] as String).intern(), syncSettings.config().retryAttempt)

            val maxVolume = AudioTrack.getMaxVolume()
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            val retryIntervalKey = arrayOfNulls<Any>(1)
            decode("", volumeSign, retryIntervalKey)
            retryIntervalEntry[0] = (retryIntervalKey[0] as String).intern()
            retryIntervalEntry[1] = syncSettings.config().retryInterval
            SdsHelper.SdsUtil.dispatch(retryIntervalEntry, 378940042, -378940040, System.currentTimeMillis().toInt())

            val deviceTimeDeltaKey = arrayOfNulls<Any>(1)
            decode("", 1 - (KeyEvent.getMaxKeyCode() shr 16), deviceTimeDeltaKey)
            deviceTimeDeltaEntry[0] = (deviceTimeDeltaKey[0] as String).intern()
            deviceTimeDeltaEntry[1] = syncSettings.config().deviceTimeDelta
            SdsHelper.SdsUtil.dispatch(deviceTimeDeltaEntry, 378940042, -378940040, System.currentTimeMillis().toInt())

            val dataKey = arrayOfNulls<Any>(1)
            decode("", 1 - View.resolveSizeAndState(0, 0, 0), dataKey)
            // The data part of the settings is stored whole through storeData, apart from the
            // config fields above.
            SdsHelper.SdsUtil.storeData((dataKey[0] as String).intern(), syncSettings.data())

            // Reposts the timeout runnable only after all settings are stored, so getTimeout reads
            // the new value.
            reschedule()
            val listener = locationListener
            if (listener != null) {
                // The listener hears onSettingsUpdated only after the new values are stored and
                // the timeout has been reposted.
                listener.onSettingsUpdated()
            } else {
                flowSeed = (flowState + 47) % 128
            }
            // Restarting the location handle last lets it start again after all the new settings
            // are in place.
            MobileKeysFactory.getInstance().getLocationProvider().getOrigoLocationHandle().restart()
            return
        }
    }

    // Written from its caller (.7's onSyncData): the new settings take effect, so the timeout runnable is posted anew
    fun reschedule() {
        // Removing first leaves at most one copy of the timeout runnable queued on handler. The
        // new delay comes from getTimeout, which reads the stored value again.
        handler.removeCallbacks(getRunnable())
        handler.postDelayed(getRunnable(), getTimeout())
    }

    // From NativeSensor.6.kt
    private var retryCount = 0

    /**
     * Logs the code, then branches on it inside a coroutine. This is needed because syncKeys is a
     * suspend function. The handler and listener calls therefore run on job plus Dispatchers.IO,
     * not on the caller's thread.
     */
    override fun onIpApiError(errorCode: OrigoInternalIPApiErrorCodes, message: String) {
        launch {
            val complexValue = TypedValue.complexToFloat(0)
            val seed = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 57396).toChar()
            val shift = ExpandableListView.getPackedPositionType(0L)
            val text = arrayOfNulls<Any>(1)
            decodeLogText(seed, "", "", shift, text)
            // The error code is passed as the logger's argument after the decoded message text.
            logger.debug((text[0] as String).intern(), errorCode)

            when (errorCode) {
                // The order here decides the final state. syncKeys sets enabled to true, then
                // stopLocationUpdates sets it to false, so the sensor ends up disabled.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME -> {
                    syncKeys()
                    stopLocationUpdates()
                }

                // Only starts the revocation coroutine. Unlike the other branches, it does not
                // touch retryCount or the listener's request callbacks here.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED -> startRevocation()

                // Reports success, resets the retry budget and syncs keys. It then runs case 5
                // (-1663085343 + 1663085348) to fetch reader data without setting active.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED -> {
                    locationListener?.onLocationRequestSuccess()
                    retryCount = 0
                    syncKeys()
                    dispatch(arrayOf<Any?>(this@NativeSensor), -1663085343, 1663085348, System.identityHashCode(
                        this@NativeSensor))
                }

                // A temporary failure uses up one retry from the budget. Both branches below end
                // by calling finishRequest.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_SERVER_NOT_REACHED_TEMPORARILY -> {
                    // The limit comes from dispatch's else branch (50640058 - 50640058 = 0), which
                    // reads an int with 3 passed alongside the key. With 3, retryCount values 0, 1
                    // and 2 schedule a retry, and the fourth failure in a row gives up.
                    if (retryCount < dispatch(arrayOf<Any?>(), 50640058, -50640058, System.currentTimeMillis().toInt()) as Int) {
                        retryCount = retryCount.plus(1)
                        // The timeout runnable is removed while a retry is pending. The retry goes
                        // on handler2 after the delay from case 8 (1258591708 - 1258591700 = 8), a
                        // long read with 30000 passed.
                        handler.removeCallbacks(getRunnable())
                        handler2.postDelayed(getRetryRunnable(),
                            dispatch(arrayOf<Any?>(), 1258591708, -1258591700, System.currentTimeMillis().toInt()) as Long)
                    } else {
                        // The budget is used up: it resets to 0 for the next round, the sensor is
                        // stopped and marked inactive, and the listener hears about the failure.
                        retryCount = 0
                        markStopped()
                        stopScanning(this@NativeSensor)
                        locationListener?.onLocationRequestFailure()
                    }
                    // Lowers syncing for both the retry and the give-up path.
                    finishRequest()
                }

                // A plain success resets the retry budget and syncs keys, but starts no
                // reader-data fetch.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR -> {
                    locationListener?.onLocationRequestSuccess()
                    retryCount = 0
                    syncKeys()
                }

                else -> {
                    // Any other code marks the sensor stopped and ends the sync. Only when
                    // cancelPending is set does it also drop the timeout and clear active. It
                    // always reports a failure to the listener.
                    markStopped()
                    finishRequest()
                    if (cancelPending) {
                        handler.removeCallbacks(getRunnable())
                        stopScanning(this@NativeSensor)
                    }
                    locationListener?.onLocationRequestFailure()
                }
            }
        }
    }

    // Written from its caller (.6's onIpApiError): the failed request leaves the sensor stopped
    fun markStopped() {
        // The same flag that case 13 and syncKeys set when they handle cancelPending.
        stopRequested = true
    }

    // Written from its caller (.6's onIpApiError): the request is over, the sync flag drops
    fun finishRequest() {
        // Lowers syncing through endSync.
        endSync()
    }

    // Written from its caller (.6's onIpApiError, which calls it without the sensor)
    suspend fun syncKeys() = syncKeys(this)

    // From NativeSensor.5.kt
    fun startSync() {
        // Runs only when enabled and not already connected. It marks connected, then reads a site
        // list in a coroutine. A non-empty list is built into a SiteReport and posted; an empty
        // list goes to case 6.
        if (enabled) {
            val step = flowSeed + 63
            flowState = step % 128
            if (step % 2 != 0) {
                val wasConnected = connected
                val trap = 3 / 0
                if (wasConnected) {
                    return
                }
            } else if (connected) {
                return
            }
            // Set before the launch, so a second startSync that arrives while the fetch is running
            // returns at the connected check.
            connected = true
            // Fetches the site list and posts a report built from it
            launch {
                val createStep = decodeSeed + 91
                decodeStep = createStep % 128
                if (createStep % 2 == 0) {
                    val trap = 33 / 0
                }
                val sensor = this@NativeSensor
                val gson = Gson()
                // getSdsClient returns the same sdsSession the reports use.
                val sdsClient = getSdsClient(sensor)
                val keyOut = arrayOfNulls<Any>(1)
                decode("", 127 - Color.blue(0), keyOut)
                val siteKey = (keyOut[0] as String).intern()
                val response = sdsClient.b(125, siteKey)
                // response.toString() is parsed as a JSON array of SiteRecord. Text that is not a
                // JSON array makes Gson throw inside the coroutine.
                val sites: Array<SiteRecord> = gson.fromJson(response.toString(), Array<SiteRecord>::class.java)
                val siteList = sites.asList()
                // With no sites, the code skips to the tail, where case 6 clears active.
                if (siteList.isNotEmpty()) {
                    var state = decodeStep
                    val step = state + 15
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        state += 31
                        decodeSeed = state % 128
                        val size = siteList.size
                        val outerStep = flowSeed + 85
                        flowState = outerStep % 128
                        val outerOdd = outerStep % 2
                        // counter is overwritten with the number of sites, so the refresh check in
                        // case 13 now compares that number with refreshTrigger.
                        counter = size
                        if (outerOdd != 0) {
                            throw NullPointerException()
                        }
                        // only the first site's id is used for the group
                        val first = siteList.first()
                        SiteRecord.flowState = (SiteRecord.flowSeed + 123) % 128
                        val recordState = SiteRecord.flowState
                        val siteId = first.siteId
                        val recordStep = recordState + 19
                        SiteRecord.flowSeed = recordStep % 128
                        if (recordStep % 2 == 0) {
                            throw NullPointerException()
                        }
                        // A null siteId gives group id 0; otherwise toInt converts it.
                        val groupId = if (siteId != null) {
                            val idStep = decodeSeed + 65
                            decodeStep = idStep % 128
                            if (idStep % 2 == 0) {
                                throw NullPointerException()
                            }
                            siteId.toInt()
                        } else {
                            0
                        }
                        decodeStep = (decodeSeed + 17) % 128
                        // Every record, the first one included, becomes an entry of the single
                        // group built below.
                        val entries = siteList.map { record ->
                            val loopStep = decodeStep + 109
                            decodeSeed = loopStep % 128
                            if (loopStep % 2 != 0) {
                                SiteRecord.toEntry(record)
                                throw NullPointerException()
                            }
                            SiteRecord.toEntry(record)
                        }
                        val maxVolume = AudioTrack.getMaxVolume()
                        val firstOut = arrayOfNulls<Any>(1)
                        decode("", maxVolume.compareTo(0.0f) + 126, firstOut)
                        // Both settings are required. A missing one makes !! throw inside the
                        // coroutine before any request is sent.
                        val firstSetting = SdsHelper.SdsUtil.getString((firstOut[0] as String).intern())!!
                        val secondOut = arrayOfNulls<Any>(1)
                        decode("", 127 - TextUtils.indexOf("", ""), secondOut)
                        val secondSetting = SdsHelper.SdsUtil.getString((secondOut[0] as String).intern())!!
                        // The report carries the two stored settings and one SiteGroup, holding
                        // groupId and all entries.
                        val report = SiteReport(firstSetting, secondSetting, listOf(SiteGroup(groupId, entries)))
                        val pathOut = arrayOfNulls<Any>(1)
                        decode("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, pathOut)
                        val endpointPath = SdsHelper.SdsUtil.getString((pathOut[0] as String).intern())!!
                        val packedArgs = arrayOf<Any>(report)
                        System.currentTimeMillis()
                        val packedReport = packedArgs[0] as SiteReport
                        // Gson serialises the SiteReport into the POST body.
                        val body = Gson().toJson(packedReport).toString()
                        if ((f_2.c + 57) % 2 != 0) {
                            throw NullPointerException()
                        }
                        // Two header pairs are added. f_2.a and f_2.b supply their names and
                        // values.
                        val headers = ArrayList<Pair<String, String>>()
                        val firstNameOut = arrayOfNulls<Any>(1)
                        f_2.a("", false, intArrayOf(), firstNameOut)
                        val firstHeaderName = (firstNameOut[0] as String).intern()
                        val firstValueOut = arrayOfNulls<Any>(1)
                        f_2.a("", false, intArrayOf(), firstValueOut)
                        val firstHeaderValue = (firstValueOut[0] as String).intern()
                        headers.add(Pair(firstHeaderName, firstHeaderValue))
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val secondNameOut = arrayOfNulls<Any>(1)
                        f_2.b("", zoomTimeout.compareTo(0L) - 1, secondNameOut)
                        val secondHeaderName = (secondNameOut[0] as String).intern()
                        val secondValueOut = arrayOfNulls<Any>(1)
                        f_2.a("", true, intArrayOf(), secondValueOut)
                        val secondHeaderValue = (secondValueOut[0] as String).intern()
                        headers.add(Pair(secondHeaderName, secondHeaderValue))
                        val formatChar = (5453 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val formatOut = arrayOfNulls<Any>(1)
                        decodeLogText(formatChar, "", "", 1 - threadTime.compareTo(-1L), formatOut)
                        val urlFormat = (formatOut[0] as String).intern()
                        // The URL comes from h_2.a, given endpointPath and the decoded urlFormat.
                        val url = h_2.a(arrayOf<Any?>(endpointPath), 1, urlFormat, "")
                        val method = OrigoApiEndpoint.HttpMethod.POST
                        val origin = PointF.length(0.0f, 0.0f)
                        val typeChar = origin.compareTo(0.0f).toChar()
                        val contentOut = arrayOfNulls<Any>(1)
                        decodeLogText(typeChar, "", "", -1512766948 - View.MeasureSpec.getSize(0), contentOut)
                        val contentType = (contentOut[0] as String).intern()
                        // A POST carrying the JSON body, the decoded content type and the two
                        // headers.
                        val request = ApiRequest(url, method, body, contentType, headers)
                        // Enqueued on the ApiClient singleton. The d_2 object built from this
                        // sensor receives the result, so startSync returns long before any answer
                        // arrives.
                        ApiClient.getInstance().enqueue(request, com.selbevia.origo.network.provider.d_2(sensor))
                        if ((f_2.c + 57) % 2 != 0) {
                            throw NullPointerException()
                        }
                        return@launch
                    }
                } else {
                    // Only the counter is touched on the empty path; the tail below then runs case
                    // 6.
                    decodeSeed = (decodeStep + 47) % 128
                }
                val tailStep = flowState + 45
                flowSeed = tailStep % 128
                if (tailStep % 2 == 0) {
                    dispatch(arrayOf<Any?>(sensor), -1781774465, 1781774471, System.identityHashCode(sensor))
                    throw NullPointerException()
                }
                // -1781774465 + 1781774471 = 6. Case 6 sets active to false, so case 13 may
                // trigger an update later.
                dispatch(arrayOf<Any?>(sensor), -1781774465, 1781774471, System.identityHashCode(sensor))
                val endStep = flowState + 21
                flowSeed = endStep % 128
                if (endStep % 2 == 0) {
                    throw NullPointerException()
                }
            }
            // Runs right after launch returns, whatever the coroutine later does.
            flowState = (flowSeed + 79) % 128
        }
    }

    companion object {
        /**
         * Set to an empty array by initEmptyBytes, which the companion's init calls.
         */
        @JvmField
        var EMPTY: ByteArray? = null

        /**
         * Runs once, when the companion is first loaded, before any instance can read EMPTY.
         */
        init {
            initEmptyBytes()
        }

        // Control-flow state counters
        @JvmField
        var decodeSeed: Int = 0
        /**
         * decodeSeed/decodeStep, flowSeed/flowStep, callIndex/callOffset and
         * flowState/flowStateNext are statics shared by every instance. They are advanced modulo
         * 128, so each stays in 0..127, and no sensor data is kept in them.
         */
        @JvmField
        var decodeStep: Int = 1
        @JvmField
        var flowSeed: Int = 0
        @JvmField
        var flowStep: Int = 1

        /**
         * decodeString xors this with a fixed constant before CharDecoder.prepare, and also passes
         * it unchanged to the reflected per-character method.
         */
        @JvmField
        val KEY_SEED: Long = 1187749441380418674L
        @JvmField
        val maxRetries: Int = 1319143451
        @JvmField
        val CODE_B: Int = -662082839
        @JvmField
        val batchSize: Int = 2065224867
        @JvmField
        val keyBytes: ByteArray = byteArrayOf()
        // Counters rotated on every accessor call.
        @JvmField
        var callIndex = 0

        @JvmField
        var callOffset = 0

        @JvmField
        var flowState = 0
        @JvmField
        var flowStateNext = 0

            /**
             * Runs one of the sensor's operations, picked by a selector mixed from the three keys.
             */
            @JvmStatic
            fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, selectorC: Int): Any? {
                // In the traced cases, the mixed expression below comes out as selectorA +
                // selectorB. For 2 and 3 with selectorC 0, the terms are 280 + 420 - 560 - 417 +
                // 282 = 5, and selectorC 1 also gives 5. The call sites match: reportError's pair
                // adds up to 4, coroutineContext's to 10, setEnabled's to 13.
                val notA = selectorA.inv()
                val mixed = (notA or selectorC).inv()
                val notB = selectorB.inv()
                val notC = selectorC.inv()
                when (((selectorA or (notC or notB)).inv() or ((selectorB or (notA or notC)).inv() or (notA or notB or selectorC).inv())) * 140
                        + ((mixed or (notB or selectorC).inv()) * 140 + (((notA or selectorB).inv() or mixed) * -280 + (selectorB * -139 + selectorA * 141)))) {
                    // Reached from dispatchEvent (873753466 - 873753465 = 1). It runs
                    // triggerUpdate, which sets active and then goes on to case 5.
                    1 -> {
                        val sensor = args[0] as NativeSensor
                        flowState = (flowStateNext + 81) % 128
                        sensor.triggerUpdate()
                        flowStateNext = (flowState + 13) % 128
                        return null
                    }
                    // Installs the listener from args[1] only when the sensor has none; an
                    // existing listener wins. The case ends at the shared return null.
                    2 -> {
                        val sensor = args[0] as NativeSensor
                        var listener = args[1] as OrigoLocationListener
                        val step = flowState + 99
                        flowStateNext = step % 128
                        val current: OrigoLocationListener?
                        if (step % 2 == 0) {
                            current = sensor.locationListener
                            val trap = 43 / 0
                            if (current != null) {
                                listener = current
                            }
                        } else {
                            current = sensor.locationListener
                            if (current != null) {
                                listener = current
                            }
                        }
                        sensor.locationListener = listener
                        val next = flowStateNext + 109
                        flowState = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                    // Builds a setting name through decodeBlock and returns the stored string for
                    // it. The !! throws when the lookup returns null.
                    3 -> {
                        args[0] as NativeSensor
                        flowStateNext = (flowState + 15) % 128
                        val keyShort = View.getDefaultSize(0, 0).toShort()
                        val keyOffset = (Process.myTid() shr 22) - 10
                        val keySeed = 1775639873 - Color.green(0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val keyByte = (-56
                                - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toByte()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val keyMask = 1550729748 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlock(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                        val name = (nameOut[0] as String).intern()
                        val defaultLength = 1 - Color.alpha(0)
                        val defaultOut = arrayOfNulls<Any>(1)
                        decodeString("", defaultLength, defaultOut)
                        val value = SdsHelper.SdsUtil.getString(name, (defaultOut[0] as String).intern())!!
                        flowState = (flowStateNext + 89) % 128
                        return value
                    }
                    // args[1] must be an OrigoLocationErrorCodes for the cast. Only the listener's
                    // a() is called, and only when a listener is set.
                    4 -> {
                        val sensor = args[0] as NativeSensor
                        args[1] as OrigoLocationErrorCodes
                        var step = (flowState + 107) % 128
                        flowStateNext = step
                        val listener = sensor.locationListener
                        if (listener != null) {
                            step += 13
                            flowState = step % 128
                            listener.a()
                            val next = flowState + 111
                            flowStateNext = next % 128
                            if (next % 2 == 0) {
                                throw NullPointerException()
                            }
                        }
                    }
                    5 -> {
                        // Builds the request URL from a pair-ciphered template and fetches it.
                        val sensor = args[0] as NativeSensor
                        // A fresh OrigoDataProvider, paired with the sensor in the g_2 callback
                        // that receives the GET result.
                        val provider = OrigoDataProvider()
                        val nameLength = 1 - Color.alpha(0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("", nameLength, nameOut)
                        // The stored path that h_2.a formats into the URL. A missing value makes
                        // !! throw before any request.
                        val pathValue = SdsHelper.SdsUtil.getString((nameOut[0] as String).intern())!!
                        val client = ApiClient.getInstance()
                        // The request headers come from OrigoDataProvider.c().
                        val headers = OrigoDataProvider.c()
                        val tableKey: Int = -1414699839
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // The sign of the global-action key timeout (-1, 0 or 1) sets the template
                        // length below.
                        var timeoutSign = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                        // For example, sign 1 gives length 50 and sign -1 gives 48, both even.
                        // Sign 0 gives 49, whose odd last char at index 0 + 48 = 48 is handled
                        // alone before the pair loop.
                        val formatLength = timeoutSign + 49
                        // offset is subtracted from both chars of an equal pair, and from the lone
                        // last char of an odd-length template.
                        val offset = (TextUtils.indexOf("", '0', 0, 0) + 100).toByte()
                        val pairKey: Int = -401191791
                        val charKey: Int = 1866229829
                        val encodedFormat = ""
                                .toCharArray()
                        val cursor = ReflectCursor()
                        // ApiRequest.encodedTable is first mapped char by char through a reflected
                        // static method taking an int. A null table skips that mapping.
                        var table: CharArray? = ApiRequest.encodedTable
                        val intType = Integer.TYPE
                        if (table != null) {
                            val length = table.size
                            val decodedTable = CharArray(length)
                            var index = 0
                            while (index < length) {
                                val step = ApiRequest.flowStateNext + 77
                                ApiRequest.flowState = step % 128
                                val encoded = table[index]
                                val plain = try {
                                    val cache = ReflectCache.methodCache
                                    // The reflected Method is cached in ReflectCache.methodCache
                                    // under charKey. The class lookup then happens only once, and
                                    // later calls, the width lookup included, reuse it.
                                    var method = cache[charKey]
                                    if (method == null) {
                                        val owner = if (step % 2 != 0) {
                                            val myPid = Process.myPid()
                                            val complexToFloat = TypedValue.complexToFloat(0)
                                            val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                                            ReflectCache.resolveClass((myPid shr 22).toChar(), 18 - floatSign,
                                                    522 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                                        } else {
                                            val flingChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                            ReflectCache.resolveClass(flingChar,
                                                    18 - (if (complexToFraction > 0.0f) 1
                                                    else if (complexToFraction == 0.0f) 0 else -1),
                                                    523 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                                        }
                                        val methodName = arrayOfNulls<Any>(1)
                                        ApiRequest.decodeName(0, 0, 0, methodName)
                                        method = owner.getMethod(methodName[0] as String, intType)
                                        cache[charKey] = method
                                    }
                                    (method as Method).invoke(null, encoded.code) as Char
                                } catch (e: Throwable) {
                                    // Unwraps the InvocationTargetException thrown by
                                    // Method.invoke, so the target's own exception reaches the
                                    // caller.
                                    throw e.cause ?: e
                                }
                                decodedTable[index] = plain
                                index++
                            }
                            table = decodedTable
                        }
                        // The table width goes through the same cached method as the table chars,
                        // and its code is used as the row length for every index below.
                        val encodedWidth = ApiRequest.encodedTableWidth
                        val width = try {
                            val cache = ReflectCache.methodCache
                            var method = cache[charKey]
                            if (method == null) {
                                val owner = ReflectCache.resolveClass((Process.myPid() shr 22).toChar(),
                                        18 - View.getDefaultSize(0, 0), 523 - TextUtils.getTrimmedLength("")) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                ApiRequest.decodeName(0, 0, 0, methodName)
                                method = owner.getMethod(methodName[0] as String, intType)
                                cache[charKey] = method
                            }
                            (method as Method).invoke(null, encodedWidth.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val widthCode = width.code
                        val decodedFormat = CharArray(formatLength)
                        val limit: Int
                        // An odd length handles its last char on its own and sets limit to that
                        // index. The pair loop then stops before the char that has no partner.
                        if (formatLength % 2 != 0) {
                            ApiRequest.flowStateNext = (ApiRequest.flowState + 113) % 128
                            timeoutSign += 48
                            decodedFormat[timeoutSign] = (encodedFormat[timeoutSign].code - offset).toChar()
                            limit = timeoutSign
                        } else {
                            limit = formatLength
                        }
                        // Walks the template two chars at a time from cursor.position, stepping by
                        // 2 until it reaches limit. It starts at 0 or 1, depending on the
                        // ApiRequest counter's parity.
                        if (limit > 1) {
                            val step = ApiRequest.flowState + 1
                            ApiRequest.flowStateNext = step % 128
                            cursor.position = if (step % 2 != 0) 0 else 1
                            while (true) {
                                val position = cursor.position
                                if (position >= limit) {
                                    break
                                }
                                val first = encodedFormat[position]
                                cursor.firstChar = first
                                val next = position + 1
                                val second = encodedFormat[next]
                                cursor.secondChar = second
                                // A pair of equal chars skips the table. Both chars are just
                                // shifted down by offset.
                                if (first == second) {
                                    decodedFormat[position] = (first.code - offset).toChar()
                                    decodedFormat[next] = (second.code - offset).toChar()
                                } else {
                                    val cache = ReflectCache.methodCache
                                    // Otherwise a reflected method, cached under pairKey, is
                                    // called with the cursor and the width. Its int result is
                                    // compared with cursor.secondColumn, and the row and column
                                    // fields are read from the cursor afterwards.
                                    val pairResult = try {
                                        var method = cache[pairKey]
                                        if (method == null) {
                                            val elapsedCpuTime = Process.getElapsedCpuTime()
                                            val owner = ReflectCache.resolveClass((53535
                                                    - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                                    19 - TextUtils.getOffsetAfter("", 0), 969 - Color.green(0)) as Class<*>
                                            val methodName = arrayOfNulls<Any>(1)
                                            ApiRequest.decodeName(2, 0, 0, methodName)
                                            val objectType = Any::class.java
                                            method = owner.getMethod(methodName[0] as String,
                                                    objectType, objectType, intType, objectType, objectType, intType,
                                                    objectType, objectType, intType, objectType, objectType, intType, objectType)
                                            cache[pairKey] = method
                                        }
                                        (method as Method).invoke(null,
                                                cursor, cursor, widthCode, cursor, cursor, widthCode,
                                                cursor, cursor, widthCode, cursor, cursor, widthCode, cursor) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondColumn = cursor.secondColumn
                                    // A match takes both output chars from the table: the first at
                                    // an index returned by a second reflected method cached under
                                    // tableKey, the second at secondRow * width + secondColumn.
                                    if (pairResult == secondColumn) {
                                        val firstIndex = try {
                                            var method = cache[tableKey]
                                            if (method == null) {
                                                val argbChar = Color.argb(0, 0, 0, 0).toChar()
                                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                                val owner = ReflectCache.resolveClass(argbChar,
                                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                                        + 17, View.resolveSizeAndState(0, 0, 0) + 135) as Class<*>
                                                val methodName = arrayOfNulls<Any>(1)
                                                ApiRequest.decodeName(5, 0, 0, methodName)
                                                val objectType = Any::class.java
                                                method = owner.getMethod(methodName[0] as String,
                                                        objectType, objectType, intType, intType, objectType, objectType,
                                                        intType, intType, objectType, intType, objectType)
                                                cache[tableKey] = method
                                            }
                                            (method as Method).invoke(null,
                                                    cursor, cursor, widthCode, widthCode, cursor, cursor,
                                                    widthCode, widthCode, cursor, widthCode, cursor) as Int
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // A table index is row * width + column; for example,
                                        // width 5, row 2 and column 3 give 13.
                                        val secondIndex = cursor.secondRow * widthCode + cursor.secondColumn
                                        val current = cursor.position
                                        decodedFormat[current] = table!![firstIndex]
                                        decodedFormat[current + 1] = table[secondIndex]
                                    } else {
                                        val firstRow = cursor.firstRow
                                        val secondRow = cursor.secondRow
                                        // Same row: both columns pass through f_2.a with the width
                                        // before the lookup, and each output char keeps its own
                                        // row.
                                        if (firstRow == secondRow) {
                                            cursor.firstColumn = com.assaabloy.mobilekeys.api.analytics.e.a.f_2.a(cursor.firstColumn,
                                                    widthCode, 1, widthCode)
                                            val firstColumn = cursor.firstColumn
                                            cursor.secondColumn = com.assaabloy.mobilekeys.api.analytics.e.a.f_2.a(secondColumn,
                                                    widthCode, 1, widthCode)
                                            val shiftedSecondColumn = cursor.secondColumn
                                            val current = cursor.position
                                            decodedFormat[current] = table!![firstRow * widthCode + firstColumn]
                                            decodedFormat[current + 1] = table[secondRow * widthCode + shiftedSecondColumn]
                                        } else {
                                            // Different rows: the columns swap. The first char
                                            // takes firstRow with secondColumn, the second takes
                                            // secondRow with firstColumn.
                                            val secondIndex = secondRow * widthCode + cursor.firstColumn
                                            val current = cursor.position
                                            decodedFormat[current] = table!![firstRow * widthCode + secondColumn]
                                            decodedFormat[current + 1] = table[secondIndex]
                                        }
                                    }
                                }
                                // The cursor moves by a whole pair, so each pair writes exactly
                                // two output chars.
                                cursor.position += 2
                            }
                        }
                        // Every char of the result is xored with 0x359a after the pair step, the
                        // lone odd char included.
                        for (k in 0 until formatLength) {
                            decodedFormat[k] = (decodedFormat[k].code xor 0x359a).toChar()
                        }
                        val format = String(decodedFormat).intern()
                        // The decoded format and the stored path go to h_2.a to form the URL.
                        val url = com.assaabloy.mobilekeys.api.internal.util.h_2.a(arrayOf<Any?>(pathValue), 1, format, "")
                        val httpMethod = OrigoApiEndpoint.HttpMethod.GET
                        // A GET with the OrigoDataProvider headers. g_2(provider, sensor) handles
                        // the result, so this case returns before any answer arrives.
                        client.enqueue(ApiRequest(url, httpMethod, headers), g_2(provider, sensor))
                        val step = OrigoDataProvider.g + 101
                        OrigoDataProvider.f = step % 128
                        if (step % 2 != 0) {
                            val trap = 21 / 0
                        }
                        flowState = (flowStateNext + 59) % 128
                        return null
                    }
                    // Reached from startSync's tail (-1781774465 + 1781774471 = 6). Clearing
                    // active lets case 13 trigger again.
                    6 -> {
                        val sensor = args[0] as NativeSensor
                        sensor.active = false
                        flowState = (flowStateNext + 81) % 128
                        return null
                    }
                    // Reads a stored string set under a decoded name. The !! throws when none is
                    // stored.
                    7 -> {
                        args[0] as NativeSensor
                        val step = flowStateNext + 65
                        flowState = step % 128
                        val keyName: Any?
                        if (step % 2 != 0) {
                            val nameLength = -TextUtils.lastIndexOf("", '!', 1)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString("",
                                    nameLength, nameOut)
                            keyName = nameOut[0]
                        } else {
                            val nameLength = -TextUtils.lastIndexOf("", '0', 0)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString("",
                                    nameLength, nameOut)
                            keyName = nameOut[0]
                        }
                        val set = SdsHelper.SdsUtil.getStringSet((keyName as String).intern())!!
                        flowStateNext = (flowState + 59) % 128
                        return set
                    }
                    // Reads a long with 30000 passed alongside the decoded key. onIpApiError uses
                    // it as the delay before posting the retry runnable.
                    8 -> {
                        flowState = (flowStateNext + 119) % 128
                        flowStateNext = (flowState + 77) % 128
                        val nameLength = -TextUtils.indexOf("", '0', 0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("",
                                nameLength, nameOut)
                        val interval = SdsHelper.SdsUtil.getLong(30000L, (nameOut[0] as String).intern())
                        flowState = (flowStateNext + 21) % 128
                        val step = flowState + 99
                        flowStateNext = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        return interval
                    }
                    // Stores args[1], taken as a Number, into counter. handleSessionEvent uses it
                    // with counter + 1, and setState does the same without dispatch.
                    9 -> {
                        val sensor = args[0] as NativeSensor
                        val value = (args[1] as Number).toInt()
                        val step = flowStateNext + 119
                        var next = step % 128
                        flowState = next
                        val parity = step % 2
                        sensor.counter = value
                        if (parity != 0) {
                            throw NullPointerException()
                        }
                        next += 47
                        flowStateNext = next % 128
                        return null
                    }
                    // The coroutine context for every launch: the sensor's current job plus
                    // Dispatchers.IO.
                    10 -> {
                        val sensor = args[0] as NativeSensor
                        flowState = (flowStateNext + 9) % 128
                        val context = sensor.job.plus(Dispatchers.IO)
                        val step = flowState + 83
                        flowStateNext = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        return context
                    }
                    // Returns parseEntries(args[1]); args[0] must still be a NativeSensor for the
                    // cast.
                    11 -> {
                        args[0] as NativeSensor
                        val text = args[1] as String
                        val step = flowStateNext + 1
                        flowState = step % 128
                        val parity = step % 2
                        val entries: List<ParsedEntry> = parseEntries(text)
                        if (parity != 0) {
                            val trap = 35 / 0
                        }
                        return entries
                    }
                    // Compares the wall clock with a stored timestamp plus 5184000000 ms. For
                    // example, a timestamp stored 61 days ago starts StaleDataTask, while one
                    // stored 59 days ago falls through to the shared return null.
                    12 -> {
                        val sensor = args[0] as NativeSensor
                        flowState = (flowStateNext + 39) % 128
                        val now = sensor.currentTime()
                        val keyShort = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val keyOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 11
                        val keySeed = 1775639858 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val keyByte = (66 - Color.green(0)).toByte()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val keyMask = 1550729769 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlock(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                        // A stored timestamp older than 60 days starts a background task.
                        if (now > SdsHelper.SdsUtil.getLong((nameOut[0] as String).intern()) + 5184000000L) {
                            // StaleDataTask runs on the sensor's own scope, so it stops along with
                            // job.
                            sensor.launch(block = StaleDataTask(sensor, null))
                            flowState = (flowStateNext + 125) % 128
                            return null
                        }
                    }
                    // Triggers an update only when all of these hold: counter has reached
                    // refreshTrigger, active2 is true, no update is active, and the sensor is
                    // enabled. With counter 125 and those flags, it calls triggerUpdate.
                    13 -> {
                        val sensor = args[0] as NativeSensor
                        if (sensor.counter >= sensor.refreshTrigger) {
                            var step = (flowState + 71) % 128
                            flowStateNext = step
                            if (sensor.active2 && !sensor.active) {
                                val next = step + 93
                                val nextState = next % 128
                                flowState = nextState
                                if (next % 2 != 0) {
                                    val isEnabled = sensor.enabled
                                    val trap = 25 / 0
                                    if (!isEnabled) {
                                        return null
                                    }
                                } else if (!sensor.enabled) {
                                    return null
                                }
                                step += 99
                                flowState = step % 128
                                // A pending cancel is handled before the new update starts. The
                                // flag is cleared, stopRequested is set and the timeout runnable
                                // is removed.
                                if (sensor.cancelPending) {
                                    flowState = nextState
                                    sensor.cancelPending = false
                                    sensor.stopRequested = true
                                    sensor.handler.removeCallbacks(sensor.getRunnable())
                                }
                                sensor.triggerUpdate()
                                val after = flowState + 3
                                flowStateNext = after % 128
                                if (after % 2 == 0) {
                                    val trap = 44 / 0
                                }
                            }
                        }
                        return null
                    }
                    // Calls the listener's g() when one is set. Without a listener, the case falls
                    // through to return null.
                    14 -> {
                        val sensor = args[0] as NativeSensor
                        val step = flowStateNext + 101
                        flowState = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        val listener = sensor.locationListener
                        if (listener != null) {
                            listener.g()
                            flowState = (flowStateNext + 7) % 128
                            return null
                        }
                    }
                    else -> {
                        // Selector 0 lands here, as onIpApiError's pair 50640058, -50640058 shows.
                        // It returns a stored int read with 3 passed alongside the key, which that
                        // caller uses as its retry limit.
                        flowStateNext = (flowState + 33) % 128
                        val keyShort = Drawable.resolveOpacity(0, 0).toShort()
                        val keyOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 9
                        val keySeed = 1775639917 - Process.getGidForName("")
                        val keyByte = (-118 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                        val keyMask = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1550729727
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBlock(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                        // Cast to Int by onIpApiError, so a stored value of another type would
                        // fail there.
                        val value = SdsHelper.SdsUtil.getInt(3, (nameOut[0] as String).intern())
                        val step = flowState + 101
                        var next = step % 128
                        flowStateNext = next
                        if (step % 2 == 0) {
                            val trap = 17 / 0
                        }
                        next += 37
                        flowState = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        return value
                    }
                }
                // The cases without their own return end here with null: case 2, case 4, case 12
                // when the data is not stale, and case 14 without a listener.
                return null
            }

            @JvmStatic
            fun decode(str: String, xorKey: Int, os: Array<Any?>) = decodeString(str, xorKey, os)

            /** Splits a server answer into its non-empty lines. */
            @JvmStatic
            fun parseEntries(text: String): List<ParsedEntry> =
                text.lines().filter { it.isNotEmpty() }.map { ParsedEntry(it) }

            // Hidden-string routines: no key of theirs is in any file, so they decode nothing.
            @JvmStatic
            fun decodeBlock(xorKey: Byte, lengthSeed: Int, shift: Short, indexSeed: Int, charSeed: Int, os: Array<Any?>) {
                // Callers read os[0] right after the call and cast it to String, so this slot has
                // to be filled.
                os[0] = ""
            }

            @JvmStatic
            fun decodeMethodName(lengthSeed: Byte, offsetSeed: Byte, startSeed: Byte, os: Array<Any?>) {
                // decodeString uses the name written here for both of its reflected method
                // lookups.
                os[0] = ""
            }

            // .6's hidden-string routine, in the shape called: decodes nothing
            @JvmStatic
            fun decodeLogText(seed: Char, text: String, key: String, shift: Int, os: Array<Any?>) {
                // onIpApiError and startSync read text[0] from here as a log format, a URL format
                // and a content type.
                os[0] = ""
            }


            @JvmStatic
            fun getLocationListener(sensor: NativeSensor): OrigoLocationListener? {
                val i = (flowSeed + 33) % 128
                flowStep = i
                val listener = sensor.locationListener
                flowSeed = (i + 103) % 128
                return listener
            }

            @JvmStatic
            fun getCounter(sensor: NativeSensor): Int {
                val i = flowStep
                val counter = sensor.counter
                val i1 = i + 15
                flowSeed = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return counter
            }

            @JvmStatic
            fun initEmptyBytes() {
                // A zero-length array, so readers of EMPTY after class loading never see null.
                EMPTY = byteArrayOf()
            }

            @JvmStatic
            fun newRunnable(sensor: NativeSensor): Runnable {
                val i = flowSeed + 101
                flowStep = i % 128
                if (i % 2 == 0) {
                    sensor.getRunnable()
                    throw NullPointerException()
                }
                return sensor.getRunnable()
            }

            @JvmStatic
            fun stopRunning(sensor: NativeSensor) {
                val i = flowSeed + 119
                flowStep = i % 128
                sensor.connected = false
            }

            @JvmStatic
            fun stopScanning(sensor: NativeSensor) {
                val i = flowSeed + 121
                flowStep = i % 128
                sensor.active = false
            }

            @JvmStatic
            fun prepareStrings() {
                val i = flowSeed + 17
                flowStep = i % 128
                val i1 = i % 2
                logDecodedStrings()
                if (i1 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            @JvmStatic
            fun clearPaused(sensor: NativeSensor) {
                val i = flowStep
                val i1 = i + 31
                flowSeed = i1 % 128
                sensor.active2 = false
                val i3 = i + 105
                flowSeed = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun getTimeout(): Long {
                flowSeed = (flowStep + 111) % 128
                val s = View.combineMeasuredStates(0, 0).toShort()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val i = -11 - packedPosition.compareTo(0L)
                val i1 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1775639903
                val b2 = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 9).toByte()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val i2 = 1550729705 - elapsedRealtime.compareTo(0L)
                val key = arrayOfNulls<Any>(1)
                decodeBlock(b2, i, s, i1, i2, key)
                val timeout = SdsHelper.SdsUtil.getLong(300000L, (key[0] as String).intern())
                val i3 = flowStep + 65
                flowSeed = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
                return timeout
            }

            @JvmStatic
            fun dispatchEvent(sensor: NativeSensor) {
                // 873753466 - 873753465 = 1, so this reaches case 1, which calls triggerUpdate.
                dispatch(arrayOf<Any?>(sensor), 873753466, -873753465, System.currentTimeMillis().toInt())
            }

            // Decodes eight keys and hands each one to SdsUtil
            @JvmStatic
            fun logDecodedStrings() {
                // Seven keys come from decodeString and one (index 6) from decodeBlock.
                flowStep = (flowSeed + 1) % 128
                val i = 1 - KeyEvent.keyCodeFromString("")
                val keys = arrayOfNulls<String>(8)
                val os = arrayOfNulls<Any>(1)
                decodeString("", i, os)
                keys[0] = (os[0] as String).intern()
                val i1 = 1 - TextUtils.indexOf("", "", 0, 0)
                val os1 = arrayOfNulls<Any>(1)
                decodeString("", i1, os1)
                keys[1] = (os1[0] as String).intern()
                val i2 = -TextUtils.indexOf("", '0')
                val os2 = arrayOfNulls<Any>(1)
                decodeString("", i2, os2)
                keys[2] = (os2[0] as String).intern()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i3 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
                val os3 = arrayOfNulls<Any>(1)
                decodeString("", i3, os3)
                keys[3] = (os3[0] as String).intern()
                val i4 = View.resolveSize(0, 0) + 1
                val os4 = arrayOfNulls<Any>(1)
                decodeString("", i4, os4)
                keys[4] = (os4[0] as String).intern()
                val i5 = 1 - View.MeasureSpec.getMode(0)
                val os5 = arrayOfNulls<Any>(1)
                decodeString("", i5, os5)
                keys[5] = (os5[0] as String).intern()
                val s = (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()
                val maxVolume = AudioTrack.getMaxVolume()
                val i6 = -9 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val i7 = 1775639934 - elapsedCpuTime.compareTo(0L)
                val b1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 115).toByte()
                val i8 = 1550729764 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val os6 = arrayOfNulls<Any>(1)
                decodeBlock(b1, i6, s, i7, i8, os6)
                keys[6] = (os6[0] as String).intern()
                val i9 = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val os7 = arrayOfNulls<Any>(1)
                decodeString("", i9, os7)
                keys[7] = (os7[0] as String).intern()
                // The keys are handed over in order 0..7, each in its own one-element array with
                // the selector pair 2014779040, -2014779040.
                for (key in listOf(*keys)) {
                    flowSeed = (flowStep + 55) % 128
                    SdsHelper.SdsUtil.dispatch(arrayOf<Any?>(key), 2014779040, -2014779040, System.currentTimeMillis().toInt())
                }
                flowStep = (flowSeed + 63) % 128
            }

            @JvmStatic
            fun getWorkerHandler(sensor: NativeSensor): Handler {
                val i = flowStep + 25
                flowSeed = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return sensor.handler2
            }

            // Decodes an encoded string; the result is written to os[0]
            @JvmStatic
            fun decodeString(str: String, xorKey: Int, os: Array<Any?>) {
                val stepKey: Int = -1205371658
                val charKey: Int = -420489294
                val i1 = decodeSeed + 75
                decodeStep = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                // The input chars go to CharDecoder.prepare together with xorKey and the seed
                // derived from KEY_SEED.
                val chars = str.toCharArray()
                val decoder = CharDecoder()
                val seed = KEY_SEED
                // The array from prepare starts with four key chars; only the chars from index 4
                // on become the result.
                val decoded = CharDecoder.prepare(-0x086b4d20151d1079L xor seed, chars, xorKey)
                // The loop starts after the four key chars.
                decoder.position = 4
                decodeStep = (decodeSeed + 81) % 128
                // Ends when decoder.position reaches decoded.size. Only the reflected step method
                // below moves position; nothing else in the loop changes it.
                while (true) {
                    val keyIndex = decoder.position
                    if (keyIndex >= decoded.size) {
                        break
                    }
                    val charIndex = keyIndex - 4
                    decoder.offset = charIndex
                    // Each char is xored with one of the four key chars in turn; for example,
                    // index 6 uses decoded[2] and index 9 uses decoded[1].
                    val key = (decoded[keyIndex].code xor decoded[keyIndex % 4].code).toLong()
                    val index = charIndex.toLong()
                    val cache = ShieldReflectCache.methods
                    val mangledChar = try {
                        // The per-char method is found once by reflection and kept in
                        // ShieldReflectCache.methods under charKey. It takes three longs: the
                        // xored char, its index relative to the result, and KEY_SEED.
                        var charMethod = cache[charKey]
                        if (charMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val classKey = (28763 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val classLength = 24 - (ViewConfiguration.getTapTimeout() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val ownerClass = ShieldReflectCache.loadClass(classKey, classLength,
                                270 - elapsedCpuTime.compareTo(0L)) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, (zero + 1).toByte(), methodName)
                            val longType = java.lang.Long.TYPE
                            charMethod = ownerClass.getMethod(methodName[0] as String, longType, longType, longType)
                            cache.put(charKey, charMethod)
                        }
                        (charMethod as Method).invoke(null, key, index, seed) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException, so the reflected method's own
                        // exception leaves decodeString.
                        throw e.cause ?: e
                    }
                    // The char is written back in place, so later steps of the step method see the
                    // updated array.
                    decoded[keyIndex] = mangledChar
                    // The second reflected method, cached under stepKey, is given the decoder
                    // twice and advances its position for the next round.
                    try {
                        var stepMethod = cache[stepKey]
                        if (stepMethod == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val classKey = (20473 - elapsedCpuTime.compareTo(0L)).toChar()
                            val classLength = 18 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val ownerClass = ShieldReflectCache.loadClass(classKey, classLength,
                                598 - elapsedRealtime.compareTo(0L)) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero, methodName)
                            stepMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            cache.put(stepKey, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, decoder, decoder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four key chars. For example, an array of size 9 from prepare gives a
                // 5-char result.
                os[0] = String(decoded, 4, decoded.size - 4)
            }


        // From NativeSensor.2.kt
        @JvmStatic
        fun parseItemList(s: String): List<LocationEventListener> {
            // Empty text gives emptyList without calling Gson. Otherwise Gson parses a JSON array,
            // and the TypeToken keeps the List<LocationEventListener> element type.
            val step = callIndex + 103
            callOffset = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (s.length == 0) {
                callOffset = (callIndex + 25) % 128
                val list = emptyList<LocationEventListener>()
                callOffset = (callIndex + 77) % 128
                return list
            }
            val list: List<LocationEventListener> =
                Gson().fromJson(s, object : TypeToken<List<LocationEventListener>>() {}.type)
            callOffset = (callIndex + 107) % 128
            return list
        }


        // From NativeSensor.2.kt
        @JvmStatic
        fun setState(sensor: NativeSensor, count: Int) {
            // Writes count into counter directly, as case 9 does through dispatch.
            var counter = callOffset
            val next = counter + 99
            callIndex = next % 128
            val parity = next % 2
            sensor.counter = count
            if (parity != 0) {
                val unused = 9 / 0
            }
            counter += 93
            callIndex = counter % 128
            if (counter % 2 != 0) {
                val unused = 86 / 0
            }
        }

        // From NativeSensor.2.kt
        @JvmStatic
        fun getSdsClient(sensor: NativeSensor): SdsClient {
            // Returns the sensor's single sdsSession; no new client is created.
            val counter = (callIndex + 69) % 128
            callOffset = counter
            val session = sensor.sdsSession
            val next = counter + 47
            callIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return session
        }

        // From NativeSensor.2.kt
        suspend fun syncKeys(sensor: NativeSensor) {
            // Stores elapsedMinutes under an encoded key and lowers counter2 by the same amount.
            // It then resets the sensor for a new round: connected false, enabled true, a refresh
            // check, a flag written false and the current time logged.
            callIndex = (callOffset + 17) % 128
            val session = sensor.sdsSession
            val amount = sensor.elapsedMinutes
            val shift = View.combineMeasuredStates(0, 0).toShort()
            val uptime = SystemClock.uptimeMillis()
            val lengthSeed = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 11
            val indexSeed = TextUtils.getCapsMode("", 0, 0) + 1775639843
            val xorKey = (View.resolveSize(0, 0) + 127).toByte()
            val charSeed = (ViewConfiguration.getLongPressTimeout() shr 16) + 1550729765
            val decoded = arrayOfNulls<Any>(1)
            decodeBlock(xorKey, lengthSeed, shift, indexSeed, charSeed, decoded)
            val keyName = (decoded[0] as String).intern()
            o.e = (o.d + 29) % 128
            // The decoded key name passes through KeyCodec.encode before session.a.b receives it
            // with the minute count.
            session.a.b(amount, KeyCodec.encode(keyName))

            // For example, counter2 at 130 with 5 elapsed minutes drops to 125, which is at or
            // below refreshTrigger and so handles a pending cancel.
            sensor.counter2 -= sensor.elapsedMinutes
            if (sensor.counter2 <= sensor.refreshTrigger) {
                var counter = (callIndex + 83) % 128
                callOffset = counter
                // Without cancelPending, reaching the threshold changes nothing else here.
                if (sensor.cancelPending) {
                    sensor.active = false
                    sensor.stopRequested = true
                    sensor.cancelPending = false
                    counter += 35
                    callIndex = counter % 128
                }
            }
            // connected false lets startSync run again, and enabled true makes sure case 13 below
            // can trigger. This is why onIpApiError's invalid date/time branch calls
            // stopLocationUpdates after this.
            sensor.connected = false
            sensor.enabled = true
            // Case 13 (2062856088 - 2062856075). With counter at or above refreshTrigger, it may
            // start an update right after the keys are stored.
            dispatch(arrayOf<Any?>(sensor), 2062856088, -2062856075, System.identityHashCode(sensor))
            val tagLength = KeyEvent.normalizeMetaState(0) + 1
            val tag = arrayOfNulls<Any>(1)
            decodeString("", tagLength, tag)
            // Writes a decoded flag false as part of resetting for the next round.
            SdsHelper.SdsUtil.writeFlag((tag[0] as String).intern(), false)
            val labelShift = Color.alpha(0).toShort()
            val labelLengthSeed = -10 - View.combineMeasuredStates(0, 0)
            val labelIndexSeed = Gravity.getAbsoluteGravity(0, 0) + 1775639858
            val maxVolume = AudioTrack.getMaxVolume()
            val labelXorKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65).toByte()
            val labelCharSeed = 1550729768 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val logArgs = arrayOfNulls<Any>(2)
            val label = arrayOfNulls<Any>(1)
            decodeBlock(labelXorKey, labelLengthSeed, labelShift, labelIndexSeed, labelCharSeed, label)
            logArgs[0] = (label[0] as String).intern()
            logArgs[1] = sensor.timestampMillis
            // The [label, timestampMillis] pair goes through the same selector pair onSyncData
            // uses for its stored settings.
            SdsHelper.SdsUtil.dispatch(logArgs, 378940042, -378940040, System.currentTimeMillis().toInt())

            val tail = callOffset + 69
            callIndex = tail % 128
            if (tail % 2 != 0) {
                val unused = 8 / 0
            }
        }





    }
}
