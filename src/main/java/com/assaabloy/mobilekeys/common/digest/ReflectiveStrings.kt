/*
 * Turns encoded strings into plain ones and uses them to build signed four-slot result arrays from
 * checks on the running environment, along with a few small helpers that also step shared
 * counters. The three decoders combine stored key state with methods looked up by reflection
 * through ClassResolver. Those methods are cached in its methodCache under fixed int keys, so each
 * lookup happens once per key. resolveHandles runs a probe stage, then a clock stage, then a file
 * stage, and returns as soon as one stage marks its result; every result is signed by the same
 * reflective three-int method. The keys and counters are fields of this object, set by the init
 * block on first use.
 */
package com.assaabloy.mobilekeys.common.digest

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import arith.BitMath
import com.assaabloy.mobilekeys.api.internal.ClassResolver
import com.codec.cursor.CharCursor
import com.codec.cursor.LongCursor
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method

/**
 * A single shared instance: the counters and keys below persist across calls, and most methods
 * here read or step them.
 */
object ReflectiveStrings {

    /**
     * Key bytes read by decodeAscii only when it builds more than one byte; initKeyBytesA sets
     * this to an empty array.
     */
    private var keyBytesA: ByteArray? = null
    private var keyOffsetA: Int = 0
    /**
     * Key bytes read by decodeBytes only when it builds more than one byte; initKeyBytesB sets
     * this, and init calls it first.
     */
    private var keyBytesB: ByteArray? = null
    private var keyOffsetB: Int = 0
    /**
     * rotateFirst and rotateSecond are a counter pair kept in 0..127. decodeChars and decodeLongs
     * derive each from the other as (x + k) % 128, and decodeLongs uses the parity of the sum to
     * choose a branch.
     */
    private var rotateFirst: Int = 0
    private var rotateSecond: Int = 0
    /**
     * cursorA and cursorB are a second counter pair in 0..127, stepped the same way by
     * resolveHandles and the public helpers.
     */
    private var cursorA: Int = 0
    /**
     * Folded into every value decodeLongs produces, either as a divisor or as an xor mask,
     * depending on the parity branch.
     */
    private var keyLong: Long = 0L
    private var cursorB: Int = 0
    /**
     * The four key chars feed decodeChars: keyCharC and keyCharA go into the mixing terms, while
     * keyCharD and keyCharB are passed to the round function.
     */
    private var keyCharA: Char = '\u0000'
    private var keyCharB: Char = '\u0000'
    private var keyCharC: Char = '\u0000'
    private var keyCharD: Char = '\u0000'

    /**
     * Runs once, on first use of the object. With cursorA = 0, the first singletonIterable call
     * computes 0 + 87 = 87, and the first isNullOrEmptyFlag call computes 0 + 47 = 47; both sums
     * are odd, so both calls go on to their normal result.
     */
    init {
        initKeyBytesB()
        rotateFirst = 0
        rotateSecond = 1
        initKeyBytesA()
        cursorA = 0
        cursorB = 1
        keyCharA = '\ueff5'
        keyCharB = '\uedf4'
        keyCharC = '\u0b06'
        keyCharD = '\u8144'
        keyLong = 7087168604472596323L
    }

    /**
     * The three int parameters are not read. The return value is the Boolean from
     * isNullOrEmptyFlag, typed Any? so that callers cast it.
     */
    @JvmStatic
    fun dispatchIsNullOrEmpty(arguments: Array<Any?>, first: Int, second: Int, third: Int): Any? {
        return isNullOrEmptyFlag(arguments)
    }

    @JvmStatic
    fun resolveHandles(challenge: Int, nonce: Int): Array<Any?> {
        // clockKey and signKey index ClassResolver.methodCache. Every stage uses signKey, so they
        // all share one cached signer Method.
        val clockKey = 1080681465
        val intType = Int::class.javaPrimitiveType
        // Passed as the signer's second argument: flagged (16) goes with marked results and clean
        // (0) with unmarked ones.
        val flagged = 16
        val signKey = -92680163
        val clean = 0
        // Used in several code formulas below; for example, challenge 5 gives inverted -6.
        val inverted = challenge.inv()

        // Probe stage: a probe reporting true marks the result with challenge xor 1
        var handles: Array<Any?>? = null
        // Any Exception thrown in this block, including one rethrown from the signer, lands in the
        // catch below and leads to the xor 2 result instead.
        try {
            val probes = arrayOfNulls<String>(2)
            var decoded = arrayOfNulls<Any>(1)
            decodeLongs("", (android.os.Process.myPid() shr 22) + 1039, decoded)
            probes[0] = (decoded[0] as String).intern()
            decoded = arrayOfNulls(1)
            decodeLongs("", TextUtils.getOffsetAfter("", 0) + 30859, decoded)
            probes[1] = (decoded[0] as String).intern()
            // Probes are tried in order, and the first one that returns true ends the loop, so
            // later probes are not invoked.
            var index = 0
            while (index < 2) {
                val probe = probes[index]
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val nameLength = 17 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val className = arrayOfNulls<Any>(1)
                decodeChars("", nameLength, className)
                // Each probe name must be a public no-argument method of this class. The class
                // object is passed as the receiver, and the result must be a non-null Boolean or
                // the cast throws, which drops to the catch.
                val probeClass = Class.forName((className[0] as String).intern())
                if (!(probeClass.getMethod(probe).invoke(probeClass) as Boolean)) {
                    index++
                    continue
                }
                val found = arrayOfNulls<Any>(4)
                val original = IntArray(1)
                found[0] = original
                val marked = IntArray(1)
                found[1] = marked
                found[3] = IntArray(1)
                original[0] = challenge
                // Any nonzero xor makes marked differ from challenge, which is what makes the
                // check after this stage return this array at once.
                marked[0] = challenge xor 1
                found[2] = null
                val high = ((0x14081820 or challenge).inv() or 0x934e407) * 576 + 1615840902
                val low = (challenge.inv() or 0x1d3cfc27).inv() or 0x10000820
                val signature = try {
                    val code = BitMath.mix(low, 576, high, -1224667200)
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = code
                    arguments[1] = flagged
                    arguments[0] = nonce
                    val cache = ClassResolver.methodCache
                    // On a cache miss, the class comes from ClassResolver.loadClass and the method
                    // is found by its decoded name with three int parameters, then stored under
                    // signKey. Every later stage and call then skips this lookup.
                    var signer = cache[signKey]
                    if (signer == null) {
                        val signerClass = ClassResolver.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1843,
                            20 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val signerName = arrayOfNulls<Any>(1)
                        decodeAscii(0, 0, 0, signerName)
                        signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                        cache[signKey] = signer
                    }
                    (signer as Method).invoke(null, *arguments) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException.
                    // Rethrowing its cause passes on the signer's own exception, and t itself is
                    // thrown when there is no cause.
                    throw t.cause ?: t
                }
                (found[3] as IntArray)[0] = signature
                handles = found
                break
            }
            // Reached only when no probe returned true. The result is clean (marked equals
            // challenge, flag 0), so the check below lets the clock stage run.
            if (handles == null) {
                val plain = arrayOfNulls<Any>(4)
                val original = IntArray(1)
                plain[0] = original
                val marked = IntArray(1)
                plain[1] = marked
                plain[3] = IntArray(1)
                original[0] = challenge
                marked[0] = challenge
                plain[2] = null
                // The code here depends only on challenge; any int overflow in the multiply and
                // add wraps silently, as Kotlin Int arithmetic does.
                val code = (0x2ae20c4a or (0xda4ac7bc.toInt() or challenge.inv()).inv()) * 56 +
                        (((challenge or 0x2ae20c4a).inv() or 0xda4ac7bc.toInt()) * 56 - 960761218)
                val signature = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = code
                    arguments[1] = clean
                    arguments[0] = nonce
                    val cache = ClassResolver.methodCache
                    var signer = cache[signKey]
                    if (signer == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val signerClass = ClassResolver.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            1843 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            19 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val signerName = arrayOfNulls<Any>(1)
                        decodeAscii(0, 0, 0, signerName)
                        signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                        cache[signKey] = signer
                    }
                    (signer as Method).invoke(null, *arguments) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (plain[3] as IntArray)[0] = signature
                handles = plain
            }
        } catch (e: Exception) {
            // A failing probe stage falls back to the result marked with challenge xor 2
            handles = null
        }

        // Handles the case where the probe stage threw: the result is marked with xor 2 and flag
        // 16, so the next check always returns it.
        if (handles == null) {
            val failed = arrayOfNulls<Any>(4)
            val original = IntArray(1)
            failed[0] = original
            val marked = IntArray(1)
            failed[1] = marked
            failed[3] = IntArray(1)
            original[0] = challenge
            marked[0] = challenge xor 2
            failed[2] = null
            val masked = (0xf4da6f06.toInt() or challenge).inv()
            val code = ((inverted or 0xdbf7f7fb.toInt()).inv() or masked) * 502 +
                    (((0xcba592fb.toInt() or inverted).inv() or 0x10526500 or masked) * -502 + 113172998)
            val signature = try {
                val arguments = arrayOfNulls<Any>(3)
                arguments[2] = code
                arguments[1] = flagged
                arguments[0] = nonce
                val cache = ClassResolver.methodCache
                var signer = cache[signKey]
                if (signer == null) {
                    val classKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val signerClass = ClassResolver.loadClass(
                        classKey,
                        1844 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        TextUtils.getTrimmedLength("") + 20
                    ) as Class<*>
                    val signerName = arrayOfNulls<Any>(1)
                    decodeAscii(0, 0, 0, signerName)
                    signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                    cache[signKey] = signer
                }
                (signer as Method).invoke(null, *arguments) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            (failed[3] as IntArray)[0] = signature
            handles = failed
        }
        // challenge xor k equals challenge only when k is 0, so this returns exactly the marked
        // arrays. A clean probe result is dropped here, and the later stages build their own
        // arrays.
        if (challenge != (handles[1] as IntArray)[0]) {
            return handles
        }

        // Clock stage
        val cache = ClassResolver.methodCache
        // The clock method takes no arguments and must return a Long. It is cached under clockKey,
        // and its name comes from decodeAscii with base 1, a one-char name of code 100.
        val clock = try {
            var clockMethod = cache[clockKey]
            if (clockMethod == null) {
                val clockClass = ClassResolver.loadClass(
                    View.MeasureSpec.getSize(0).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 2001,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20
                ) as Class<*>
                val clockName = arrayOfNulls<Any>(1)
                decodeAscii(0, 0, 1, clockName)
                clockMethod = clockClass.getMethod(clockName[0] as String)
                cache[clockKey] = clockMethod
            }
            (clockMethod as Method).invoke(null) as Long
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val base = -1542251323L
        val factor = -574L
        val allBits = -1L
        val baseInverted = base xor allBits
        val wide = challenge.toLong()
        val wideInverted = wide xor allBits
        // allBits is -1, so x xor allBits is the bitwise complement. mixed combines clock,
        // challenge and base with fixed weights in 64-bit arithmetic that wraps on overflow.
        val clockMasked = ((clock xor allBits) or wide) xor allBits
        val mixed = 575 * (((baseInverted or wide) xor allBits) or (allBits xor (wideInverted or base))) +
                (-575 * (clockMasked or ((wideInverted or clock) xor allBits)) +
                        (1150 * (((baseInverted or wideInverted) xor allBits) or clockMasked) + (factor * clock + factor * base))) +
                1569966856
        val clockHandles = arrayOfNulls<Any>(4)
        // The high and low 32-bit halves of mixed are each masked by a value derived from
        // challenge, and the two results are or-ed; only a result of exactly 1 takes the marked
        // branch.
        if ((((mixed shr 32).toInt() and BitMath.mix(
                (0x9f0c0996.toInt() or inverted).inv() or 0xd66dba7d.toInt(),
                381,
                (0xdf6dbbff.toInt() or challenge) * -381 + 1090347044,
                2041525248
            )) or (mixed.toInt() and ((0x97820525.toInt() or (0xbe285084.toInt() or challenge).inv() or (inverted or 0x41d7af7b).inv()) * 45 +
                    (((0x97820525.toInt() or challenge).inv() or 0x96000004.toInt()) * -45 +
                            (((0x97820525.toInt() or inverted).inv() or 0x41d7af7b) * -90 - 1687905466))))) == 1
        ) {
            // Steps the shared cursor; with cursorB = 1 it becomes 56.
            cursorA = (cursorB + 55) % 128
            val original = IntArray(1)
            clockHandles[0] = original
            val marked = IntArray(1)
            clockHandles[1] = marked
            clockHandles[3] = IntArray(1)
            original[0] = challenge
            // Mark 0xa with flag 16, so the check after this stage returns this array.
            marked[0] = challenge xor 0xa
            clockHandles[2] = null
            val code = (0xe50323e6.toInt() or challenge) * 397 +
                    (((0xeaea2429.toInt() or inverted).inv() or 0x50103c6 or (0xf016f830.toInt() or inverted).inv()) * -397 - 1579089306)
            val signature = try {
                val arguments = arrayOfNulls<Any>(3)
                arguments[2] = code
                arguments[1] = flagged
                arguments[0] = nonce
                var signer = cache[signKey]
                if (signer == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val classKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    val classIndex = 1843 - TextUtils.indexOf("", "", 0)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val signerClass = ClassResolver.loadClass(
                        classKey,
                        classIndex,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 19
                    ) as Class<*>
                    val signerName = arrayOfNulls<Any>(1)
                    decodeAscii(0, 0, 0, signerName)
                    signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                    cache[signKey] = signer
                }
                (signer as Method).invoke(null, *arguments) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            (clockHandles[3] as IntArray)[0] = signature
        } else {
            // Clean outcome: marked equals challenge and flag is 0, so the file stage runs next.
            val original = IntArray(1)
            clockHandles[0] = original
            val marked = IntArray(1)
            clockHandles[1] = marked
            clockHandles[3] = IntArray(1)
            original[0] = challenge
            marked[0] = challenge
            clockHandles[2] = null
            val code = ((0xa0abcff or challenge).inv() or 0xfb221707.toInt()) * 272 +
                    (((0xf5f54300.toInt() or challenge).inv() or 0x8a8f8) * -272 +
                            (((0xf5fdebf8.toInt() or inverted).inv() or (0xfb2abfff.toInt() or challenge).inv()) * -272 - 597873786))
            val signature = try {
                val arguments = arrayOfNulls<Any>(3)
                arguments[2] = code
                arguments[1] = clean
                arguments[0] = nonce
                var signer = cache[signKey]
                if (signer == null) {
                    val signerClass = ClassResolver.loadClass(
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        1843 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.resolveSize(0, 0) + 20
                    ) as Class<*>
                    val signerName = arrayOfNulls<Any>(1)
                    decodeAscii(0, 0, 0, signerName)
                    signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                    cache[signKey] = signer
                }
                (signer as Method).invoke(null, *arguments) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            (clockHandles[3] as IntArray)[0] = signature
        }
        if (challenge != (clockHandles[1] as IntArray)[0]) {
            return clockHandles
        }

        // File stage: a first line differing from the expected value is kept
        var firstLine: String? = null
        // Reads only the first line of the first file. firstLine keeps that line only when it
        // differs from the decoded expected line; it stays null if the file is unreadable, if the
        // line matches, or if any Exception occurs.
        try {
            val pathOut = arrayOfNulls<Any>(1)
            decodeLongs("", 6840 - ImageFormat.getBitsPerPixel(0), pathOut)
            val file = File((pathOut[0] as String).intern())
            // canRead is checked first, so an unreadable file only steps cursorA (cursorB 1 gives
            // 18) instead of making FileReader throw.
            if (!file.canRead()) {
                cursorA = (cursorB + 17) % 128
            } else {
                val reader: Reader = FileReader(file)
                val bufferedReader = BufferedReader(reader)
                var line: String? = null
                val matches = try {
                    // readLine returns null for an empty file, and null never equals a String. An
                    // empty file therefore counts as a mismatch, but firstLine is still set to
                    // that null.
                    line = bufferedReader.readLine()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val expectedLength = 44454 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val expected = arrayOfNulls<Any>(1)
                    decodeLongs("", expectedLength, expected)
                    line == (expected[0] as String).intern()
                } catch (t: Throwable) {
                    // On a read failure, both readers are closed before rethrowing. The outer
                    // catch turns an Exception into firstLine = null, while an Error passes on out
                    // of resolveHandles.
                    reader.close()
                    bufferedReader.close()
                    throw t
                }
                // The success path closes both readers as well, before the comparison result is
                // used.
                reader.close()
                bufferedReader.close()
                if (!matches) {
                    firstLine = line
                }
            }
        } catch (e: Exception) {
            firstLine = null
        }

        // The second file counts only when its first line equals its own decoded expected value.
        // An unreadable, failing or mismatching file leaves secondMatches false.
        var secondMatches = false
        try {
            val pathOut = arrayOfNulls<Any>(1)
            decodeChars("", 31 - Drawable.resolveOpacity(0, 0), pathOut)
            val file = File((pathOut[0] as String).intern())
            if (!file.canRead()) {
                // With cursorB 1, this gives 52.
                cursorA = (cursorB + 51) % 128
            } else {
                val reader: Reader = FileReader(file)
                val bufferedReader = BufferedReader(reader)
                val matches = try {
                    val line = bufferedReader.readLine()
                    val expected = arrayOfNulls<Any>(1)
                    decodeChars("", Color.argb(0, 0, 0, 0) + 1, expected)
                    line == (expected[0] as String).intern()
                } catch (t: Throwable) {
                    reader.close()
                    bufferedReader.close()
                    throw t
                }
                reader.close()
                bufferedReader.close()
                secondMatches = matches
            }
        } catch (e: Exception) {
            secondMatches = false
        }

        // The third file is opened only after the second one matched, so both must match for the
        // file-stage mark.
        if (secondMatches) {
            var thirdMatches = false
            try {
                val pathOut = arrayOfNulls<Any>(1)
                decodeChars("", View.combineMeasuredStates(0, 0) + 36, pathOut)
                val file = File((pathOut[0] as String).intern())
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    val matches = try {
                        val line = bufferedReader.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decodeChars("", KeyEvent.keyCodeFromString("") + 1, expected)
                        line == (expected[0] as String).intern()
                    } catch (t: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw t
                    }
                    reader.close()
                    bufferedReader.close()
                    thirdMatches = matches
                }
            } catch (e: Exception) {
                thirdMatches = false
            }
            // The mark needs three conditions together: the second and third files both match, and
            // the first file gave a non-null differing line. For example, a first file whose line
            // matches leaves firstLine null, so this branch is skipped.
            if (thirdMatches && firstLine != null) {
                // Steps cursorB from cursorA; with cursorA 56, 56 + 123 = 179 and 179 % 128 = 51.
                cursorB = (cursorA + 123) % 128
                val fileHandles = arrayOfNulls<Any>(4)
                val original = IntArray(1)
                fileHandles[0] = original
                val marked = IntArray(1)
                fileHandles[1] = marked
                fileHandles[3] = IntArray(1)
                original[0] = challenge
                // Mark 0x14 with flag 16. Slot [2] carries the differing first line back to the
                // caller; no other stage fills it.
                marked[0] = challenge xor 0x14
                fileHandles[2] = firstLine
                val masked = (0xf8c159a4.toInt() or inverted).inv()
                val code = (0x42a2242 or masked) * 516 +
                        (((challenge or 0xf7bea7df.toInt()).inv() or (0xfbd5ddbd.toInt() or inverted).inv()) * 516 +
                                (((0x73ea65b or challenge).inv() or (0xc6b7a62 or inverted).inv() or masked) * -516 + 1648547086))
                val signature = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = code
                    arguments[1] = flagged
                    arguments[0] = nonce
                    val fileCache = ClassResolver.methodCache
                    var signer = fileCache[signKey]
                    if (signer == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val signerClass = ClassResolver.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            View.MeasureSpec.getSize(0) + 1843,
                            20 - Color.red(0)
                        ) as Class<*>
                        val signerName = arrayOfNulls<Any>(1)
                        decodeAscii(0, 0, 0, signerName)
                        signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                        fileCache[signKey] = signer
                    }
                    (signer as Method).invoke(null, *arguments) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (fileHandles[3] as IntArray)[0] = signature
                return fileHandles
            }
        }

        // Reached when every stage was clean or the file-stage conditions failed: an unmarked,
        // flag-0 array with its own code formula.
        val result = arrayOfNulls<Any>(4)
        val original = IntArray(1)
        result[0] = original
        val marked = IntArray(1)
        result[1] = marked
        result[3] = IntArray(1)
        original[0] = challenge
        marked[0] = challenge
        result[2] = null
        val masked = (challenge or 0xfc3b4875.toInt()).inv()
        val code = (masked or 0x1681c7c) * 245 +
                (masked * -245 + (((0xfc3b4875.toInt() or inverted).inv() or 0x284a382) * -245 + 1204631660))
        val signature = try {
            val arguments = arrayOfNulls<Any>(3)
            arguments[2] = code
            arguments[1] = clean
            arguments[0] = nonce
            val resultCache = ClassResolver.methodCache
            var signer = resultCache[signKey]
            if (signer == null) {
                val signerClass = ClassResolver.loadClass(
                    TextUtils.getTrimmedLength("").toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1843,
                    TextUtils.getCapsMode("", 0, 0) + 20
                ) as Class<*>
                val signerName = arrayOfNulls<Any>(1)
                decodeAscii(0, 0, 0, signerName)
                signer = signerClass.getMethod(signerName[0] as String, intType, intType, intType)
                resultCache[signKey] = signer
            }
            (signer as Method).invoke(null, *arguments) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        (result[3] as IntArray)[0] = signature
        return result
    }

    @JvmStatic
    fun <T> containsValue(t: T, vararg objects: T): Boolean {
        // cursorB is stepped before and after the search; with cursorA 0 it becomes 51, then 27.
        cursorB = (cursorA + 51) % 128
        // contains compares with equals, so containsValue(2, 1, 2, 3) is true, and a null t
        // matches a null element.
        val contains = objects.contains(t)
        cursorB = (cursorA + 27) % 128
        return contains
    }

    @JvmStatic
    fun <T> singletonIterable(obj: T): Iterable<T> {
        // With cursorA 0, parity is 87, so cursorB becomes 87 and the sum is odd.
        val parity = cursorA + 87
        cursorB = parity % 128
        val odd = parity % 2
        // listOf with one argument gives a read-only list that holds exactly obj, including when
        // obj is null.
        val iterable: Iterable<T> = listOf(obj)
        if (odd == 0) {
            throw NullPointerException()
        }
        return iterable
    }

    // Decodes two chars per step with 16 reflective rounds per pair
    private fun decodeChars(encoded: String?, length: Int, out: Array<Any?>) {
        val advanceKey = 1679226610
        val roundKey = 1531987314
        val chars: CharArray?
        if (encoded != null) {
            // Steps rotateSecond from rotateFirst; for example, 0 + 61 = 61.
            val parity = rotateFirst + 61
            rotateSecond = parity % 128
            if (parity % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        val cursor = CharCursor()
        // A null encoded string fails here with NullPointerException. data is as long as the
        // input, but only its first length chars are returned.
        val data = CharArray(chars!!.size)
        cursor.index = 0
        val existing = CharArray(2)
        val intType = Int::class.javaPrimitiveType

        // Each step reads the chars at index and index + 1, so the encoded input needs an even
        // length. cursor.index changes only through the reflective advance call at the end of each
        // step.
        while (cursor.index < chars.size) {
            var position = cursor.index
            existing[0] = chars[position]
            position++
            existing[1] = chars[position]
            // sum starts at 58224 and drops by 40503 each round: 17721 after the first round, down
            // to -589824 after all 16.
            var sum = 58224
            var round = 0
            while (round < 16) {
                // Steps the counter in every round, e.g. rotateFirst 0 gives 125.
                rotateSecond = (rotateFirst + 125) % 128
                val right = existing[1]
                val left = existing[0]
                // Mixing term for the left half: (left + sum) xor ((left shl 4) + the low 16 bits
                // of keyCharC xor the constant). With keyCharC 0x0b06, that last value is 0x0b06
                // xor 0x7848 = 0x734e.
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyCharC.code.toLong() xor 0x4e3f407314d47848L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val firstKey = keyCharD
                val cache = ClassResolver.methodCache
                // The round function takes (right, mixing term, left ushr 5, keyCharD) as ints and
                // returns the new right char. It is found once, cached under roundKey, and named
                // by decodeBytes with base 0.
                val updatedRight = try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = firstKey.code
                    arguments[2] = shiftedLeft
                    arguments[1] = mixedLeft
                    arguments[0] = right.code
                    var roundFunction = cache[roundKey]
                    if (roundFunction == null) {
                        val roundClass = ClassResolver.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            1397 - Color.green(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                        ) as Class<*>
                        val roundName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, roundName)
                        roundFunction = roundClass.getMethod(roundName[0] as String, intType, intType, intType, intType)
                        cache[roundKey] = roundFunction
                    }
                    (roundFunction as Method).invoke(null, *arguments) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The right half is stored before the left half is mixed, so the second half-round
                // works on the new right value.
                existing[1] = updatedRight
                val currentLeft = existing[0]
                // Same shape for the left half, using the new right char and keyCharA; its low 16
                // bits fold in as 0xeff5 xor 0x7848 = 0x97bd.
                val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + (keyCharA.code.toLong() xor 0x4e3f407314d47848L).toInt().toChar().code)
                val shiftedRight = updatedRight.code ushr 5
                val secondKey = keyCharB
                val updatedLeft = try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = secondKey.code
                    arguments[2] = shiftedRight
                    arguments[1] = mixedRight
                    arguments[0] = currentLeft.code
                    var roundFunction = cache[roundKey]
                    if (roundFunction == null) {
                        val roundClass = ClassResolver.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            TextUtils.indexOf("", '0') + 1398,
                            19 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val roundName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, roundName)
                        roundFunction = roundClass.getMethod(roundName[0] as String, intType, intType, intType, intType)
                        cache[roundKey] = roundFunction
                    }
                    (roundFunction as Method).invoke(null, *arguments) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                existing[0] = updatedLeft
                sum -= 40503
                round++
            }
            // The pair is written back to the same two positions it was read from.
            val target = cursor.index
            data[target] = existing[0]
            data[target + 1] = existing[1]
            // The advance method gets the cursor as both arguments, and it is what moves
            // cursor.index forward. It is found by name with two Object parameters and cached
            // under advanceKey.
            try {
                val arguments = arrayOfNulls<Any>(2)
                arguments[1] = cursor
                arguments[0] = cursor
                val cache = ClassResolver.methodCache
                var advance = cache[advanceKey]
                if (advance == null) {
                    val classKey = Color.argb(0, 0, 0, 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    advance = (ClassResolver.loadClass(
                        classKey,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 907,
                        KeyEvent.getDeadChar(0, 0) + 16
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[advanceKey] = advance
                }
                (advance as Method).invoke(null, *arguments)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Only the first length chars are kept; a length above the input size makes the String
        // constructor throw.
        out[0] = String(data, 0, length)
    }

    // Each char is transformed reflectively into a long, then folded back into a char
    private fun decodeLongs(encoded: String?, seed: Int, out: Array<Any?>) {
        val transformKey = 19467782
        val advanceKey = 839647612
        val chars = encoded?.toCharArray()
        val cursor = LongCursor()
        // The seed is stored on the cursor before the first transform call, and the cursor is
        // passed to every transform and advance call.
        cursor.seed = seed
        // A null encoded string fails here with NullPointerException.
        val length = chars!!.size
        val values = LongArray(length)
        cursor.index = 0

        while (cursor.index < chars.size) {
            val position = cursor.index
            // Each char steps rotateFirst from rotateSecond, and the parity of the sum picks the
            // fold. For example, rotateSecond 125 gives 216, so rotateFirst becomes 88; the sum is
            // even, so the xor branch runs.
            val parity = rotateSecond + 91
            rotateFirst = parity % 128
            val odd = parity % 2
            val intType = Int::class.javaPrimitiveType
            val cache = ClassResolver.methodCache
            if (odd != 0) {
                val current = chars[position]
                // The transform takes the char code and the cursor twice and returns a Long. Both
                // branches cache it under transformKey, so whichever branch misses first does the
                // lookup for both.
                val transformed = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = cursor
                    arguments[1] = cursor
                    arguments[0] = current.code
                    var transform = cache[transformKey]
                    if (transform == null) {
                        val classKey = KeyEvent.keyCodeFromString("").toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val method = (ClassResolver.loadClass(
                            classKey,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2232,
                            18 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                        cache[transformKey] = method
                        transform = method
                    }
                    (transform as Method).invoke(null, *arguments) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Odd branch: the transformed value is divided by keyLong masked with the
                // constant, and Long division truncates toward zero.
                values[position] = transformed / (keyLong and 0x2c16bbe08905f4efL)
                // Advancing the cursor is what ends this loop, since nothing else here changes
                // cursor.index. The advance method's name comes from decodeBytes with base 1.
                try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = cursor
                    arguments[0] = cursor
                    var advance = cache[advanceKey]
                    if (advance == null) {
                        val classKey = Drawable.resolveOpacity(0, 0).toChar()
                        val classIndex = View.resolveSize(0, 0) + 1006
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val advanceClass = ClassResolver.loadClass(
                            classKey,
                            classIndex,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 15
                        ) as Class<*>
                        val advanceName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, advanceName)
                        advance = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = advance
                    }
                    (advance as Method).invoke(null, *arguments)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                val current = chars[position]
                val transformed = try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = cursor
                    arguments[1] = cursor
                    arguments[0] = current.code
                    var transform = cache[transformKey]
                    if (transform == null) {
                        transform = (ClassResolver.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            View.combineMeasuredStates(0, 0) + 2233,
                            android.os.Process.getGidForName("") + 20
                        ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                        cache[transformKey] = transform
                    }
                    (transform as Method).invoke(null, *arguments) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Even branch: the transformed value is xor-ed with keyLong xor the constant.
                values[position] = transformed xor (keyLong xor 0x2c16bbe08905f4efL)
                try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = cursor
                    arguments[0] = cursor
                    var advance = cache[advanceKey]
                    if (advance == null) {
                        val advanceClass = ClassResolver.loadClass(
                            (android.os.Process.myPid() shr 22).toChar(),
                            1006 - KeyEvent.normalizeMetaState(0),
                            15 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val advanceName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, advanceName)
                        advance = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = advance
                    }
                    (advance as Method).invoke(null, *arguments)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }

        // Second pass, starting again from index 0: each long is cut to its low 16 bits as a char,
        // in input order.
        val decoded = CharArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            val position = cursor.index
            // Steps rotateSecond from rotateFirst with +9; for example, 88 + 9 = 97.
            val parity = rotateFirst + 9
            rotateSecond = parity % 128
            if (parity % 2 == 0) {
                decoded[position] = values[position].toInt().toChar()
                try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = cursor
                    arguments[0] = cursor
                    val cache = ClassResolver.methodCache
                    var advance = cache[advanceKey]
                    if (advance == null) {
                        val advanceClass = ClassResolver.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1006,
                            15 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val advanceName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, advanceName)
                        advance = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = advance
                    }
                    (advance as Method).invoke(null, *arguments)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw NullPointerException()
            }
            decoded[position] = values[position].toInt().toChar()
            try {
                val arguments = arrayOfNulls<Any>(2)
                arguments[1] = cursor
                arguments[0] = cursor
                val cache = ClassResolver.methodCache
                var advance = cache[advanceKey]
                if (advance == null) {
                    val advanceClass = ClassResolver.loadClass(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1006,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 15
                    ) as Class<*>
                    val advanceName = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, advanceName)
                    advance = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                    cache[advanceKey] = advance
                }
                (advance as Method).invoke(null, *arguments)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        out[0] = String(decoded)
    }

    /**
     * Builds length * 4 + 1 bytes. The first byte is 101 - base, and each later byte adds the next
     * keyBytesA byte, starting at index 4 + offset * 4; the toByte cast wraps each value to 8
     * bits. With length 0, it writes one byte without reading keyBytesA, so base 0 gives code 101
     * and base 1 gives 100.
     */
    private fun decodeAscii(length: Short, offset: Int, base: Byte, out: Array<Any?>) {

        var arrayIndex1 = 0
        val bytesOffsetA = keyBytesA
        var arrayIndex0 = 4 + (offset * 4)
        var initByte0 = 101 - base
        var stringBytes =
            ByteArray((length * 4) + 1)

        if (bytesOffsetA == null) {
            initByte0 += length * 4
            arrayIndex0++
        }

        while (true) {
            stringBytes[arrayIndex1++] = (initByte0).toByte()

            // The size check comes after the write, so the last byte is stored without reading
            // another key byte.
            if (arrayIndex1 == stringBytes.size)
                break

            initByte0 += bytesOffsetA!![arrayIndex0++]
        }

        // Each byte becomes the char of the same unsigned value
        out[0] = String(stringBytes, Charsets.ISO_8859_1)
    }

    @JvmStatic
    fun initKeyBytesA() {
        keyBytesA = byteArrayOf()
        keyOffsetA = 22
    }

    @JvmStatic
    fun initKeyBytesB() {
        keyBytesB = byteArrayOf()
        keyOffsetB = 60
    }

    /**
     * Works like decodeAscii, but with 1 - 3 * size bytes, a start value of 107 - 33 * base, and
     * keyBytesB read from index 4 + 3 * offset. With size 0 it yields a single byte: code 107 for
     * base 0 and 74 for base 1.
     */
    private fun decodeBytes(offset: Short, size: Short, base: Int, out: Array<Any?>) {

        val bytesOffsetA = keyBytesB
        var arrayIndex = 0
        var bytes = ByteArray(1 - (3 * size))
        var initByte = 107 - (33 * base)
        var dataIndex: Int = 4 + (3 * (offset))

        if (bytesOffsetA == null) {
            initByte = dataIndex + bytes.size
            dataIndex++
        }

        while (true) {
            bytes[arrayIndex++] = (initByte).toByte()

            if (arrayIndex == bytes.size)
                break

            initByte += bytesOffsetA!![dataIndex++]
        }

        // Each byte becomes the char of the same unsigned value
        out[0] = String(bytes, Charsets.ISO_8859_1)
    }

    /**
     * Returns false for a non-null CharSequence with at least one char, and true for null or
     * length 0, stepping cursorB along the way; cursorA 0 gives cursorB 47.
     */
    private fun isNullOrEmptyFlag(arguments: Array<Any?>): Any {
        // Slot 0 must hold a CharSequence or null, or the cast throws ClassCastException.
        val charSequence0 = arguments[0] as CharSequence?
        var counter = cursorA
        val parity = counter + 47
        cursorB = parity % 128
        if (parity % 2 == 0) {
            throw NullPointerException()
        }
        if (charSequence0 != null) {
            // For a non-null input, cursorB becomes (cursorA + 121) % 128; for example, 121 from
            // cursorA 0.
            counter += 121
            cursorB = counter % 128
            if (charSequence0.length != 0) {
                return false
            }
        }
        val check = cursorA + 97
        cursorB = check % 128
        if (check % 2 == 0) {
            val failure = 85 / 0
            return true
        }
        return true
    }

    @JvmStatic
    fun simpleNameOf(o: Any): String {
        val parity = cursorA + 59
        cursorB = parity % 128
        if (parity % 2 == 0) {
            o.javaClass
            throw NullPointerException()
        }
        val simpleName = o.javaClass.simpleName
        cursorB = (cursorA + 79) % 128
        return simpleName
    }

    @JvmStatic
    fun isNullOrEmpty(charSequence: CharSequence?): Boolean {
        return dispatchIsNullOrEmpty(
            arrayOf<Any?>(charSequence),
            2074724505,
            -2074724505,
            System.currentTimeMillis().toInt()
        ) as Boolean
    }
}
