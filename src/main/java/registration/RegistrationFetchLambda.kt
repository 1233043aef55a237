/*
 * Turns one registration request into a FetchResult emitted on a Flow. The repository's dispatch
 * returns a JsonSource, and its parsed result for the key is checked through
 * DispatchState.dispatch calls for two flags and a body string. If both flags hold, the body is
 * emitted as a success; otherwise an error message is read from the body under keys rebuilt at run
 * time by decodeString. decodeString resolves its helper methods by reflection, caches them in
 * ClassResolver.methodCache and shares mutable counters with decodeName.
 */
package registration

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.core.CharCursor
import com.guard.core.loader.ClassResolver
import com.selbevia.origo.analytics.error.MelErrorCode
import error.ErrorInfo
import fetch.FetchResult
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.network2.DispatchState
import json.api.JsonSource
import java.lang.reflect.Method

/**
 * Holds the repository and key for a single collection; RegistrationRepository.dispatch creates a
 * new one each time its flow is collected.
 */
class RegistrationFetchLambda(
    private val repository: RegistrationRepository,
    private val key: String,
) {
    /**
     * Runs as an extension on the collector so it can emit straight into the flow being built;
     * each path through the try ends in an emit and a return.
     */
    suspend fun FlowCollector<FetchResult>.collectRegistration() {
        try {
            // The dispatch result is cast to JsonSource before parseSafe(key) is called, and a
            // failed cast is an Exception that lands in the catch below.
            val result = (RegistrationRepository.dispatch(
                arrayOf<Any?>(repository),
                103464443,
                -103464442,
                System.currentTimeMillis().toInt(),
            ) as JsonSource).parseSafe(key)
            // Success needs both checks to return true, and && skips the second check when the
            // first is false; a null or non-Boolean result makes the cast throw, and the catch
            // handles it.
            if (DispatchState.dispatch(arrayOf<Any?>(result), 1272817228, -1272817227, System.identityHashCode(result)) as Boolean &&
                DispatchState.dispatch(arrayOf<Any?>(result), 1123430994, -1123430994, System.identityHashCode(result)) as Boolean
            ) {
                // The body must be non-null JSON text: !! turns null into a NullPointerException
                // and malformed text makes JSONObject throw, and both cases end in the generic
                // error.
                val body = DispatchState.dispatch(
                    arrayOf<Any?>(result), 623000078, -623000074, System.identityHashCode(result),
                ) as String?
                emit(FetchResult.FetchSuccess(JSONObject(body!!)))
                return
            }
            // On the failure path the same body string is parsed again, and its contents decide
            // which of the two message layouts is read.
            val response = JSONObject(
                DispatchState.dispatch(
                    arrayOf<Any?>(result), 623000078, -623000074, System.identityHashCode(result),
                ) as String?,
            )
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lookupKey = arrayOfNulls<Any>(1)
            // decodeString writes its result into lookupKey[0], with arguments computed from
            // platform values at run time, and the result is interned before it is used as a JSON
            // key.
            decodeString(
                8 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                250 - TextUtils.indexOf("", '0', 0, 0),
                "",
                2 - Color.green(0),
                false,
                lookupKey,
            )
            val message: String
            // When the top-level object holds the decoded key, the message is read straight from a
            // fresh parse of the body; otherwise the message sits one object deeper.
            if (response.has((lookupKey[0] as String).intern())) {
                val nested = JSONObject(
                    DispatchState.dispatch(
                        arrayOf<Any?>(result), 623000078, -623000074, System.identityHashCode(result),
                    ) as String?,
                )
                val minVolume = AudioTrack.getMinVolume()
                val messageKey = arrayOfNulls<Any>(1)
                decodeString(
                    Color.argb(0, 0, 0, 0) + 7,
                    251 - (ViewConfiguration.getTouchSlop() shr 8),
                    "",
                    2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    false,
                    messageKey,
                )
                message = nested.getString((messageKey[0] as String).intern())
            } else {
                val nested = JSONObject(
                    DispatchState.dispatch(
                        arrayOf<Any?>(result), 623000078, -623000074, System.identityHashCode(result),
                    ) as String?,
                )
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val objectKey = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14,
                    298 - AndroidCharacter.getMirror('0').code,
                    "",
                    if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1,
                    true,
                    objectKey,
                )
                // getJSONObject throws if the value is missing or is not an object, which sends
                // control to the generic error.
                val inner = nested.getJSONObject((objectKey[0] as String).intern())
                val maxVolume = AudioTrack.getMaxVolume()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val messageKey = arrayOfNulls<Any>(1)
                decodeString(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 252,
                    "",
                    9 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    true,
                    messageKey,
                )
                message = inner.getString((messageKey[0] as String).intern())
            }
            // The error code name stays fixed, and only the message text comes from the response.
            emit(FetchResult.FetchError(ErrorInfo(MelErrorCode.MEL_REGISTRATION_FAILED.name, message), null))
            return
        } catch (e: Exception) {
            // Any failure falls through to the generic registration error below.
        }
        // This is reached only through the catch, so the message is the error code's own text
        // rather than one from the server.
        val code = MelErrorCode.MEL_REGISTRATION_FAILED
        emit(FetchResult.FetchError(ErrorInfo(code.name, code.message), null))
    }

    companion object {
        /** Second argument passed with every character to the reflective character transform. */
        const val CHAR_KEY = 1498872625

        /**
         * decodeName reads this table only when the requested name is longer than one byte.
         */
        @JvmField
        var nameTable: ByteArray? = byteArrayOf()

        /**
         * decodeCounter and decodeStep are shared by all calls and rewritten mod 128, so they stay
         * in 0..127; the decoded text does not depend on them.
         */
        @JvmField
        var decodeCounter = 0

        @JvmField
        var decodeStep = 1

        /**
         * Decodes [encoded] into [out] by shifting each char by [offset], passing it through a
         * reflectively resolved transform, rotating the result by [rotation] and optionally reversing it.
         */
        @JvmStatic
        fun decodeString(length: Int, offset: Int, encoded: String, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val transformKey = 1187080928
            val advanceKey = 653548469
            val source = encoded.toCharArray()
            decodeCounter = (decodeStep + 123) % 128
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.position = 0
            // Nothing in this loop changes cursor.position itself, so the loop moves on only
            // through the reflectively invoked advance method.
            while (cursor.position < length) {
                val index = cursor.position
                decodeStep = (decodeCounter + 85) % 128
                cursor.current = source[index]
                val shifted = (offset + cursor.current.code).toChar()
                chars[index] = shifted
                val transformed: Char
                try {
                    val cache = ClassResolver.methodCache
                    // The transform is resolved by reflection once per key and cached in
                    // ClassResolver.methodCache, so later characters and later calls reuse the
                    // same Method.
                    var transform = cache[transformKey]
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ClassResolver.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            18 - TextUtils.indexOf("", '0', 0),
                            834 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, names)
                        transform = owner.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[transformKey] = transform
                    }
                    // The transform is invoked as a static method with the shifted char code and
                    // CHAR_KEY, and its return value must be a Char or the cast throws.
                    transformed = (transform as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown instead of the wrapper.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                try {
                    val cache = ClassResolver.methodCache
                    var advance = cache[advanceKey]
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ClassResolver.resolveClass(
                            (19499 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            17 - TextUtils.lastIndexOf("", '0'),
                            853 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        advance = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeStep + 37) % 128
            }
            // Rotates left by rotation. For length 5, chars abcde and rotation 2, the first copy
            // puts ab at indexes 3..4 and the second puts cde at 0..2, giving cdeab. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                decodeCounter = (decodeStep + 77) % 128
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = cursor.rotation
                System.arraycopy(copy, 0, chars, length - tail, tail)
                val head = cursor.rotation
                System.arraycopy(copy, head, chars, 0, length - head)
            }
            // Builds a mirrored array by reading chars from the end, and again depends on the
            // advance call to step cursor.position.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    reversed[index] = chars[length - index - 1]
                    try {
                        val cache = ClassResolver.methodCache
                        var advance = cache[advanceKey]
                        if (advance == null) {
                            val owner = ClassResolver.resolveClass(
                                (19498 - (Process.myPid() shr 22)).toChar(),
                                18 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                TextUtils.lastIndexOf("", '0', 0) + 854,
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            advance = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache[advanceKey] = advance
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /** Decodes a short method name from [nameTable] into [out]. */
        @JvmStatic
        fun decodeName(seed: Short, shift: Int, lengthKey: Byte, out: Array<Any?>) {
            // The output length is 1 - 3*lengthKey. With lengthKey 0 the array holds one byte and
            // last is 0, so the loop returns after storing 99 - 2*seed (or position - last when
            // nameTable is null) without reading the table. Negative lengthKey values give longer
            // names, with each further byte made by subtracting the next table byte.
            val lengthOffset = lengthKey * 3
            var position = 4 - shift * 2
            var value = 99 - seed * 2
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            val table = nameTable
            var index = -1
            if (table == null) {
                value = position + -last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -table!![position]
                position++
            }
        }
    }
}
