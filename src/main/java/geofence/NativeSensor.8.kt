/*
 * Handles location fixes, status changes and error codes from a location service, passes results
 * to an optional listener, reports each fix through an SDS client inside a coroutine and schedules
 * a sync runnable on a handler. handleSessionEvent is the main path: once attemptCount reaches
 * 864000 it stops reporting and raises a one-time stored flag and listener error, otherwise it
 * posts the sync runnable once per active period and launches the report. cancelPendingWork
 * removes both handler posts and clears active, so the next fix can post again. The static
 * counters counter and altCounter are stepped modulo 128 along most paths. Keys and comparison
 * strings are produced at runtime by the decode helpers.
 */
package geofence

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.OrigoApiProvider
import com.selbevia.origo.api.sds.internal.SdsClient
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.ip.OrigoLocationErrorCodes
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.provider.NetworkStateMonitor
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.protect.runtime.ByteCursor
import com.protect.runtime.cache.ReflectCache
import java.lang.reflect.Method
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.LocationEventListener
import location.LocationFix
import org.slf4j.Logger
import app.internal.codec.SyncListeners

class NativeSensor(
    @JvmField val mobileKeys: OrigoMobileKeysImpl)
    : SyncListeners.LocationCallbackSource, OrigoDataProvider.DataProviderListener,
    NetworkStateMonitor.NetworkStateListener, CoroutineScope {

    /**
     * Cleared by stopLocationUpdates; when it is false, cancelPendingWork may start revocation.
     */
    @JvmField var enabled = false
    /**
     * Only read in cancelPendingWork, where it decides whether startRevocation runs after pending
     * work is removed.
     */
    @JvmField var revocationPending = false
    /**
     * handleSessionEvent stops reporting once this reaches 864000, and the coroutine passes this
     * value plus one to dispatch after each report.
     */
    @JvmField var attemptCount = 0
    @JvmField var attemptCount2 = 0
    @JvmField var budget = 0
    /**
     * True while a sync runnable is posted; it keeps handleSessionEvent from posting it twice, and
     * cancelPendingWork resets it.
     */
    @JvmField var active = false
    /**
     * Optional receiver for errors and status changes; each callback checks it for null first and
     * skips it if it is unset.
     */
    @JvmField var locationListener: OrigoLocationListener? = null
    @JvmField val logger: Logger
    /**
     * Must be assigned before ensureJobActive reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: CompletableJob
    @JvmField val sdsClient: SdsClient
    /**
     * Set by updateElapsedMinutes to the timeout divided by a stored interval, truncated to Int.
     */
    @JvmField var delay = 0
    /**
     * Set to true by stopLocationUpdates, alongside clearing enabled.
     */
    @JvmField var active2 = false
    @JvmField var connected = false
    /**
     * Runnable from getRetryRunnable is removed from this handler in cancelPendingWork.
     */
    @JvmField val retryHandler: Handler
    /**
     * Carries the sync runnable posted in handleSessionEvent with getTimeout() as its delay.
     */
    @JvmField val syncHandler: Handler
    lateinit var pendingRequests: List<LocationEventListener>
    @JvmField val sessionLazy: Lazy<*>
    @JvmField val clientLazy: Lazy<*>

    /**
     * Recomputes delay only when a stored string matches an expected decoded value; the key,
     * default and expected string are all decoded at call time. With a stored interval of 60000
     * and a timeout of 300000, delay becomes 5.
     */
    fun updateElapsedMinutes() {
        altCounter = (counter + 121) % 128
        // The parts of the lookup key come from framework calls with constant arguments and go to
        // decodeMasked, which writes the key into keyOut[0].
        val defaultSize = View.getDefaultSize(0, 0).toShort()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val childOffset = -11 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val metaKey = KeyEvent.normalizeMetaState(0) + 1775639873
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val groupByte = (-57 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
        val colorKey = Color.rgb(0, 0, 0) + 1567506963
        val keyOut = arrayOfNulls<Any>(1)
        decodeMasked(groupByte, childOffset, defaultSize, metaKey, colorKey, keyOut)
        // Interning lets equal decoded strings share one instance; the comparison below uses
        // Kotlin ==, which calls equals, so it does not depend on that.
        val key = (keyOut[0] as String).intern()
        val defaultKey = -ImageFormat.getBitsPerPixel(0)
        val defaultOut = arrayOfNulls<Any>(1)
        decodeString("", defaultKey, defaultOut)
        val value = SdsHelper.readString(key, (defaultOut[0] as String).intern())
        val expectedKey = -TextUtils.indexOf("", '0')
        val expectedOut = arrayOfNulls<Any>(1)
        decodeString("",
            expectedKey, expectedOut)
        if (value == (expectedOut[0] as String).intern()) {
            val timeout = getTimeout()
            val intervalKey = -TextUtils.indexOf("", '0')
            val intervalOut = arrayOfNulls<Any>(1)
            decodeString("",
                intervalKey, intervalOut)
            // Integer division of two longs, then toInt, so any fractional part is dropped.
            delay = (timeout / SdsHelper.readLong(60000L, (intervalOut[0] as String).intern())).toInt()
        }
        counter = (altCounter + 107) % 128
    }

    /**
     * Tells the listener about the error before changing flags, then stops the location handle
     * taken from the provider singleton, so the listener is notified even though the stop call
     * comes last.
     */
    fun stopLocationUpdates() {
        altCounter = (counter + 95) % 128
        val listener = locationListener
        if (listener != null) {
            listener.onLocationError()
            altCounter = (counter + 83) % 128
        }
        enabled = false
        active2 = true
        OrigoApiProvider.getInstance().getMobileKeys().getOrigoLocationHandle().stop()
    }

    /**
     * Keeps job usable: a completed or cancelled job is replaced with a fresh Job(), while an
     * active one is left as is.
     */
    fun ensureJobActive() {
        val step = counter + 37
        altCounter = step % 128
        if (step % 2 == 0) {
            job.isActive
            throw NullPointerException()
        }
        if (!job.isActive) {
            altCounter = (counter + 97) % 128
            job = Job()
        }
    }

    /**
     * Chooses an action from the error code's ordinal through ErrorCodeMapping.table: 1 resets the
     * session, 2 dispatches with this object, 3 stops location updates, and any other entry is
     * ignored.
     */
    fun handleErrorCode(code: OrigoInternalIPApiErrorCodes) {
        val step = counter + 99
        altCounter = step % 128
        if (step % 2 == 0) {
            ErrorCodeMapping.table[code.ordinal]
            throw NullPointerException()
        }
        when (ErrorCodeMapping.table[code.ordinal]) {
            1 -> resetSession()
            2 -> {
                dispatch(arrayOf<Any?>(this), -1663085343, 1663085348, System.identityHashCode(this))
                counter = (altCounter + 95) % 128
            }
            3 -> stopLocationUpdates()
            else -> {}
        }
    }

    /**
     * Passes this and the code, which may be null, to dispatch along with fixed integer arguments
     * and this object's identity hash.
     */
    fun reportLocationError(code: OrigoLocationErrorCodes?) {
        dispatch(arrayOf<Any?>(this, code), -996347435, 996347439, System.identityHashCode(this))
    }

    /**
     * The status text is not used; the call only reaches the listener's no-argument
     * onStatusChanged, and nothing happens if no listener is set.
     */
    override fun onStatusChanged(status: String) {
        val step = altCounter + 111
        counter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val listener = locationListener
        if (listener != null) {
            val listenerStep = altCounter + 35
            counter = listenerStep % 128
            if (listenerStep % 2 != 0) {
                listener.onStatusChanged()
                throw NullPointerException()
            }
            listener.onStatusChanged()
            return
        }
    }

    /**
     * Handler.removeCallbacks removes only posts of the same Runnable instance, so the runnables
     * returned here must be the ones that were posted for removal to take effect.
     */
    fun cancelPendingWork() {
        syncHandler.removeCallbacks(getSyncRunnable())
        retryHandler.removeCallbacks(getRetryRunnable())
        active = false

        // Revocation starts only when updates are disabled and a revocation is pending; in every
        // other case the method just clears the posts and active.
        if (!enabled) {
            val step = counter + 7
            var nextStep = step % 128
            altCounter = nextStep
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (revocationPending) {
                nextStep += 89
                counter = nextStep % 128
                if (nextStep % 2 != 0) {
                    startRevocation()
                    throw NullPointerException()
                }
                startRevocation()
                return
            }
        }
    }

    /**
     * Either stops at the attempt limit or reports the fix; the report itself runs later in a
     * coroutine, so this method returns before the client call finishes.
     */
    fun handleSessionEvent(location: LocationFix) {
        counter = (altCounter + 105) % 128
        // At or past the limit no fix is reported. The stored flag makes the listener error fire
        // only on the first such call, because the flag is written as true before the listener is
        // notified.
        if (attemptCount >= 864000) {
            val flagKey = KeyEvent.getDeadChar(0, 0) + 1
            val flagOut = arrayOfNulls<Any>(1)
            decodeString("",
                flagKey, flagOut)
            if (!SdsHelper.readFlag((flagOut[0] as String).intern())) {
                val storeKey = (ViewConfiguration.getEdgeSlop() shr 16) + 1
                val storeOut = arrayOfNulls<Any>(1)
                decodeString("",
                    storeKey, storeOut)
                SdsHelper.writeFlag((storeOut[0] as String).intern(), true)
                val listener = locationListener
                if (listener != null) {
                    altCounter = (counter + 123) % 128
                    listener.onLocationError()
                    return
                }
                altCounter = (counter + 89) % 128
            }
            return
        }

        // The runnable is posted only on the first fix after a reset, so later fixes in the same
        // period do not stack extra posts.
        if (!active) {
            active = true
            val runnable = getSyncRunnable()
            val timeout = getTimeout()
            syncHandler.postDelayed(runnable, timeout)
        }
        // Launched in this object's own CoroutineScope, so the report, the count update and the
        // follow-up dispatch run in that order inside one coroutine.
        launch {
            val client = getSdsClient(this@NativeSensor)
            val timestamp = location.getTimestamp()
            val targetKey = 5076 - KeyEvent.getModifierMetaStateMask().toByte()
            val targetOut = arrayOfNulls<Any>(1)
            LocationJobLambda.decodeString("",
                targetKey, targetOut)
            val target = (targetOut[0] as String).intern()
            client.reportLocation(timestamp, location, target)
            val step = altCounter + 41
            counter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // Reads attemptCount when the coroutine gets here, not when the fix arrived, so
            // overlapping launches can pass the same next count.
            val nextCount = attemptCount + 1
            // The new count is passed both in the argument array and as the last integer argument.
            dispatch(arrayOf<Any?>(this@NativeSensor, nextCount), -660020460, 660020469, nextCount)
            val finishStep = counter + 57
            altCounter = finishStep % 128
            if (finishStep % 2 == 0) {
                dispatch(arrayOf<Any?>(this@NativeSensor), 2062856088, -2062856075, System.identityHashCode(this@NativeSensor))
                throw NullPointerException()
            }
            dispatch(arrayOf<Any?>(this@NativeSensor), 2062856088, -2062856075, System.identityHashCode(this@NativeSensor))
            counter = (altCounter + 73) % 128
        }
    }

    // String decoding used by the location job
    private object LocationJobLambda {
        /**
         * Byte table read by decodeBytes; set by initTables when the object is initialized.
         */
        @JvmField var bytes: ByteArray? = null
        @JvmField var keySeed: Int = 0

        /**
         * Kotlin runs initializers in source order, so bytes and keySeed are set here before
         * xorSeed is assigned.
         */
        init {
            initTables()
        }

        /**
         * Combined with a second constant in decodeString to mask each mapped value.
         */
        @JvmField val xorSeed: Long = -2612806309251877723L

        @JvmStatic
        fun initTables() {
            bytes = byteArrayOf()
            keySeed = 99
        }

        @JvmStatic
        fun decodeBytes(offset: Int, start: Short, size: Byte, out: Array<Any?>) {
            var index = 4 - start * 4
            var value = 121 - offset
            val doubled = size * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            val table = bytes
            var position: Int
            if (table == null) {
                position = 0
                value = index + last
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = table!![index]
                position++
                value += step
                index++
            }
        }

        @JvmStatic
        fun decodeString(text: String, key: Int, out: Array<Any?>) {
            val valueMethodKey: Int = 337702989
            val advanceMethodKey: Int = -44127363
            val chars = text.toCharArray()
            val cursor = ByteCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            try {
                // Each character is mapped through reflectively resolved helpers
                while (cursor.index < chars.size) {
                    val position = cursor.index
                    val c = chars[position]
                    // Reflected methods are cached in ReflectCache.methods under fixed keys, so
                    // each class and name lookup happens only once per key.
                    val methods = ReflectCache.methods
                    var valueMethod = methods[valueMethodKey]
                    if (valueMethod == null) {
                        val type = ReflectCache.loadClass((57487 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            67 - AndroidCharacter.getMirror('0').code, 560 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                        val first = (keySeed and 5).toByte()
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(first.toInt(), second.toShort(), second, nameOut)
                        valueMethod = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methods[valueMethodKey] = valueMethod
                    }
                    val mapped = (valueMethod as Method).invoke(null, c.code, cursor, cursor) as Long
                    // The XOR mask is the same for every position, so only the reflected mapping
                    // depends on the char and the cursor state.
                    values[position] = mapped xor (xorSeed xor 0x86e85c4825311693uL.toLong())
                    var advanceMethod = methods[advanceMethodKey]
                    if (advanceMethod == null) {
                        val type = ReflectCache.loadClass((TextUtils.indexOf("", "") + 10981).toChar(),
                            19 - TextUtils.getTrimmedLength(""), KeyEvent.normalizeMetaState(0) + 653) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(first.toInt(), second.toShort(), second, nameOut)
                        advanceMethod = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods[advanceMethodKey] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val result = CharArray(length)
                // Rewinding cursor.index lets the second pass walk the same positions; each loop
                // ends only when the advance method moves the index past the last char.
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val position = cursor.index
                    // toInt().toChar() keeps just the low 16 bits of each masked long.
                    result[position] = values[position].toInt().toChar()
                    val methods = ReflectCache.methods
                    var advanceMethod = methods[advanceMethodKey]
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectCache.loadClass((10982
                                - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18,
                            654 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(first.toInt(), second.toShort(), second, nameOut)
                        advanceMethod = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methods[advanceMethodKey] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    companion object {
        // Branch-state counters updated along each code path
        @JvmField var counter: Int = 0
        /**
         * Stepped together with counter; each is set from the other plus a constant, modulo 128.
         */
        @JvmField var altCounter: Int = 0
        @JvmField val seed: Long
        @JvmField val offset: Int
        @JvmField val stride: Int
        @JvmField val limit: Int
    }
}
