/*
 * Applies sync settings and revocation for location sensing. onSyncData writes each setting from a
 * SyncSettings object to the SdsHelper store under keys built by decoding helpers, then
 * reschedules, notifies the location listener and restarts the location handle. setEnabled logs
 * and records the flag before handing the instance to dispatch. startRevocation runs a coroutine
 * that checks a stored flag, then clears state, stops the location handle, removes two stored
 * entries and notifies both the listener and mobileKeys. RevokeTask builds the key strings the
 * coroutine needs. Every method also advances the shared companion counters flowSeed and
 * flowState.
 */
package geofence

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.crypto.strings.ScanStateHolder
import com.crypto.strings.reflect.ReflectCache
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.MobileKeysFactory
import com.selbevia.origo.api.sds.internal.SdsClient
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.provider.NetworkProvider
import com.selbevia.origo.network.provider.OrigoDataProvider
import events.RevokeEvent
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.LocationEventListener
import model.SyncSettings
import org.jetbrains.annotations.Nullable
import org.slf4j.Logger
import kotlin.Lazy
import app.internal.codec.SyncListeners

/**
 * Receives settings pushes as a sync listener and is also a CoroutineScope, so launch in
 * startRevocation uses the context returned by the coroutineContext getter below.
 */
class NativeSensor : SyncListeners.LocationCallbackSource, OrigoDataProvider.DataProviderListener, NetworkProvider.NetworkStateListener, CoroutineScope {
    @JvmField
    var isStarted: Boolean = false

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var attempts: Int = 0

    @JvmField
    var maxAttempts: Int = 0

    @JvmField
    var interval: Int = 0

    @JvmField
    var isRegistered: Boolean = false

    /**
     * Optional callback told about settings updates and revocation; each use reads it into a local
     * and skips the call when it is null.
     */
    @JvmField
    @Nullable
    var locationListener: OrigoLocationListener? = null

    @JvmField
    val mobileKeys: OrigoMobileKeysImpl

    @JvmField
    val logger: Logger

    /**
     * Used only during revocation, to remove two stored entries in one call.
     */
    @JvmField
    val sdsClient: SdsClient

    @JvmField
    val handler: Handler

    @JvmField
    var listeners: List<LocationEventListener>

    @JvmField
    val dataProvider: Lazy<*>

    /**
     * Built on first access through getRunnable and then reused for later calls.
     */
    @JvmField
    val runnable: Lazy<Runnable>

    /**
     * A null argument stores nothing, and any non-null argument must be a SyncSettings or the cast
     * below throws ClassCastException before anything is stored.
     */
    override fun onSyncData(@Nullable obj: Any?) {
        // The counter is kept in 0..127 by the modulo; for example, flowSeed 10 gives flow 83 and
        // flowState 83.
        val flow = flowSeed + 73
        flowState = flow % 128
        if (flow % 2 == 0) {
            throw NullPointerException()
        }
        if (obj != null) {
            // Each array holds a decoded key in slot 0 and the matching config value in slot 1,
            // the shape that SdsUtil.dispatch receives here.
            val deviceTimeDeltaEntry = arrayOfNulls<Any>(2)
            val retryIntervalEntry = arrayOfNulls<Any>(2)
            val frequencyEntry = arrayOfNulls<Any>(2)
            val readIntervalEntry = arrayOfNulls<Any>(2)
            val syncSettings: SyncSettings = obj as SyncSettings

            val syncTypeKey = arrayOfNulls<Any>(1)
            // Writes the decoded key into slot 0 of the one-element array, which is then cast to
            // String and interned.
            decodeBytes(
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 57).toByte(),
                -10 - View.resolveSize(0, 0),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                1775639873 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                1550729747 + TextUtils.indexOf("", "", 0, 0),
                syncTypeKey
            )
            // syncType and retryAttempt go through store, while the interval, frequency and
            // time-delta values go through dispatch with a key and value pair.
            SdsHelper.SdsUtil.store((syncTypeKey[0] as String).intern(), syncSettings.config().syncType)

            val readIntervalKey = arrayOfNulls<Any>(1)
            decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0), readIntervalKey)
            readIntervalEntry[0] = (readIntervalKey[0] as String).intern()
            readIntervalEntry[1] = syncSettings.config().readInterval
            // The current time is narrowed to Int, keeping only its low 32 bits, so the last
            // argument can be negative.
            SdsHelper.SdsUtil.dispatch(readIntervalEntry, 378940042, -378940040, System.currentTimeMillis().toInt())

            val frequencyKey = arrayOfNulls<Any>(1)
            decodeBytes(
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
            decodeBytes(
                (-118 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                -11 - TextUtils.indexOf("", '0', 0, 0),
                KeyEvent.keyCodeFromString("").toShort(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1775639918,
                (ViewConfiguration.getEdgeSlop() shr 16) + 1550729727,
                retryAttemptKey
            )
            SdsHelper.SdsUtil.store((retryAttemptKey[0] as String).intern(), syncSettings.config().retryAttempt)

            // The sign of the platform maximum volume (1, 0 or -1) becomes the length argument for
            // this key's decode call.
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
            // The settings data goes through storeData rather than store or dispatch.
            SdsHelper.SdsUtil.storeData((dataKey[0] as String).intern(), syncSettings.data())

            // Runs only after every value above has been stored, so the rescheduling and the
            // restart below come after the new settings are written.
            reschedule()
            val listener = locationListener
            if (listener != null) {
                listener.onSettingsUpdated()
            } else {
                // When there is no listener, the seed is advanced from the state counter, keeping
                // both counters in 0..127.
                flowSeed = (flowState + 47) % 128
            }
            // Reaches the location handle through the factory singleton instead of a field on this
            // object.
            MobileKeysFactory.getInstance().getLocationProvider().getOrigoLocationHandle().restart()
            return
        }
    }

    /**
     * The log prefix is decoded first and the boolean is appended to it; the StringBuilder's 33 is
     * only an initial capacity, not a limit.
     */
    override fun setEnabled(enabled: Boolean) {
        val builder = StringBuilder(33)
        val length = -KeyEvent.getModifierMetaStateMask().toByte()
        val message = arrayOfNulls<Any>(1)
        decode("", length, message)
        val text = builder.append((message[0] as String).intern()).append(enabled).toString()
        logger.debug(text)
        // The field is set before dispatch receives this object, so that call sees the new value.
        this.enabled = enabled
        dispatch(arrayOf<Any?>(this), 2062856088, -2062856075, System.identityHashCode(this))
        flowState = (flowSeed + 91) % 128
    }

    /**
     * Returns the lazily built Runnable; the Lazy creates it once and hands back the same instance
     * afterwards.
     */
    fun getRunnable(): Runnable {
        val flow = flowSeed + 31
        flowState = flow % 128
        val parity = flow % 2
        val lazy = runnable
        if (parity == 0) {
            lazy.value
            throw NullPointerException()
        }
        return lazy.value
    }

    /**
     * Returns at once after launching; the line after the launch block updates flowState before
     * the coroutine body has necessarily run.
     */
    fun startRevocation() {
        launch {
            RevokeTask.taskState = (RevokeTask.taskSeed + 23) % 128
            val flagKey = arrayOfNulls<Any>(1)
            RevokeTask.decodeText("", ((Process.getThreadPriority(0) + 20) shr 6) + 16, flagKey)
            // Revocation proceeds only when the stored flag under the decoded key is set;
            // otherwise the coroutine ends without changing anything.
            if (!SdsHelper.SdsUtil.getFlag((flagKey[0] as String).intern())) {
                return@launch
            }
            val factory = MobileKeysFactory.getInstance()
            MobileKeysFactory.flowState = (MobileKeysFactory.flowSeed + 79) % 128
            val statistics = factory.statistics
            // statistics may be null, and then no RevokeEvent is tracked but revocation still
            // continues.
            statistics?.track(RevokeEvent())
            val factoryFlow = MobileKeysFactory.flowState + 61
            MobileKeysFactory.flowSeed = factoryFlow % 128
            if (factoryFlow % 2 == 0) {
                throw NullPointerException()
            }
            // Local state is cleared and location tracking stopped before the stored entries are
            // removed and the listener is told.
            clearState()
            MobileKeysFactory.getInstance().getLocationProvider().getOrigoLocationHandle().stop()
            val client = sdsClient
            val firstKey = arrayOfNulls<Any>(1)
            RevokeTask.decodeText("", TextUtils.getTrimmedLength("") + 16, firstKey)
            val secondKey = arrayOfNulls<Any>(1)
            RevokeTask.decodeText("", Drawable.resolveOpacity(0, 0) + 15, secondKey)
            // Both decoded keys go to removeEntries in a single list.
            client.removeEntries(listOf((firstKey[0] as String).intern(), (secondKey[0] as String).intern()))

            val listener = locationListener
            if (listener != null) {
                val taskFlow = RevokeTask.taskSeed + 11
                RevokeTask.taskState = taskFlow % 128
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
            // mobileKeys is informed last, after the listener's onRevoked callback.
            mobileKeys.onRevokeOrDegistered()
        }
        flowState = (flowSeed + 41) % 128
    }

    /**
     * Computed on every access by passing this object to dispatch; the result must be a
     * CoroutineContext or the cast throws.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatch(arrayOf<Any?>(this), 89330294, -89330284, System.identityHashCode(this)) as CoroutineContext

    // String decoding used by the revocation coroutine.
    private object RevokeTask {
        /**
         * Byte table read by decodeName when it needs more than one byte; the shown code never
         * writes to it.
         */
        var data: ByteArray? = byteArrayOf()
        /**
         * decodeSeed and decodeState alternate as the step counters inside decodeText, each kept
         * in 0..127.
         */
        var decodeSeed = 0
        var decodeState = 1
        var taskSeed = 0
        var taskState = 1

        /**
         * KEY_0 and KEY_2 enter the mixing step after XOR with MASK and narrowing to a char, while
         * KEY_1 and KEY_3 are passed unchanged as the fourth argument of the round method.
         */
        private const val KEY_0 = '\uf77f'
        private const val KEY_1 = '\ud46f'
        private const val KEY_2 = '\u1028'
        private const val KEY_3 = '\ubcc8'
        private val MASK = 0xe14fe3d93c33ac3euL.toLong()

        // Builds a reflected method name from the byte table; result goes to out[0].
        fun decodeName(seed: Int, offset: Short, start: Short, out: Array<Any?>) {
            // The output length is 1 - 3 * offset; with offset 0, as in every call shown, the
            // array has one byte, the loop stops after its first write and the table is never
            // read.
            val scaled = offset * 3
            var value = seed * 3 + 112
            var index = start * 3 + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val table = data
            var position = -1
            if (table == null) {
                value = last - index
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is found by subtracting the next table entry from the running
                // value.
                val step = table!![index]
                index++
                value += -step
            }
        }

        // Deciphers two chars per block over 16 rounds through reflected helpers; result goes to out[0].
        fun decodeText(s: String, length: Int, out: Array<Any?>) {
            val advanceKey = 912861952
            val roundKey = -321346584
            val flow = decodeSeed + 105
            decodeState = flow % 128
            val chars: CharArray
            if (flow % 2 == 0) {
                chars = s.toCharArray()
                val trap = 40 / 0
            } else {
                chars = s.toCharArray()
            }
            // The shared ScanStateHolder carries the read position, which is changed only by the
            // reflected advance call further down.
            val state = ScanStateHolder()
            val output = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // Works on two-char blocks: the output is written at position and position + 1, so the
            // input is consumed in pairs.
            while (state.position < chars.size) {
                var index = state.position
                val step = decodeState + 11
                decodeSeed = step % 128
                var round: Int
                if (step % 2 != 0) {
                    block[0] = chars[index]
                    index--
                    block[1] = chars[index]
                    round = 1
                } else {
                    block[0] = chars[index]
                    index++
                    block[1] = chars[index]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 each round; after the first round it is
                // 17721.
                var sum = 58224
                while (round < 16) {
                    decodeState = (decodeSeed + 113) % 128
                    val right = block[1]
                    val left = block[0]
                    // Half of the mixing is done inline from the left char; the reflected method
                    // finishes it and returns the new right char.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (KEY_0.code.toLong() xor MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val cache = ReflectCache.cache
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, KEY_1.code)
                        // The round method is looked up once and cached under roundKey, and the
                        // second half-step below reuses the same cached Method.
                        var method = cache[roundKey]
                        if (method == null) {
                            val target = ReflectCache.loadClass(
                                Drawable.resolveOpacity(0, 0).toChar(),
                                (Process.myTid() shr 22) + 20,
                                890 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = target.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache[roundKey] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the underlying cause is rethrown
                        // when there is one.
                        throw e.cause ?: e
                    }
                    // The right half is updated before the left half is mixed, and the new right
                    // char feeds the left half's mixing.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (KEY_2.code.toLong() xor MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, KEY_3.code)
                        var method = cache[roundKey]
                        if (method == null) {
                            val target = ReflectCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 20,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 891
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = target.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache[roundKey] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                val position = state.position
                output[position] = block[0]
                output[position + 1] = block[1]
                // The advance method receives the state object twice and is cached under
                // advanceKey; because it alone moves the position, the outer loop ends only
                // through it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectCache.cache
                    var method = cache[advanceKey]
                    if (method == null) {
                        val target = ReflectCache.loadClass(
                            (TextUtils.indexOf("", '0', 0, 0) + 20473).toChar(),
                            17 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 597
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeSeed = (decodeState + 93) % 128
            }
            // Only the first length chars are kept, so length must not exceed the input length or
            // the String constructor throws.
            out[0] = String(output, 0, length)
        }
    }

    companion object {
        // Counters driving the obfuscated branches.
        @JvmField
        var flowCounter: Int = 0

        /**
         * As companion fields these counters are shared by every instance and are updated by each
         * method without synchronization.
         */
        @JvmField
        var flowSeed: Int = 0

        @JvmField
        var flowState: Int = 0

        @JvmField
        val baseDelay: Long

        @JvmField
        val minimumValue: Int

        @JvmField
        val defaultValue: Int

        @JvmField
        val maximumValue: Int
    }
}
