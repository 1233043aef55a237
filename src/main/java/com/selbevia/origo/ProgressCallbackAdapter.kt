/*
 * Forwards progress, completion and failure callbacks from MobileKeysProgressCallback to an
 * OrigoMobileKeysProgressCallback, wrapping each incoming event or exception in the app's own
 * progress or exception type. Each callback first builds a log message through decryptString and
 * logs it through owner's logger. decryptString maps bytes through a character table and helper
 * methods that it looks up by reflection and caches in ReflectCache.methodCache. Both delegate and
 * owner are lateinit and must be set before any callback arrives. The companion's lastIndex and
 * nextIndex are shared by all instances and are advanced modulo 128 inside the callbacks.
 */
package com.selbevia.origo

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.MobileKeysProgressCallback
import com.assaabloy.mobilekeys.api.ProgressEvent
import com.guard.core.DecodeState2
import com.guard.core.reflect.ReflectCache
import com.selbevia.origo.api.MobileKeysProgress
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import java.lang.reflect.Method
import org.slf4j.Logger

class ProgressCallbackAdapter : MobileKeysProgressCallback {
    lateinit var delegate: OrigoMobileKeysProgressCallback
    /**
     * Supplies the logger and is passed to dispatchEvent and cleared on completion.
     */
    lateinit var owner: OrigoMobileKeysImpl

    companion object {
        @JvmField
        var scratchBytes: ByteArray? = null;

        @JvmStatic
        fun initBytes() { scratchBytes = byteArrayOf() }

        init { initBytes() }

        const val indexOffset: Int = 0
        @JvmField
        var lastIndex: Int = 0
        @JvmField
        var nextIndex: Int = 1

        @JvmField
        val charTable: CharArray = charArrayOf()

        @JvmField
        val keySeed: Int = -2086026387

        @JvmField
        val secondaryMode: Boolean = true

        @JvmField
        val primaryMode: Boolean = true

        // Decodes a string through helper methods that are resolved by reflection and cached.
        @JvmStatic
        fun decryptString(code: String, mode: Int, outParam: Array<Any?>) {
            // Each key indexes ReflectCache.methodCache, so each helper Method is resolved by
            // reflection only on first use and then reused.
            val shiftMethodKey = 1098213546
            val charMethodKey = -1038436066
            val stepMethodKey = -1192437306
            val bytes = (code as java.lang.String).getBytes("")
            val state = DecodeState2()
            val intType = Int::class.java
            // Each entry of charTable is replaced by a reflected helper's result for its char
            // code, and the loop below indexes this mapped copy.
            var table: CharArray? = charTable
            if (table != null) {
                val length = table.size
                val mappedTable = CharArray(length)
                for (index in 0 until length) {
                    val tableChar = table[index]
                    val mapped = try {
                        val args = arrayOf<Any?>(tableChar.code)
                        val cache = ReflectCache.methodCache
                        var method = cache[charMethodKey]
                        if (method == null) {
                            val classKey = (5214 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val nameLength = KeyEvent.normalizeMetaState(0) + 19
                            val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
                            val targetClass = ReflectCache.loadClass(classKey, nameLength, (minimumFlingVelocity shr 16) + 411) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            val names = arrayOfNulls<Any>(1)
                            initBytesDecode(zero.toInt(), zeroCopy, (zeroCopy + 2).toByte().toShort(), names)
                            method = targetClass.getMethod(names[0] as String, intType)
                            cache[charMethodKey] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the helper, so the underlying
                        // cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                    mappedTable[index] = mapped
                }
                table = mappedTable
            }
            val seed = keySeed
            // shift is computed once from keySeed by another reflected helper and is subtracted
            // from every output character.
            val shift = try {
                val args = arrayOf<Any?>(seed)
                val cache = ReflectCache.methodCache
                var method = cache[shiftMethodKey]
                if (method == null) {
                    val targetClass = ReflectCache.loadClass(TextUtils.indexOf("", "", 0).toChar(), KeyEvent.getDeadChar(0, 0) + 19,
                        Color.red(0) + 634) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val names = arrayOfNulls<Any>(1)
                    initBytesDecode(zero.toInt(), zeroCopy, (zeroCopy + 3).toByte().toShort(), names)
                    method = targetClass.getMethod(names[0] as String, intType)
                    cache[shiftMethodKey] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (primaryMode) {
                // Output is written front to back from bytes read back to front: with 3 bytes,
                // position 0 reads bytes[2] and position 2 reads bytes[0].
                state.length = bytes.size
                val chars = CharArray(bytes.size)
                state.index = 0
                while (true) {
                    val position = state.index
                    var end = state.length
                    // The loop exits only once state.index reaches state.length, and inside this
                    // method only the reflected step call, which receives state, can change it.
                    if (position >= end) {
                        outParam[0] = String(chars)
                        return
                    }
                    end--
                    chars[position] = (table!![bytes[end - position] + mode].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = ReflectCache.methodCache
                        var method = cache[stepMethodKey]
                        if (method == null) {
                            val targetClass = ReflectCache.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 18, 523 - Color.alpha(0)) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            val names = arrayOfNulls<Any>(1)
                            initBytesDecode(zero.toInt(), zeroCopy, zeroCopy.toShort(), names)
                            method = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache[stepMethodKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (!secondaryMode) {
                throw NullPointerException()
            }
            if ((indexOffset + 69) % 2 == 0) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }

        // Builds a method name from the scratch byte table.
        @JvmStatic
        fun initBytesDecode(param1: Int, param2: Byte, param3: Short, outParam: Array<Any?>) {
            val doubled = param2 * 2
            var position = 3 - param1 * 3
            var current = 111 - param3
            val dst = ByteArray(1 - doubled)
            val last = 0 - doubled
            val table = scratchBytes
            val start: Int
            if (table == null) {
                // With no table, the first byte comes from the start position plus last instead of
                // from param3.
                current = position + last
                start = 0
            } else {
                start = 0
            }
            var index = start
            while (true) {
                dst[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly as many
                    // characters as the buffer has bytes.
                    outParam[0] = String(dst, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                current = table!![position] + current
            }
        }
    }

    /**
     * Order matters here: owner is dispatched and its last stored environment cleared before the
     * delegate is told, so the delegate only sees owner after cleanup.
     */
    override fun handleMobileKeysTransactionCompleted() {
        nextIndex = (lastIndex + 125) % 128
        val events = arrayOfNulls<Any>(1)
        val owner = this.owner
        val logger: Logger = owner.logger
        events[0] = owner
        // Color.red(0) is 0, so mode is 127, the same value the other two callbacks derive.
        val mode = 127 - Color.red(0)
        val message = arrayOfNulls<Any>(1)
        decryptString("",
            mode, message)
        logger.debug((message[0] as String).intern())
        // ProgressTrackingCallback dispatches the same key pair on completion; the last argument
        // is owner's identity hash.
        OrigoMobileKeysImpl.dispatchEvent(events, -246673757, 246673759, System.identityHashCode(owner))
        owner.clearLastStoredEnvironment()
        delegate.handleMobileKeysTransactionCompleted()
        val step = lastIndex + 23
        nextIndex = step % 128
        if (step % 2 == 0) {
            val trap = 54 / 0
        }
    }

    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        val logger: Logger = owner.logger
        val mode = Color.alpha(0) + 127
        val message = arrayOfNulls<Any>(1)
        decryptString("",
            mode, message)
        // The stack trace is joined into one string and passed as the log argument.
        logger.debug((message[0] as String).intern(), e.stackTrace.contentToString())
        delegate.onTransactionFailed(OrigoMobileKeysException(e))
        val step = nextIndex + 27
        lastIndex = step % 128
        if (step % 2 != 0) {
            val trap = 28 / 0
        }
    }

    override fun handleMobileKeysTransactionProgress(progressEvent: ProgressEvent) {
        val logger: Logger = owner.logger
        val mode = View.MeasureSpec.makeMeasureSpec(0, 0) + 127
        val message = arrayOfNulls<Any>(1)
        decryptString("",
            mode, message)
        logger.debug((message[0] as String).intern())
        // Each ProgressEvent is wrapped in a new MobileKeysProgress before it is forwarded.
        delegate.onTransactionProgress(MobileKeysProgress(progressEvent))
        lastIndex = (nextIndex + 83) % 128
    }
}
