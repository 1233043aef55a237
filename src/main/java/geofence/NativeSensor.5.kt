/*
 * Fetches a list of site records in the background, turns them into a site report and posts that
 * report as a JSON request, with string and reflection helpers in a private object.
 * NativeSensor.startSync runs only when `enabled` is set and `connected` is not, sets `connected`,
 * and launches a coroutine. The coroutine asks the sds client for the sites, parses them with
 * Gson, and, on the branch that builds a request, creates one group from the first record's id
 * with an entry for each record. It then enqueues a POST through ApiClient and leaves the
 * coroutine; the other paths end in a dispatch call. LocationJobLambda supplies the decoded
 * strings, finding its helper methods by reflection and caching them in ReflectCache.methodCache.
 */
package geofence

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import client.ApiClient

import com.assaabloy.mobilekeys.api.internal.util.h_2
import com.google.gson.Gson
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.ReflectCache
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.e_2
import com.selbevia.origo.api.sds.internal.o
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.selbevia.origo.network.provider.f_2

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.internal.codec.SyncListeners

import model.SiteGroup
import model.SiteItem
import model.SiteRecord
import model.SiteReport

import org.slf4j.Logger

import request.ApiRequest

/**
 * Implements the location callback source and two provider listener interfaces, and is itself the
 * CoroutineScope that startSync launches its work in.
 */
class NativeSensor: SyncListeners.LocationCallbackSource,
    OrigoDataProvider.b_2, f_2.a_2, CoroutineScope
{
    // Guards startSync against overlapping runs: once true, later calls return at once, and this
    // class's shown methods never set it back to false.
    @JvmField
    var connected = false
    // Must be true for startSync to do anything; when false the call returns without touching
    // `connected` or the counters.
    @JvmField
    var enabled = false
    @JvmField
    var requestCount = 0
    // Set by startSync to the number of parsed site records, for example 3 when the response holds
    // three records.
    @JvmField
    var attemptCount = 0
    @JvmField
    var listening = false
    @JvmField
    var locationListener: OrigoLocationListener? = null
    @JvmField
    val mobileKeys: OrigoMobileKeysImpl
    @JvmField
    val logger: Logger
    @JvmField
    val sdsSession: o
    @JvmField
    var retryCount = 0
    @JvmField
    val handler: Handler
    @JvmField
    var siteItems: List<SiteItem>
    @JvmField
    val deferredSettings: Lazy<*>
    @JvmField
    val deferredTracker: Lazy<*>

    // Starts one background sync, and returns as soon as the coroutine is launched rather than
    // when the request finishes; every step value below is reduced with % 128, so the shared
    // counters stay in 0..127.
    fun startSync() {
        if (enabled) {
            val step = flowSeed + 63
            flowState = step % 128
            if (step % 2 != 0) {
                val wasConnected = connected
                if (wasConnected) {
                    return
                }
            } else if (connected) {
                return
            }
            // Set before the launch, so a second call made while the coroutine is still running
            // sees it and returns.
            connected = true
            // Fetches the site list and posts a report built from it
            launch {
                val createStep = LocationJobLambda.flowSeed + 91
                LocationJobLambda.flowState = createStep % 128
                if (createStep % 2 == 0) {
                    val trap = 33 / 0
                }
                val sensor = this@NativeSensor
                val gson = Gson()
                // The client is obtained for this sensor instance and is used once, for the site
                // query just below.
                val sdsClient = sdsClientOf(sensor)
                val keyOut = arrayOfNulls<Any>(1)
                LocationJobLambda.decode("", 127 - Color.blue(0), keyOut)
                // The decoded key is interned and passed, together with the fixed code, to the
                // client's b method, whose response holds the site JSON.
                val siteKey = (keyOut[0] as String).intern()
                val response = sdsClient.b(125, siteKey)
                // Gson parses the response text as a JSON array of SiteRecord; text that is not
                // such an array makes fromJson throw inside the coroutine, so no report is sent.
                val sites: Array<SiteRecord> = gson.fromJson(response.toString(), Array<SiteRecord>::class.java)
                val siteList = sites.asList()
                // An empty list skips report building and only updates a counter before reaching
                // the dispatch call below.
                if (siteList.isNotEmpty()) {
                    var state = LocationJobLambda.flowState
                    val step = state + 15
                    LocationJobLambda.flowSeed = step % 128
                    if (step % 2 == 0) {
                        state += 31
                        LocationJobLambda.flowSeed = state % 128
                        val size = siteList.size
                        val outerStep = flowSeed + 85
                        flowState = outerStep % 128
                        // Records how many sites arrived before any of them is converted.
                        attemptCount = size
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
                        // A record with no site id gives group id 0, so the report still carries
                        // one group.
                        val groupId = if (siteId != null) {
                            val idStep = LocationJobLambda.flowSeed + 65
                            LocationJobLambda.flowState = idStep % 128
                            if (idStep % 2 == 0) {
                                throw NullPointerException()
                            }
                            siteId.toInt()
                        } else {
                            0
                        }
                        LocationJobLambda.flowState = (LocationJobLambda.flowSeed + 17) % 128
                        // Each record is turned into an entry by SiteRecord.toEntry, in list
                        // order, and all of them go into the single group.
                        val entries = siteList.map { record ->
                            val loopStep = LocationJobLambda.flowState + 109
                            LocationJobLambda.flowSeed = loopStep % 128
                            if (loopStep % 2 != 0) {
                                SiteRecord.toEntry(record)
                                throw NullPointerException()
                            }
                            SiteRecord.toEntry(record)
                        }
                        val maxVolume = AudioTrack.getMaxVolume()
                        val firstOut = arrayOfNulls<Any>(1)
                        LocationJobLambda.decode("", maxVolume.compareTo(0.0f) + 126, firstOut)
                        // Both settings come from the e_2.c_2.e lookup using decoded keys, and
                        // `!!` makes a missing value fail with NullPointerException before any
                        // request is built.
                        val firstSetting = e_2.c_2.e((firstOut[0] as String).intern())!!
                        val secondOut = arrayOfNulls<Any>(1)
                        LocationJobLambda.decode("", 127 - TextUtils.indexOf("", ""), secondOut)
                        val secondSetting = e_2.c_2.e((secondOut[0] as String).intern())!!
                        // The report holds the two settings and a list with exactly one SiteGroup.
                        val report = SiteReport(firstSetting, secondSetting, listOf(SiteGroup(groupId, entries)))
                        val pathOut = arrayOfNulls<Any>(1)
                        LocationJobLambda.decode("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, pathOut)
                        val endpointPath = e_2.c_2.e((pathOut[0] as String).intern())!!
                        val packedArgs = arrayOf<Any>(report)
                        System.currentTimeMillis()
                        val packedReport = packedArgs[0] as SiteReport
                        // The request body is the report serialized back to JSON by a fresh Gson
                        // instance.
                        val body = Gson().toJson(packedReport).toString()
                        if ((f_2.c + 57) % 2 != 0) {
                            throw NullPointerException()
                        }
                        // Two header pairs are added in a fixed order, each name and value taken
                        // from f_2's decoder and interned.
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
                        ApiRequest.decode(formatChar, "", "", 1 - threadTime.compareTo(-1L), formatOut)
                        val urlFormat = (formatOut[0] as String).intern()
                        // The URL comes from h_2.a, which fills the decoded format with the
                        // endpoint path as its single argument.
                        val url = h_2.a(arrayOf<Any?>(endpointPath), 1, urlFormat, "")
                        val method = OrigoApiEndpoint.HttpMethod.POST
                        val origin = PointF.length(0.0f, 0.0f)
                        val typeChar = origin.compareTo(0.0f).toChar()
                        val contentOut = arrayOfNulls<Any>(1)
                        ApiRequest.decode(typeChar, "", "", -1512766948 - View.MeasureSpec.getSize(0), contentOut)
                        val contentType = (contentOut[0] as String).intern()
                        // The request is a POST that carries the JSON body, the decoded content
                        // type and both headers.
                        val request = ApiRequest(url, method, body, contentType, headers)
                        // The response is handled by the d_2 object created around this sensor and
                        // not in this coroutine.
                        ApiClient.getInstance().enqueue(request, com.selbevia.origo.network.provider.d_2(sensor))
                        if ((f_2.c + 57) % 2 != 0) {
                            throw NullPointerException()
                        }
                        // Leaving the coroutine here means a sent request is never followed by the
                        // dispatch call below.
                        return@launch
                    }
                } else {
                    LocationJobLambda.flowSeed = (LocationJobLambda.flowState + 47) % 128
                }
                val tailStep = flowState + 45
                flowSeed = tailStep % 128
                // The sensor is passed inside a one-element array, with its identity hash code as
                // the last argument.
                dispatch(arrayOf<Any?>(sensor), -1781774465, 1781774471, System.identityHashCode(sensor))
                val endStep = flowState + 21
                flowSeed = endStep % 128
                if (endStep % 2 == 0) {
                    throw NullPointerException()
                }
            }
            // Runs right after launch returns, so it executes before the coroutine's work
            // completes.
            flowState = (flowSeed + 79) % 128
        }
    }

    // These counters are shared by every NativeSensor instance, since they live in the companion
    // rather than in each object.
    companion object {
        @JvmField
        var flowState = 0
        @JvmField
        var flowSeed = 0
        @JvmField
        val cipherSeed: Long
        @JvmField
        val cipherShift: Int
        @JvmField
        val cipherBase: Int
        @JvmField
        val cipherStep: Int
        @JvmField
        val cipherTable: ByteArray
    }
}

/**
 * Holds decoder state in object-level fields, so every caller of decode and decodeName shares the
 * same counters and tables.
 */
private object LocationJobLambda {
    var nameTable: ByteArray? = null
    var decodeSeed = 0
    var decodeState = 0
    var flowSeed = 0
    var flowState = 0
    private val charTable: CharArray?
    private val charShift: Int
    private val strictMode: Boolean
    private val reverseDecode: Boolean

    /**
     * The name table is loaded first, so decodeName finds a non-null table whenever it runs after
     * this block.
     */
    init {
        loadNameTable()
        decodeSeed = 0
        decodeState = 1
        flowSeed = 0
        flowState = 1
        charTable = charArrayOf()
        charShift = -2086026511
        strictMode = true
        reverseDecode = true
    }

    // Decodes an obfuscated string; the char, shift and cursor steps are looked up reflectively
    fun decode(text: String, offset: Int, out: Array<Any?>) {
        val shiftKey = 1098213546
        val charKey = -1038436066
        val cursorKey = -1192437306
        val bytes = text.toByteArray(charset(""))
        val cursor = DecodeCursor()
        val intType = Int::class.javaPrimitiveType
        var table = charTable
        // Each character of the table goes through a static method taking an int; the Method is
        // looked up once under charKey and reused from the cache after that.
        if (table != null) {
            val length = table.size
            val converted = CharArray(length)
            for (index in 0 until length) {
                decodeState = (decodeSeed + 23) % 128
                val source = table[index]
                val decoded = try {
                    val cache = ReflectCache.methodCache
                    var method = cache[charKey]
                    if (method == null) {
                        val owner = ReflectCache.loadClass(
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5215).toChar(),
                            19 - (ViewConfiguration.getScrollBarSize() shr 8),
                            411 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, nameOut)
                        method = owner.getMethod(nameOut[0] as String, intType)
                        cache[charKey] = method
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause removes the reflection wrapper, so callers see the
                    // invoked method's own exception.
                    throw e.cause ?: e
                }
                converted[index] = decoded
            }
            decodeSeed = (decodeState + 117) % 128
            // Only the local copy is replaced; charTable itself is a val and keeps its original
            // characters.
            table = converted
        }
        val shift = charShift
        // The shift is computed by another cached static method, called once per decode and
        // subtracted from every output character.
        val shiftValue = try {
            val cache = ReflectCache.methodCache
            var method = cache[shiftKey]
            if (method == null) {
                val ownerChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val owner = ReflectCache.loadClass(
                    ownerChar,
                    degrees.compareTo(0.0) + 19,
                    634 - (android.os.Process.myTid() shr 22)
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, nameOut)
                method = owner.getMethod(nameOut[0] as String, intType)
                cache[shiftKey] = method
            }
            (method as Method).invoke(null, shift) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The cursor's end is the byte count, and output is filled from position 0 while reading
        // bytes from the back.
        if (reverseDecode) {
            cursor.end = bytes.size
            val chars = CharArray(cursor.end)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var end = cursor.end
                // The loop stops only when cursor.position reaches cursor.end, and this method
                // changes the position only through the reflective call below.
                if (position >= end) {
                    out[0] = String(chars)
                    return
                }
                // Only the local copy of end drops by one, so the byte read is bytes[cursor.end -
                // 1 - position]; with 3 bytes, position 0 reads bytes[2] and position 1 reads
                // bytes[1].
                end--
                chars[position] = (table!![bytes[end - position] + offset].code - shiftValue).toChar()
                try {
                    val cache = ReflectCache.methodCache
                    var method = cache[cursorKey]
                    if (method == null) {
                        val owner = ReflectCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            18 - Color.alpha(0),
                            Color.green(0) + 523
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 3, nameOut)
                        // This helper takes two Object parameters and is called with the cursor as
                        // both arguments.
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[cursorKey] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        if (strictMode) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    // Builds a method name from the name table
    fun decodeName(seed: Byte, lengthFactor: Int, base: Int, out: Array<Any?>) {
        // The output length is 1 - 3 * lengthFactor, so the lengthFactor of 0 used by every call
        // here gives one byte, and lastIndex is 0.
        val tripled = lengthFactor * 3
        var tableIndex = 4 - seed * 4
        var current = base + 108
        val result = ByteArray(1 - tripled)
        val lastIndex = 0 - tripled
        val table = nameTable
        var index = -1
        // This branch runs only when no table was loaded, and then it negates the starting value
        // and skips one table slot.
        if (table == null) {
            current = -current + lastIndex
            tableIndex++
            index = -1
        }
        while (true) {
            index++
            result[index] = current.toByte()
            // With lastIndex 0, the loop writes the single byte and returns before it reads any
            // table entry.
            if (index == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                // characters as the result has bytes.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            current = -table!![tableIndex] + current
            tableIndex++
        }
    }

    /**
     * Sets a non-null empty table, which init relies on so that decodeName's null branch is not
     * taken.
     */
    fun loadNameTable() {
        nameTable = byteArrayOf()
    }
}
