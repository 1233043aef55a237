/*
 * Decodes strings from seed numbers and static byte tables, and runs one key-sync step for a
 * sensor. decodeCipher finds its helper methods by reflection and stores each Method in
 * ReflectCache.methodCache under a fixed int key, so only the first call per key pays for the
 * lookup and name decoding. syncKeys decodes a key name and a log label, hands the sensor's
 * syncAmount to its session, then updates the sensor's counters and flags. Four static counters
 * are advanced modulo 128 in several methods, and their parity picks branches, so the order of
 * calls changes which path runs.
 */
package geofence

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.internal.codec.KeyCodec
import app.internal.codec.LocationChannel
import app.log.DecodeState3
import app.log.cache.ReflectCache
import app.model.LocationEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.e_2
import com.selbevia.origo.api.sds.internal.o
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.selbevia.origo.network.provider.f_2
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import java.lang.reflect.Method

/**
 * Holds per-sensor sync state. The companion methods take the sensor as an argument and write its
 * public fields directly.
 */
class NativeSensor : LocationChannel.LocationCallbackSource, OrigoDataProvider.b_2, f_2.a_2, CoroutineScope {

    /**
     * Statics here are shared by every NativeSensor instance.
     */
    companion object {
        // 0x85730040d8896af3 as a signed long
        private const val XOR_MASK = -0x7a8cffbf2776950dL

        @JvmField
        val stringTable: ByteArray? = null

        @JvmField
        var locationCallCount = 0

        @JvmField
        var retryCount = 0

        @JvmField
        var callIndex = 0

        @JvmField
        var callOffset = 0

        @JvmField
        val longSeed: Long

        @JvmField
        val indexKey: Int

        /**
         * Paired with lengthSeed in the first helper call, and also added into the recomputed
         * length.
         */
        @JvmField
        val lengthKey: Int

        @JvmField
        val charKey: Int

        @JvmField
        val keyBytes: ByteArray?

        // Decodes a string into os[0]; the helpers it needs are looked up reflectively and cached by key.
        @JvmStatic
        fun decodeCipher(xorKey: Byte, lengthSeed: Int, shift: Short, indexSeed: Int, charSeed: Int, os: Array<Any?>) {
            // These three constants are cache keys, one for each helper signature: two ints, one
            // int, and state/int/int/builder.
            val appendKey = 156159092
            val byteKey = -1487578790
            val intKey = 948881499
            // Carries index, count, current and previous characters between the append helper and
            // the loop below.
            val state = DecodeState3()
            val builder = StringBuilder()
            val lengthMask = lengthKey
            val intType = Int::class.java
            var length: Int
            try {
                val args = arrayOf<Any?>(lengthSeed, lengthMask)
                val cache = ReflectCache.methodCache
                var method = cache[intKey]
                // On a miss, the class is loaded and the method name built with decodeTable. The
                // class arguments reduce to char 0, 20 and 1126: getSize(0) is 0, a touch slop
                // under 256 shifted right 8 is 0, and indexOf of two empty strings is 0.
                if (method == null) {
                    val loaded = ReflectCache.loadClass(
                        View.MeasureSpec.getSize(0).toChar(),
                        20 - (ViewConfiguration.getTouchSlop() shr 8), 1126 - TextUtils.indexOf("", "")
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeTable(zero, zero, (zero.toInt() or 0x10).toByte(), name)
                    method = loaded.getMethod(name[0] as String, intType, intType)
                    cache[intKey] = method
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's failure in InvocationTargetException, so rethrowing
                // the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            val flag: Int
            // A length of -1 switches to reading the length from keyBytes only when retryCount +
            // 19 is even. For example, retryCount 1 gives 20 and flag 1, while retryCount 2 gives
            // 21, keeps length -1 and produces an empty string.
            if (length == -1) {
                val step = retryCount + 19
                locationCallCount = step % 128
                flag = if (step % 2 == 0) 1 else 0
            } else {
                flag = 0
            }
            val indexMask = indexKey
            val bytes = keyBytes
            if (flag != 0) {
                var decoded: ByteArray?
                if (bytes != null) {
                    val size = bytes.size
                    val array = ByteArray(size)
                    decoded = array
                    // Converts each key byte through the single-int helper cached under byteKey.
                    for (pos in 0 until size) {
                        locationCallCount = (retryCount + 69) % 128
                        val value = bytes[pos]
                        val converted: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectCache.methodCache
                            var method = cache[byteKey]
                            if (method == null) {
                                val mode = View.MeasureSpec.getMode(0).toChar()
                                val nameLength = 18 - TextUtils.indexOf("", "", 0, 0)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                // The arguments reduce to char 0, 18 and 135: getMode(0) is 0,
                                // indexOf with an empty needle returns its start 0, and a packed
                                // child position has its top bit set, so it compares as negative.
                                val loaded = ReflectCache.loadClass(
                                    mode, nameLength,
                                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 136
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeTable(zero, zero, stringTable!![1], name)
                                method = loaded.getMethod(name[0] as String, intType)
                                cache[byteKey] = method
                            }
                            converted = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        array[pos] = converted
                    }
                } else {
                    decoded = bytes
                }
                val index: Int
                try {
                    val args = arrayOf<Any?>(indexSeed, indexMask)
                    val cache = ReflectCache.methodCache
                    var method = cache[intKey]
                    // Same cache key and the same class arguments as the first lookup, so either
                    // call site fills the cache for the other. Edge slop shifted right 16 is 0,
                    // the type of packed position 0 is 0, and thread ids below 2^22 shift to 0.
                    if (method == null) {
                        val loaded = ReflectCache.loadClass(
                            (android.os.Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 20,
                            ExpandableListView.getPackedPositionType(0L) + 1126
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeTable(zero, zero, (zero.toInt() or 0x10).toByte(), name)
                        method = loaded.getMethod(name[0] as String, intType, intType)
                        cache[intKey] = method
                    }
                    index = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The length is rebuilt from keyBytes[index] plus lengthMask, both xored with the
                // mask, then wrapped to a signed byte. The result lies in -128..127, and a
                // non-positive value skips decoding.
                length = ((bytes!![index].toLong() xor XOR_MASK).toInt().toByte()
                        + (lengthMask.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            }
            if (length > 0) {
                // flag adds one when the length came from keyBytes. The first character comes from
                // the append helper, not from this loop.
                state.index = indexSeed + length - 2 + (indexMask.toLong() xor XOR_MASK).toInt() + flag
                val charMask = charKey
                val result: Any?
                try {
                    val args = arrayOf<Any?>(state, charSeed, charMask, builder)
                    val cache = ReflectCache.methodCache
                    var method = cache[appendKey]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectCache.loadClass(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            20 - View.getDefaultSize(0, 0),
                            1106 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeTable(zero, zero, (zero.toInt() or 0x11).toByte(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, intType, intType, Any::class.java)
                        cache[appendKey] = method
                    }
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous starts the delta chain that the loop extends.
                state.previous = state.current
                val decoded: ByteArray?
                if (bytes != null) {
                    // Builds an xored copy of keyBytes. When retryCount + 83 is odd the copy
                    // starts at position 1, leaving byte 0 as zero.
                    val step = retryCount + 83
                    locationCallCount = step % 128
                    val size: Int
                    val array: ByteArray
                    var pos: Int
                    if (step % 2 != 0) {
                        size = bytes.size
                        array = ByteArray(size)
                        pos = 1
                    } else {
                        size = bytes.size
                        array = ByteArray(size)
                        pos = 0
                    }
                    while (pos < size) {
                        array[pos] = (bytes[pos].toLong() xor XOR_MASK).toInt().toByte()
                        pos++
                    }
                    decoded = array
                    locationCallCount = (retryCount + 31) % 128
                } else {
                    decoded = bytes
                }
                val hasBytes = if (decoded != null) 1 else 0
                state.count = 1
                // Each further character is the previous character's code plus ((xored byte +
                // shift) wrapped to a byte, xored with xorKey), reading keyBytes downward. For
                // example, previous 65 with xored byte 3, shift 0 and xorKey 0 gives 68.
                while (state.count < length) {
                    var step = (retryCount + 109) % 128
                    locationCallCount = step
                    // A null keyBytes with length above 1 throws here after one index step.
                    if (hasBytes == 0) {
                        state.index--
                        throw NullPointerException()
                    }
                    step += 33
                    retryCount = step % 128
                    val value = (bytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // An empty builder, and so an empty string, results when length was 0 or negative.
            os[0] = builder.toString()
        }

        // Builds a string from running differences over the lookup table.
        @JvmStatic
        fun decodeTable(lengthSeed: Byte, offsetSeed: Byte, startSeed: Byte, os: Array<Any?>) {
            // The string has lengthSeed*3+1 bytes, and the table is read from offsetSeed*4+4. For
            // example, seeds (2, 1, s) give 7 bytes: first s+102, then six bytes, each the
            // previous one minus table[8], table[9] and so on through table[13].
            val start = startSeed + 102
            val length = lengthSeed * 3 + 1
            var value = offsetSeed * 4 + 4
            val bytes = ByteArray(length)
            val table = stringTable
            run decode@{
                var step: Int
                var count: Int
                var pos: Int
                // Without a table, byte 0 is offsetSeed*4+4 minus start, and any longer string
                // needs the table.
                if (table == null) {
                    step = start
                    count = 0
                    pos = value
                } else {
                    bytes[0] = start.toByte()
                    count = 1
                    // A one-byte result returns before the table is touched.
                    if (count == length) {
                        return@decode
                    }
                    step = table[value].toInt()
                    pos = value
                    value = start
                }
                while (true) {
                    pos++
                    value -= step
                    bytes[count++] = value.toByte()
                    if (count == length) {
                        break
                    }
                    step = table!![pos].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the same code point, so negative bytes become
            // characters 128..255.
            os[0] = String(bytes, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun parseItemList(s: String): List<LocationEventListener> {
            // callIndex + 103 is even exactly when callIndex is odd, and that case throws before
            // the input is looked at.
            val step = callIndex + 103
            callOffset = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // An empty input returns an empty list without calling Gson.
            if (s.length == 0) {
                callOffset = (callIndex + 25) % 128
                val list = emptyList<LocationEventListener>()
                callOffset = (callIndex + 77) % 128
                return list
            }
            // The anonymous TypeToken keeps the List element type, so Gson builds
            // LocationEventListener objects. Malformed JSON propagates Gson's exception.
            val list: List<LocationEventListener> =
                Gson().fromJson(s, object : TypeToken<List<LocationEventListener>>() {}.type)
            callOffset = (callIndex + 107) % 128
            return list
        }

        @JvmStatic
        fun setState(sensor: NativeSensor, count: Int) {
            var counter = callOffset
            val next = counter + 99
            callIndex = next % 128
            sensor.attemptCount = count
            counter += 93
            callIndex = counter % 128
        }

        @JvmStatic
        fun getSdsClient(sensor: NativeSensor): o {
            // Adding 69 and then 47 makes the result odd exactly when callIndex is odd, which
            // throws instead of returning the session.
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

        @JvmStatic
        suspend fun syncKeys(sensor: NativeSensor) {
            callIndex = (callOffset + 17) % 128
            val session = sensor.sdsSession
            val amount = sensor.syncAmount
            // Each seed reduces to a constant. combineMeasuredStates(0, 0) is 0, so shift is 0;
            // positive uptime gives -10; getCapsMode with no requested modes is 0; resolveSize(0,
            // 0) is 0, so xorKey is 127; and the long-press timeout shifted right 16 is 0.
            val shift = View.combineMeasuredStates(0, 0).toShort()
            val uptime = SystemClock.uptimeMillis()
            val lengthSeed = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 11
            val indexSeed = TextUtils.getCapsMode("", 0, 0) + 1775639843
            val xorKey = (View.resolveSize(0, 0) + 127).toByte()
            val charSeed = (ViewConfiguration.getLongPressTimeout() shr 16) + 1550729765
            val decoded = arrayOfNulls<Any>(1)
            decodeCipher(xorKey, lengthSeed, shift, indexSeed, charSeed, decoded)
            val keyName = (decoded[0] as String).intern()
            o.e = (o.d + 29) % 128
            // The session receives syncAmount together with the KeyCodec-encoded key name.
            session.a.b(amount, KeyCodec.encode(keyName))

            // Every call lowers remainingCount by syncAmount. For example, 10 with amount 4 and
            // threshold 5 gives 6 and nothing stops; the next call gives 2 and acts on a pending
            // cancel.
            sensor.remainingCount -= sensor.syncAmount
            if (sensor.remainingCount <= sensor.threshold) {
                var counter = (callIndex + 83) % 128
                callOffset = counter
                // Clearing cancelPending makes the stop happen once: running goes false and
                // finished goes true.
                if (sensor.cancelPending) {
                    sensor.running = false
                    sensor.finished = true
                    sensor.cancelPending = false
                    counter += 35
                    callIndex = counter % 128
                }
            }
            // These flags are set whether or not the threshold was reached, and before dispatch
            // sees the sensor.
            sensor.connected = false
            sensor.enabled = true
            dispatch(arrayOf<Any?>(sensor), 2062856088, -2062856075, System.identityHashCode(sensor))
            // normalizeMetaState(0) is 0, so the tag length is 1.
            val tagLength = KeyEvent.normalizeMetaState(0) + 1
            val tag = arrayOfNulls<Any>(1)
            decodeString("", tagLength, tag)
            e_2.c_2.h((tag[0] as String).intern(), false)
            // The label seeds reduce the same way: alpha 0, length seed -10, absolute gravity 0,
            // key-repeat delay shifted right 16 is 0, and a maximum volume of 1.0 gives xorKey 66.
            val labelShift = Color.alpha(0).toShort()
            val labelLengthSeed = -10 - View.combineMeasuredStates(0, 0)
            val labelIndexSeed = Gravity.getAbsoluteGravity(0, 0) + 1775639858
            val maxVolume = AudioTrack.getMaxVolume()
            val labelXorKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65).toByte()
            val labelCharSeed = 1550729768 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val logArgs = arrayOfNulls<Any>(2)
            val label = arrayOfNulls<Any>(1)
            decodeCipher(labelXorKey, labelLengthSeed, labelShift, labelIndexSeed, labelCharSeed, label)
            logArgs[0] = (label[0] as String).intern()
            // The log arguments pair the decoded label with the sensor's timestamp.
            logArgs[1] = sensor.timestampMillis()
            e_2.c_2.d(logArgs, 378940042, -378940040, System.currentTimeMillis().toInt())

            callIndex = (callOffset + 69) % 128
        }
    }

    /**
     * syncKeys sets this to false after each sync.
     */
    @JvmField
    var connected: Boolean = false

    /**
     * Lowered by syncAmount on each syncKeys call and compared against threshold.
     */
    @JvmField
    var remainingCount: Int = 0

    /**
     * Written through setState.
     */
    @JvmField
    var attemptCount: Int = 0

    /**
     * Both sent to the session and subtracted from remainingCount in syncKeys.
     */
    @JvmField
    var syncAmount: Int = 0

    /**
     * Turned off together with setting finished when a pending cancel meets the threshold.
     */
    @JvmField
    var running: Boolean = false

    /**
     * Only acted on once remainingCount is at or below threshold.
     */
    @JvmField
    var cancelPending: Boolean = false

    @JvmField
    var locationListener: OrigoLocationListener? = null

    @JvmField
    val mobileKeys: OrigoMobileKeysImpl

    @JvmField
    val logger: Logger

    /**
     * Read by getSdsClient and syncKeys.
     */
    @JvmField
    val sdsSession: o

    /**
     * The inclusive floor that remainingCount must reach before a pending cancel applies.
     */
    @JvmField
    var threshold: Int = 0

    /**
     * syncKeys sets this to true after each sync.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Set only when a pending cancel is applied.
     */
    @JvmField
    var finished: Boolean = false

    @JvmField
    val sessionLazy: Lazy<*>

    @JvmField
    val clientLazy: Lazy<*>
}
