/*
 * Holds a provisioning id and status code that Gson reads from JSON, with equality, hashing and a
 * text form built from both values. toString places three fragments around the id and the code,
 * and decodeString builds each fragment from encodedChars. Each character passes through helper
 * methods that are looked up once by reflection and then kept in ReflectCache.methods. The helper
 * names come from decodeMethodName, which rebuilds them from methodNameBytes. Every method also
 * rewrites the static counters in the companion, so all instances and threads share that state.
 */
package app.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.shield.runtime.DecodeState
import com.shield.runtime.cache.ReflectCache
import java.lang.reflect.Method

/**
 * Gson fills the private fields from the JSON keys provisioning_id and statusCode through the
 * SerializedName annotations.
 */
class ProvisioningStatus(
    @SerializedName("provisioning_id")
    private val provisioningId: String,
    @SerializedName("statusCode")
    private val statusCode: Int
) {
    override fun equals(other: Any?): Boolean {
        // Each call rewrites the shared counter first. For example, lastState 60 gives lastMode
        // (60 + 77) % 128 = 9.
        lastMode = (lastState + 77) % 128
        if (this === other) {
            return true
        }
        if (other !is ProvisioningStatus) {
            return false
        }
        // In this branch the return value and the new lastState both come from step = lastMode +
        // 67, and the branch tests its parity.
        if (this.provisioningId != other.provisioningId) {
            val step = lastMode + 67
            lastState = step % 128
            return step % 2 != 0
        }
        // The ids match here, so the status code alone decides the result.
        if (this.statusCode != other.statusCode) {
            lastMode = (lastState + 43) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The parity of lastState + 15 picks the formula. For example, lastState 0 gives step 15,
        // which is odd, so the result is 31 times the id hash plus the code. An Int hashes to its
        // own value.
        val step = lastState + 15
        lastMode = step % 128
        if (step % 2 == 0) {
            // Even step: the top three bits of the id hash are reduced modulo the code value.
            return (this.provisioningId.hashCode() ushr 29) % this.statusCode.hashCode()
        }
        val idHash = this.provisioningId.hashCode() * 31
        return this.statusCode.hashCode() + idHash
    }

    /**
     * Builds the text as fragment, id, fragment, code, fragment. Each fragment comes from one
     * decodeString call. Its key, length and offset are computed from platform calls made with
     * fixed arguments.
     */
    override fun toString(): String {
        val id = this.provisioningId
        val code = this.statusCode
        // 74 is only the starting capacity. The builder grows if the text is longer.
        val builder = StringBuilder(74)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
        val firstLength = 33 - View.resolveSize(0, 0)
        val firstOffset = (android.os.Process.getThreadPriority(0) + 20) shr 6
        val firstPart = arrayOfNulls<Any>(1)
        decodeString(firstKey, firstLength, firstOffset, firstPart)
        // decodeString always stores a String in out[0], so this cast holds. intern returns the
        // pooled copy of the fragment.
        val withId = builder.append((firstPart[0] as String).intern()).append(id)
        val secondKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 4560).toChar()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val secondLength =
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 14
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val secondOffset =
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 33
        val secondPart = arrayOfNulls<Any>(1)
        decodeString(secondKey, secondLength, secondOffset, secondPart)
        val withCode = withId.append((secondPart[0] as String).intern()).append(code)
        val lastKey = TextUtils.indexOf("", "", 0, 0).toChar()
        val lastLength = KeyEvent.getDeadChar(0, 0) + 1
        val lastOffset = 46 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val lastPart = arrayOfNulls<Any>(1)
        decodeString(lastKey, lastLength, lastOffset, lastPart)
        val text = withCode.append(lastPart[0] as String).toString()
        // This counter update comes after the text is built and does not change the returned
        // value.
        lastMode = (lastState + 43) % 128
        return text
    }

    /**
     * Static state and helpers are shared by every instance. Fields are initialized in the order
     * they are declared.
     */
    companion object {
        // Encoded bytes from which reflective method names are decoded.
        @JvmField
        var methodNameBytes: ByteArray? = null

        /**
         * This block comes after the declaration of methodNameBytes. If it came before, the later
         * null initializer would overwrite the array it assigns.
         */
        init {
            initMethodNameBytes()
        }

        // Counters driving the opaque predicates in the methods of this class.
        @JvmField
        var stepState: Int = 0

        @JvmField
        var stepMode: Int = 1

        /**
         * lastState and lastMode are read and written by equals, hashCode and toString. stepState
         * and stepMode belong to decodeString.
         */
        @JvmField
        var lastState: Int = 0

        @JvmField
        var lastMode: Int = 1

        /**
         * decodeString reads its source characters from this array, at offset + position or offset
         * ushr position.
         */
        @JvmField
        val encodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument to the mix helper for every character.
         */
        @JvmField
        val cipherSeed: Long = -7690558164591055313L

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] through reflectively
         * resolved helpers and stores the result in out[0].
         */
        @JvmStatic
        fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // These three constants are the cache keys for the char, mix and advance helpers. Each
            // helper is resolved once and reused by every later call.
            val mixKey = 423834831
            val charKey = -1038763767
            val advanceKey = 1025659173
            // Only the advance helper ever receives state. The loops below never change
            // state.index themselves, so they finish only because that helper moves the index on.
            val state = DecodeState()
            // Holds one mixed Long per output character. The first phase fills it and the second
            // phase turns it into chars.
            val values = LongArray(length)
            state.index = 0
            stepMode = (stepState + 45) % 128
            // First phase: for each position the loop reads one encoded char, maps it to a Long,
            // mixes it and stores it. When state.index reaches length, control passes to the inner
            // conversion loop and the method does not return to this one.
            while (true) {
                val position = state.index
                val nameBytes = methodNameBytes
                if (position >= length) {
                    val decoded = CharArray(length)
                    state.index = 0
                    stepState = (stepMode + 41) % 128
                    while (true) {
                        val index = state.index
                        if (index >= length) {
                            out[0] = String(decoded)
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of the mixed value.
                        decoded[index] = values[index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            val cache = ReflectCache.methods
                            // On a cache miss, the code resolves the class from three computed
                            // arguments and decodes the method name. It then looks up a public
                            // method with two Object parameters. invoke is called with a null
                            // receiver, so the method must be static.
                            var method = cache[advanceKey]
                            if (method == null) {
                                val cls = ReflectCache.resolveClass(
                                    (3344 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 18,
                                    Color.blue(0) + 579
                                ) as Class<*>
                                val zero: Byte = 0
                                // The size of methodNameBytes, truncated to a Byte, is passed as
                                // startSeed. The first character of the rebuilt name therefore
                                // depends on that size. A null array throws here.
                                val nameLength = nameBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero, nameLength, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache[advanceKey] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the helper in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // helper's own exception, while lookup failures with no cause are
                            // rethrown unchanged.
                            throw e.cause ?: e
                        }
                    }
                }
                val step = stepState + 41
                stepMode = step % 128
                val longType = Long::class.javaPrimitiveType
                val seed = cipherSeed
                val chars = encodedChars
                val intType = Int::class.javaPrimitiveType
                // The parity of stepState + 41 picks the branch. For example, stepState 0 gives
                // 41, which is odd, so the else branch reads chars[offset + position]. Both
                // branches call the same three helpers in the same order.
                if (step % 2 == 0) {
                    // This branch indexes by offset shifted right by position, not by offset +
                    // position.
                    val encoded = chars[offset ushr position]
                    val charValue = try {
                        // The char code is boxed as an Int to match the helper's int parameter.
                        // The helper returns a Long.
                        val args = arrayOf<Any?>(encoded.code)
                        val cache = ReflectCache.methods
                        var method = cache[charKey]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectCache.resolveClass(
                                (5214 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                19 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 411
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero, name)
                            method = cls.getMethod(name[0] as String, intType)
                            cache[charKey] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The counter is read before the advance helper runs, so it equals position
                    // for this character.
                    val counter = state.index.toLong()
                    val mixed = try {
                        // The argument order is charValue, counter, seed, key code, matching the
                        // looked-up signature of three longs and an int.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = counter
                        args[0] = charValue
                        val cache = ReflectCache.methods
                        var method = cache[mixKey]
                        if (method == null) {
                            val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val nameLength = TextUtils.lastIndexOf("", '0', 0) + 20
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectCache.resolveClass(
                                classKey,
                                nameLength,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 465
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, (zero + 3).toByte(), name)
                            method = cls.getMethod(name[0] as String, longType, longType, longType, intType)
                            cache[mixKey] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed value is stored at position, and the advance call then moves to
                    // the next slot.
                    values[position] = mixed
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = ReflectCache.methods
                        var method = cache[advanceKey]
                        if (method == null) {
                            val classKey = (Drawable.resolveOpacity(0, 0) + 3345).toChar()
                            val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectCache.resolveClass(
                                classKey,
                                nameLength,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 579
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameSize = nameBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, nameSize, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[advanceKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This branch has the same steps as the one above but indexes offset +
                    // position directly.
                    val encoded = chars[offset + position]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        val cache = ReflectCache.methods
                        var method = cache[charKey]
                        if (method == null) {
                            val cls = ReflectCache.resolveClass(
                                (5215 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                19 - TextUtils.indexOf("", ""),
                                android.os.Process.getGidForName("") + 412
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero, name)
                            method = cls.getMethod(name[0] as String, intType)
                            cache[charKey] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // As in the other branch, the counter is the index before the advance call.
                    val counter = state.index.toLong()
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = counter
                        args[0] = charValue
                        val cache = ReflectCache.methods
                        var method = cache[mixKey]
                        if (method == null) {
                            val classKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            val nameLength = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectCache.resolveClass(
                                classKey,
                                nameLength,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 466
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, (zero + 3).toByte(), name)
                            method = cls.getMethod(name[0] as String, longType, longType, longType, intType)
                            cache[mixKey] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed value is stored before advancing, as in the other branch.
                    values[position] = mixed
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = ReflectCache.methods
                        var method = cache[advanceKey]
                        if (method == null) {
                            val cls = ReflectCache.resolveClass(
                                (3345 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                18 - Color.red(0),
                                TextUtils.indexOf("", '0', 0, 0) + 580
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameSize = nameBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, nameSize, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[advanceKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /** Decodes a reflective method name from [methodNameBytes] and stores it in out[0]. */
        @JvmStatic
        fun decodeMethodName(lengthSeed: Byte, offsetSeed: Byte, startSeed: Byte, out: Array<Any?>) {
            // The three seeds set the start value, the length and the start index. For example,
            // startSeed 1 gives current 100, lengthSeed 2 gives length 7, and offsetSeed 1 gives
            // index -1.
            var current = startSeed * 2 + 98
            val length = lengthSeed * 3 + 1
            var index = 3 - offsetSeed * 4
            val decoded = ByteArray(length)
            val source = methodNameBytes
            var position: Int
            // With no source array, the starting value becomes index minus length.
            if (source == null) {
                current = index + -length
                position = 0
            } else {
                position = 0
            }
            // Each pass writes current as one byte and moves index forward. It then subtracts
            // source[index] to get the next byte, so every byte after the first is the previous
            // byte minus one source byte. The loop stops once length bytes are written.
            while (true) {
                val next = position + 1
                decoded[position] = current.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char in the range 0 to 255, so the
                    // name keeps the same length as the byte array.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                current += -source!![index]
                position = next
            }
        }

        /**
         * Called from the companion init, so the array is set before any decoding runs.
         */
        @JvmStatic
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
        }
    }
}
