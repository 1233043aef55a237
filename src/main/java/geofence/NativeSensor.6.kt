/*
 * NativeSensor reacts to status codes from the location API. Each code is handled in a coroutine
 * launched in the sensor's own scope, which logs the code with text rebuilt by LogTextDecoder and
 * then branches: it syncs keys, stops updates, starts revocation, schedules a retry, or reports
 * success or failure to locationListener. Retries share state through retryCount and retryHandler.
 * LogTextDecoder walks a key one char at a time, calling four helpers that it finds by reflection
 * and caches in ReflectCache.methods, and it carries running state through an ArgHolder whose
 * result is read after each round.
 */
package geofence

import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.codec.state.ArgHolder
import com.codec.state.lookup.ReflectCache
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.SdsClient
import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.provider.NetworkState
import com.selbevia.origo.network.provider.OrigoDataProvider
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import records.Record
import scan.Scanner

class NativeSensor : Scanner.Listener, OrigoDataProvider.Listener, NetworkState.NetworkStateListener,
    CoroutineScope {

    var enabled = false
    var paused = false
    /**
     * Counts back-to-back temporary server failures and returns to 0 once the retry limit is
     * reached.
     */
    var retryCount = 0
    var requestCount = 0
    var listening = false
    var cancelled = false
    /**
     * Every callback goes through ?., so with no listener set, each outcome is dropped without
     * notice.
     */
    var locationListener: OrigoLocationListener? = null
    val mobileKeys: OrigoMobileKeysImpl
    val logger: Logger
    val sdsClient: SdsClient
    var pendingCount = 0
    val retryHandler: Handler
    var records: List<Record>
    val retryRunnableLazy: Lazy<*>
    val timeoutRunnableLazy: Lazy<*>

    /**
     * retryRunnableLazy is typed Lazy<*>, so a value that is not a Runnable fails here with
     * ClassCastException on the first retry.
     */
    fun getRetryRunnable(): Runnable = retryRunnableLazy.value as Runnable

    /**
     * Handling runs in the coroutine started by launch, so this method can return before any
     * branch has run.
     */
    override fun onIpApiError(errorCode: OrigoInternalIPApiErrorCodes, message: String) {
        launch {
            val complexValue = TypedValue.complexToFloat(0)
            // complexToFloat(0) yields 0.0f, so the sign term is 0 and seed is just the fixed
            // offset.
            val seed = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 57396).toChar()
            // A packed position of 0L is a group position, so shift is 0.
            val shift = ExpandableListView.getPackedPositionType(0L)
            val text = arrayOfNulls<Any>(1)
            LogTextDecoder.decode(seed, "", "", shift, text)
            // decode always fills text[0] when it returns normally, and the interned string is the
            // format with errorCode as its one argument.
            logger.debug((text[0] as String).intern(), errorCode)

            when (errorCode) {
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME -> {
                    syncKeys()
                    stopLocationUpdates()
                }

                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED -> startRevocation()

                // Success is reported before the key sync starts, not after it finishes.
                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED -> {
                    locationListener?.onLocationRequestSuccess()
                    syncKeys()
                    dispatch(arrayOf<Any?>(this@NativeSensor), -1663085343, 1663085348, System.identityHashCode(
                        this@NativeSensor))
                }

                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_SERVER_NOT_REACHED_TEMPORARILY -> {
                    // The limit comes from dispatch as an Int. With a limit of 3, failures one to
                    // three each schedule a retry (retryCount becomes 1, 2, 3), and the fourth
                    // resets the count and reports failure.
                    if (retryCount < dispatch(arrayOf<Any?>(), 50640058, -50640058, System.currentTimeMillis().toInt()) as Int) {
                        retryCount = retryCount.plus(1)
                        // Removing the pending timeout first stops it from running while the retry
                        // waits.
                        timeoutHandler.removeCallbacks(timeoutRunnable)
                        retryHandler.postDelayed(getRetryRunnable(),
                            dispatch(arrayOf<Any?>(), 1258591708, -1258591700, System.currentTimeMillis().toInt()) as Long)
                    } else {
                        retryCount = 0
                        markStopped()
                        stopScanning()
                        locationListener?.onLocationRequestFailure()
                    }
                    // finishRequest runs on both the retry path and the give-up path.
                    finishRequest()
                }

                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR -> {
                    locationListener?.onLocationRequestSuccess()
                    syncKeys()
                }

                else -> {
                    markStopped()
                    finishRequest()
                    // Scanning is stopped and the timeout removed only when cancelled is set, but
                    // failure is reported in every case.
                    if (cancelled) {
                        timeoutHandler.removeCallbacks(timeoutRunnable)
                        stopScanning()
                    }
                    locationListener?.onLocationRequestFailure()
                }
            }
        }
    }
}

/**
 * Rebuilds encoded log text. The helper methods it needs are looked up by reflection
 * and cached in [ReflectCache.methods].
 */
private object LogTextDecoder {
    /**
     * Each key is XORed with MASK before use, and the int and char keys are cut back to their own
     * width afterwards, so only their low bits reach the output.
     */
    private const val KEY_LONG = 5103744742923723943L
    private const val KEY_INT = -1975753561
    private const val KEY_CHAR = '\uad8d'
    private const val MASK = 0x46d424cd8a3c64a7L

    /**
     * Holds the step bytes that methodName subtracts. A null table works only for one-char names,
     * because longer names reach source!! and throw.
     */
    var table: ByteArray? = byteArrayOf()

    fun decode(seed: Char, text: String, key: String, shift: Int, out: Array<Any?>) {
        val workSource = "".toCharArray()
        val keyChars = key.toCharArray()
        val textChars = text.toCharArray()
        val holder = ArgHolder()
        val state = textChars.copyOf()
        val work = workSource.copyOf()
        state[0] = (state[0].code xor seed.code).toChar()
        work[2] = (work[2].code + shift).toChar()
        val result = CharArray(keyChars.size)
        val intType = Int::class.javaPrimitiveType
        holder.index = 0
        // holder.index is both the loop counter and the position the reflected helpers see.
        while (holder.index < keyChars.size) {
            try {
                // A helper is resolved only when its id has no entry, so later chars and later
                // calls reuse the cached Method.
                val methods = ReflectCache.methods
                val name = arrayOfNulls<Any>(1)

                var first = methods[1806788632]
                if (first == null) {
                    val owner = ReflectCache.loadClass((ExpandableListView.getPackedPositionGroup(0L) + 45210).toChar(),
                        18 - TextUtils.lastIndexOf("", '0', 0, 0), (Process.myTid() shr 22) + 950) as Class<*>
                    methodName(0, 0, 3, name)
                    // The helpers are static (invoked with a null receiver) and take the holder as
                    // an Object.
                    first = owner.getMethod(name[0] as String, Any::class.java)
                    methods[1806788632] = first
                }
                val position = (first as Method).invoke(null, holder) as Int

                var second = methods[-1979006468]
                if (second == null) {
                    val owner = ReflectCache.loadClass((19914 - View.MeasureSpec.getSize(0)).toChar(),
                        19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        TextUtils.getOffsetBefore("", 0) + 485) as Class<*>
                    methodName(0, 0, 1, name)
                    second = owner.getMethod(name[0] as String, Any::class.java)
                    methods[-1979006468] = second
                }
                val next = (second as Method).invoke(null, holder) as Int

                // state is read cyclically at index mod 4, so index 6 reads state[2], and state
                // must reach index 3 once the key has four chars.
                val mixed = state[holder.index % 4].code * 32718
                val current = work[position]
                var third = methods[-401999538]
                if (third == null) {
                    val classSeed = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectCache.loadClass(classSeed,
                        20 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1106) as Class<*>
                    methodName(0, 0, 0, name)
                    third = owner.getMethod(name[0] as String, Any::class.java, intType, intType)
                    methods[-401999538] = third
                }
                (third as Method).invoke(null, holder, mixed, current.code)

                val scaled = state[next].code * 32718
                val previous = work[position]
                var fourth = methods[-1030087540]
                if (fourth == null) {
                    val owner = ReflectCache.loadClass((MotionEvent.axisFromString("") + 1).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 19, TextUtils.getOffsetBefore("", 0) + 672) as Class<*>
                    methodName(0, 0, 0x39, name)
                    fourth = owner.getMethod(name[0] as String, intType, intType)
                    methods[-1030087540] = fourth
                }
                val replaced = (fourth as Method).invoke(null, scaled, previous.code) as Char
                work[next] = replaced

                val produced = holder.result
                // Writing holder.result back into state makes each later round depend on the chars
                // already produced.
                state[next] = produced
                val at = holder.index
                // Each output char is the helper result XOR the key char XOR the combined
                // constants, cut to 16 bits by toInt().toChar().
                result[at] = (produced.code.toLong() xor keyChars[at].code.toLong() xor (KEY_LONG xor MASK)
                        xor (KEY_INT.toLong() xor MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index = at + 1
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The result always has exactly as many chars as the key.
        out[0] = String(result)
    }

    /**
     * Builds count*2+1 bytes. The first byte is seed+65, and each next byte subtracts the next
     * table byte, starting at start*4+4. For count 1 and start 0 the bytes are v, v−table[4],
     * v−table[4]−table[5]. Count 0 gives one char and never reads table.
     */
    fun methodName(count: Short, start: Int, seed: Short, out: Array<Any?>) {
        var value = seed + 65
        var position = start * 4 + 4
        val length = count * 2 + 1
        val bytes = ByteArray(length)
        val source = table
        var step = length
        var written = 0
        if (source != null) {
            bytes[written++] = value.toByte()
            if (written < length) step = source[position].toInt()
        }
        while (written < length) {
            value -= step
            position++
            bytes[written++] = value.toByte()
            if (written < length) step = source!![position].toInt()
        }
        // Each byte becomes one char with a zero high byte.
        out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
