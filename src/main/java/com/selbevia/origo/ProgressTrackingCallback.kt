/*
 * Forwards progress callbacks to an optional OrigoMobileKeysProgressCallback while counting
 * progress types. On completion it turns those counts into OrigoMobileKeysImpl.dispatchEvent calls
 * and, through MobileKeysFactory, into key-update tracking and reporting. Progress callbacks
 * therefore have to arrive before completion for the counts to have any effect. The counters live
 * on each instance, while the index fields in the companion are shared by all instances. Log
 * messages come from decryptString, which transforms a char array with a key-derived decoder and a
 * reflected helper cached in ReflectCache.methodCache. owner must be set before any callback, and
 * delegate before completion or failure.
 */
package com.selbevia.origo

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.MobileKeysProgressCallback
import com.assaabloy.mobilekeys.api.ProgressEvent
import com.guard.core.CharDecoder
import com.guard.core.reflect.ReflectCache
import com.selbevia.origo.api.MobileKeysFactory
import com.selbevia.origo.api.MobileKeysProgress
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.statistics.StatisticsEvent2
import com.selbevia.origo.statistics.StatisticsReporter
import java.lang.reflect.Method
import app.events.KeyUpdateRecord
import app.events.KeyUpdatedEvent
import org.slf4j.Logger

class ProgressTrackingCallback: MobileKeysProgressCallback {
    lateinit var owner: OrigoMobileKeysImpl
    var delegate: OrigoMobileKeysProgressCallback? = null;
    /**
     * Counts of progress events that ProgressTypeMapping maps to types 1, 2 and 3; type 4 only
     * sets typeFourSeen.
     */
    var typeOneCount = 0;
    var typeTwoCount = 0;
    var typeThreeCount = 0;
    var typeFourSeen = false;

    companion object {
        @JvmField
        var scratchBytes: ByteArray? = null;

        @JvmStatic
        fun initBytes() { scratchBytes = byteArrayOf() }

        init { initBytes() }

        @JvmField
        var lastIndex: Int = 0
        @JvmField
        var nextIndex: Int = 1
        @JvmField
        var callbackIndex: Int = 0
        @JvmField
        var callbackNextIndex: Int = 1

        /**
         * XORed with a fixed constant to form CharDecoder.decode's key, and also passed unchanged
         * to the per-character helper.
         */
        @JvmField
        val sessionKey: Long = -6652375974824444046L

        // Decodes a string through helper methods that are resolved by reflection and cached.
        @JvmStatic
        fun decryptString(code: String, mode: Int, outParam: Array<Any?>) {
            val stepMethodKey = -1205371658
            val charMethodKey = -420489294
            var next = nextIndex
            val first = next + 55
            lastIndex = first % 128
            if (first % 2 != 0) {
                val trap = 37 / 0
            }
            next += 7
            lastIndex = next % 128
            if (next % 2 != 0) {
                code.toCharArray()
                throw NullPointerException()
            }
            val chars = code.toCharArray()
            val decoder = CharDecoder()
            val key = sessionKey
            // The first four chars of decoded form a key block that the loop skips and the result
            // drops.
            val decoded = CharDecoder.decode(0xf794b2dfeae2ef87uL.toLong() xor key, chars, mode)
            decoder.index = 4
            while (true) {
                // The loop ends only once decoder.index reaches decoded.size; in this method it is
                // only set to 4 above and otherwise changed by the reflected step call, which
                // receives decoder.
                val position = decoder.index
                if (position >= decoded.size) {
                    break
                }
                nextIndex = (lastIndex + 123) % 128
                val offset = position - 4
                decoder.offset = offset
                val current = decoded[position]
                // Each char is XORed with a key-block char before mapping: position 6 uses
                // decoded[2] with offset 2, and position 8 uses decoded[0] with offset 4.
                val keyChar = decoded[position % 4]
                val cache = ReflectCache.methodCache
                val mapped = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset.toLong()
                    // The helper takes three longs: the XORed char code, the offset past the key
                    // block, and sessionKey.
                    args[0] = (current.code xor keyChar.code).toLong()
                    var method = cache[charMethodKey]
                    if (method == null) {
                        val targetClass = ReflectCache.loadClass((KeyEvent.getModifierMetaStateMask().toByte() + 28763).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 24,
                            269 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                        val zero: Byte = 0
                        val one: Byte = (zero + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), one.toInt(), (one - 1).toByte(), names)
                        val name = names[0] as String
                        val longType = Long::class.java
                        method = targetClass.getMethod(name, longType, longType, longType)
                        cache[charMethodKey] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so that the helper's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                decoded[position] = mapped
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decoder
                    args[0] = decoder
                    var method = cache[stepMethodKey]
                    if (method == null) {
                        val targetClass = ReflectCache.loadClass((View.resolveSizeAndState(0, 0, 0) + 20472).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 19, TextUtils.indexOf("", "", 0) + 597) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), zeroCopy.toInt(), zeroCopy, names)
                        method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[stepMethodKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Requires decoded to hold at least the four key chars.
            outParam[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the scratch byte table.
        @JvmStatic
        fun decodeMethodName(seed: Int, base: Int, lengthByte: Byte, outParam: Array<Any?>) {
            var current = base + 102
            var position = 4 - seed * 2
            val length = 1 - lengthByte * 4
            val buffer = ByteArray(length)
            val table = scratchBytes
            val start: Int
            if (table == null) {
                val first = position
                position++
                current = length + first
                start = 0
            } else {
                start = 0
            }
            var index = start
            while (true) {
                val following = index + 1
                buffer[index] = current.toByte()
                if (following == length) {
                    outParam[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                current += delta
                index = following
            }
        }
    }

    /**
     * Turns the counts gathered by the progress callback into events, and notifies the delegate
     * only at the very end.
     */
    override fun handleMobileKeysTransactionCompleted() {
        val owner = this.owner
        val logger: Logger = owner.logger
        callbackNextIndex = (callbackIndex + 17) % 128
        // This owner-only event uses the same key pair ProgressCallbackAdapter dispatches, and it
        // fires only if at least one typed progress event was seen.
        if (typeOneCount > 0 || typeTwoCount > 0 || typeThreeCount > 0 || typeFourSeen) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val mode = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1
            val message = arrayOfNulls<Any>(1)
            decryptString("", mode, message)
            logger.debug((message[0] as String).intern())
            OrigoMobileKeysImpl.dispatchEvent(arrayOf<Any?>(owner), -246673757, 246673759, System.identityHashCode(owner))
            callbackNextIndex = (callbackIndex + 55) % 128
        }

        // These two dispatches run even when the counts are zero; each count is passed both in the
        // array and as the last argument.
        OrigoMobileKeysImpl.dispatchEvent(arrayOf<Any?>(owner, typeOneCount), -1191497953, 1191497954, typeOneCount)
        OrigoMobileKeysImpl.dispatchEvent(arrayOf<Any?>(owner, typeTwoCount), -2023563298, 2023563301, typeTwoCount)
        // Each type-3 event yields one log and at most one KeyUpdatedEvent and one
        // KeyUpdateRecord; with typeThreeCount 2, each of these happens twice.
        for (i in 0 until typeThreeCount) {
            OrigoMobileKeysImpl.flowIndexNext = (OrigoMobileKeysImpl.flowIndex + 5) % 128
            val keyChar = TextUtils.getOffsetAfter("", 0).toChar()
            val length = 11 - TextUtils.indexOf("", "", 0)
            val base = 203 - Process.getGidForName("")
            val message = arrayOfNulls<Any>(1)
            OrigoMobileKeysImpl.decodeString(keyChar, length, base, message)
            logger.debug((message[0] as String).intern())
            val factory = MobileKeysFactory.getInstance()
            val step = MobileKeysFactory.flowIndex + 43
            MobileKeysFactory.flowIndexNext = step % 128
            // The labeled run lets a missing tracker skip tracking while still reaching the
            // reporter below.
            run tracking@{
                if (step % 2 != 0) {
                    val tracker: StatisticsEvent2? = factory.tracker
                    val trap = 61 / 0
                    if (tracker == null) {
                        return@tracking
                    }
                } else if (factory.tracker == null) {
                    return@tracking
                }
                factory.tracker?.track(KeyUpdatedEvent())
                MobileKeysFactory.flowIndex = (MobileKeysFactory.flowIndexNext + 61) % 128
            }
            // A null reporter skips reporting for this iteration only.
            val reporter: StatisticsReporter? = factory.reporter
            if (reporter != null) {
                reporter.report(KeyUpdateRecord())
            }
            OrigoMobileKeysImpl.flowIndex = (OrigoMobileKeysImpl.flowIndexNext + 21) % 128
        }
        delegate!!.handleMobileKeysTransactionCompleted()
    }

    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        // Only VAULT_CORRUPT adds a debug log; every error code is then forwarded, wrapped in
        // OrigoMobileKeysException.
        when (e.errorCode) {
            MobileKeysApiErrorCode.VAULT_CORRUPT -> {
                callbackNextIndex = (callbackIndex + 79) % 128
                val logger: Logger = owner.logger
                val mode = 1 - KeyEvent.getDeadChar(0, 0)
                val message = arrayOfNulls<Any>(1)
                decryptString("",
                    mode, message)
                logger.debug((message[0] as String).intern())
            }
            else -> {}
        }
        delegate!!.onTransactionFailed(OrigoMobileKeysException(e))
        callbackNextIndex = (callbackIndex + 109) % 128
    }

    override fun handleMobileKeysTransactionProgress(progressEvent: ProgressEvent) {
        callbackIndex = (callbackNextIndex + 27) % 128
        // progressTypeSwitchMap turns the event type's ordinal into a case from 1 to 4; any other
        // value is only forwarded.
        when (ProgressTypeMapping.progressTypeSwitchMap[progressEvent.progressType().ordinal]) {
            1 -> typeOneCount++
            2 -> typeTwoCount++
            3 -> typeThreeCount++
            4 -> {
                // Type 4 is kept as a flag rather than a count, so several type-4 events look the
                // same at completion as one, though each is logged.
                typeFourSeen = true
                val logger: Logger = owner.logger
                val length = PointF.length(0.0f, 0.0f)
                val mode = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1
                val message = arrayOfNulls<Any>(1)
                decryptString("",
                    mode, message)
                logger.debug((message[0] as String).intern())
            }
            else -> {}
        }
        // Forwarding is quietly skipped while delegate is null, whereas completion and failure
        // dereference it with !!.
        delegate?.onTransactionProgress(MobileKeysProgress(progressEvent))
        val step = callbackIndex + 101
        callbackNextIndex = step % 128
        if (step % 2 == 0) {
            val trap = 3 / 0
        }
    }
}
