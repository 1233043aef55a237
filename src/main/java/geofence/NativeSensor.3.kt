package geofence

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import client.ApiClient
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.e_2
import com.selbevia.origo.api.sds.internal.o
import com.selbevia.origo.ip.OrigoLocationErrorCodes
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.selbevia.origo.network.provider.g_2
import com.protect.runtime.ReflectCursor
import com.protect.runtime.reflect.ReflectCache
import java.lang.reflect.Method
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ParsedEntry
import monitor.LocationMonitor
import org.slf4j.Logger
import request.ApiRequest

class NativeSensor : LocationMonitor.LocationCallbackSource, OrigoDataProvider.b_2,
    com.selbevia.origo.network.provider.f_2.a_2, CoroutineScope {
    @JvmField
    var active = false
    @JvmField
    var enabled = false
    @JvmField
    var budget = 0
    @JvmField
    var storedCount = 0
    @JvmField
    var storedIndex = 0
    @JvmField
    var connected = false
    @JvmField
    var timeoutCancelled = false
    @JvmField
    var locationListener: OrigoLocationListener? = null
    @JvmField
    val mobileKeys: OrigoMobileKeysImpl
    @JvmField
    val logger: Logger
    @JvmField
    var job: CompletableJob
    @JvmField
    val sds: o
    @JvmField
    var requiredBudget = 0
    @JvmField
    var initialized = false
    @JvmField
    var timeoutPending = false
    @JvmField
    val handler: Handler
    @JvmField
    val lazyDependency: Lazy<*>

    companion object {
        @JvmField
        var flowState = 0
        @JvmField
        var flowStateNext = 0
        @JvmField
        val baseValue: Int

        /**
         * Runs one of the sensor's operations, picked by a selector mixed from the three keys.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, selectorC: Int): Any? {
            val notA = selectorA.inv()
            val mixed = (notA or selectorC).inv()
            val notB = selectorB.inv()
            val notC = selectorC.inv()
            when (((selectorA or (notC or notB)).inv() or ((selectorB or (notA or notC)).inv() or (notA or notB or selectorC).inv())) * 140
                    + ((mixed or (notB or selectorC).inv()) * 140 + (((notA or selectorB).inv() or mixed) * -280 + (selectorB * -139 + selectorA * 141)))) {
                1 -> {
                    val sensor = args[0] as NativeSensor
                    flowState = (flowStateNext + 81) % 128
                    sensor.triggerUpdate()
                    flowStateNext = (flowState + 13) % 128
                    return null
                }
                2 -> {
                    val sensor = args[0] as NativeSensor
                    var listener = args[1] as OrigoLocationListener
                    val step = flowState + 99
                    flowStateNext = step % 128
                    val current: OrigoLocationListener?
                    if (step % 2 == 0) {
                        current = sensor.locationListener
                        val trap = 43 / 0
                        if (current != null) {
                            listener = current
                        }
                    } else {
                        current = sensor.locationListener
                        if (current != null) {
                            listener = current
                        }
                    }
                    sensor.locationListener = listener
                    val next = flowStateNext + 109
                    flowState = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                }
                3 -> {
                    args[0] as NativeSensor
                    flowStateNext = (flowState + 15) % 128
                    val keyShort = View.getDefaultSize(0, 0).toShort()
                    val keyOffset = (Process.myTid() shr 22) - 10
                    val keySeed = 1775639873 - Color.green(0)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val keyByte = (-56
                            - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toByte()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val keyMask = 1550729748 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val nameOut = arrayOfNulls<Any>(1)
                    buildDecodedString(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                    val name = (nameOut[0] as String).intern()
                    val defaultLength = 1 - Color.alpha(0)
                    val defaultOut = arrayOfNulls<Any>(1)
                    decodeString("", defaultLength, defaultOut)
                    val value = e_2.c_2.a(name, (defaultOut[0] as String).intern())!!
                    flowState = (flowStateNext + 89) % 128
                    return value
                }
                4 -> {
                    val sensor = args[0] as NativeSensor
                    args[1] as OrigoLocationErrorCodes
                    var step = (flowState + 107) % 128
                    flowStateNext = step
                    val listener = sensor.locationListener
                    if (listener != null) {
                        step += 13
                        flowState = step % 128
                        listener.a()
                        val next = flowState + 111
                        flowStateNext = next % 128
                        if (next % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                }
                5 -> {
                    // Builds the request URL from a pair-ciphered template and fetches it.
                    val sensor = args[0] as NativeSensor
                    val provider = OrigoDataProvider()
                    val nameLength = 1 - Color.alpha(0)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString("", nameLength, nameOut)
                    val pathValue = e_2.c_2.e((nameOut[0] as String).intern())!!
                    val client = ApiClient.getInstance()
                    val headers = OrigoDataProvider.c()
                    val tableKey: Int = -1414699839
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    var timeoutSign = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                    val formatLength = timeoutSign + 49
                    val offset = (TextUtils.indexOf("", '0', 0, 0) + 100).toByte()
                    val pairKey: Int = -401191791
                    val charKey: Int = 1866229829
                    val encodedFormat = ""
                            .toCharArray()
                    val cursor = ReflectCursor()
                    var table: CharArray? = ApiRequest.encodedTable
                    val intType = Integer.TYPE
                    if (table != null) {
                        val length = table.size
                        val decodedTable = CharArray(length)
                        var index = 0
                        while (index < length) {
                            val step = ApiRequest.flowStateNext + 77
                            ApiRequest.flowState = step % 128
                            val encoded = table[index]
                            val plain = try {
                                val cache = ReflectCache.methodCache
                                var method = cache[charKey]
                                if (method == null) {
                                    val owner = if (step % 2 != 0) {
                                        val myPid = Process.myPid()
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                                        ReflectCache.resolveClass((myPid shr 22).toChar(), 18 - floatSign,
                                                522 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                                    } else {
                                        val flingChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        ReflectCache.resolveClass(flingChar,
                                                18 - (if (complexToFraction > 0.0f) 1
                                                else if (complexToFraction == 0.0f) 0 else -1),
                                                523 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                                    }
                                    val methodName = arrayOfNulls<Any>(1)
                                    ApiRequest.decodeName(0, 0, 0, methodName)
                                    method = owner.getMethod(methodName[0] as String, intType)
                                    cache[charKey] = method
                                }
                                (method as Method).invoke(null, encoded.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = plain
                            index++
                        }
                        table = decodedTable
                    }
                    val encodedWidth = ApiRequest.encodedTableWidth
                    val width = try {
                        val cache = ReflectCache.methodCache
                        var method = cache[charKey]
                        if (method == null) {
                            val owner = ReflectCache.resolveClass((Process.myPid() shr 22).toChar(),
                                    18 - View.getDefaultSize(0, 0), 523 - TextUtils.getTrimmedLength("")) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            ApiRequest.decodeName(0, 0, 0, methodName)
                            method = owner.getMethod(methodName[0] as String, intType)
                            cache[charKey] = method
                        }
                        (method as Method).invoke(null, encodedWidth.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val widthCode = width.code
                    val decodedFormat = CharArray(formatLength)
                    val limit: Int
                    if (formatLength % 2 != 0) {
                        ApiRequest.flowStateNext = (ApiRequest.flowState + 113) % 128
                        timeoutSign += 48
                        decodedFormat[timeoutSign] = (encodedFormat[timeoutSign].code - offset).toChar()
                        limit = timeoutSign
                    } else {
                        limit = formatLength
                    }
                    if (limit > 1) {
                        val step = ApiRequest.flowState + 1
                        ApiRequest.flowStateNext = step % 128
                        cursor.position = if (step % 2 != 0) 0 else 1
                        while (true) {
                            val position = cursor.position
                            if (position >= limit) {
                                break
                            }
                            val first = encodedFormat[position]
                            cursor.firstChar = first
                            val next = position + 1
                            val second = encodedFormat[next]
                            cursor.secondChar = second
                            if (first == second) {
                                decodedFormat[position] = (first.code - offset).toChar()
                                decodedFormat[next] = (second.code - offset).toChar()
                            } else {
                                val cache = ReflectCache.methodCache
                                val pairResult = try {
                                    var method = cache[pairKey]
                                    if (method == null) {
                                        val elapsedCpuTime = Process.getElapsedCpuTime()
                                        val owner = ReflectCache.resolveClass((53535
                                                - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                                19 - TextUtils.getOffsetAfter("", 0), 969 - Color.green(0)) as Class<*>
                                        val methodName = arrayOfNulls<Any>(1)
                                        ApiRequest.decodeName(2, 0, 0, methodName)
                                        val objectType = Any::class.java
                                        method = owner.getMethod(methodName[0] as String,
                                                objectType, objectType, intType, objectType, objectType, intType,
                                                objectType, objectType, intType, objectType, objectType, intType, objectType)
                                        cache[pairKey] = method
                                    }
                                    (method as Method).invoke(null,
                                            cursor, cursor, widthCode, cursor, cursor, widthCode,
                                            cursor, cursor, widthCode, cursor, cursor, widthCode, cursor) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondColumn = cursor.secondColumn
                                if (pairResult == secondColumn) {
                                    val firstIndex = try {
                                        var method = cache[tableKey]
                                        if (method == null) {
                                            val argbChar = Color.argb(0, 0, 0, 0).toChar()
                                            val scrollFriction = ViewConfiguration.getScrollFriction()
                                            val owner = ReflectCache.resolveClass(argbChar,
                                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                                    + 17, View.resolveSizeAndState(0, 0, 0) + 135) as Class<*>
                                            val methodName = arrayOfNulls<Any>(1)
                                            ApiRequest.decodeName(5, 0, 0, methodName)
                                            val objectType = Any::class.java
                                            method = owner.getMethod(methodName[0] as String,
                                                    objectType, objectType, intType, intType, objectType, objectType,
                                                    intType, intType, objectType, intType, objectType)
                                            cache[tableKey] = method
                                        }
                                        (method as Method).invoke(null,
                                                cursor, cursor, widthCode, widthCode, cursor, cursor,
                                                widthCode, widthCode, cursor, widthCode, cursor) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondIndex = cursor.secondRow * widthCode + cursor.secondColumn
                                    val current = cursor.position
                                    decodedFormat[current] = table!![firstIndex]
                                    decodedFormat[current + 1] = table[secondIndex]
                                } else {
                                    val firstRow = cursor.firstRow
                                    val secondRow = cursor.secondRow
                                    if (firstRow == secondRow) {
                                        cursor.firstColumn = com.assaabloy.mobilekeys.api.analytics.e.a.f_2.a(cursor.firstColumn,
                                                widthCode, 1, widthCode)
                                        val firstColumn = cursor.firstColumn
                                        cursor.secondColumn = com.assaabloy.mobilekeys.api.analytics.e.a.f_2.a(secondColumn,
                                                widthCode, 1, widthCode)
                                        val shiftedSecondColumn = cursor.secondColumn
                                        val current = cursor.position
                                        decodedFormat[current] = table!![firstRow * widthCode + firstColumn]
                                        decodedFormat[current + 1] = table[secondRow * widthCode + shiftedSecondColumn]
                                    } else {
                                        val secondIndex = secondRow * widthCode + cursor.firstColumn
                                        val current = cursor.position
                                        decodedFormat[current] = table!![firstRow * widthCode + secondColumn]
                                        decodedFormat[current + 1] = table[secondIndex]
                                    }
                                }
                            }
                            cursor.position += 2
                        }
                    }
                    for (k in 0 until formatLength) {
                        decodedFormat[k] = (decodedFormat[k].code xor 0x359a).toChar()
                    }
                    val format = String(decodedFormat).intern()
                    val url = com.assaabloy.mobilekeys.api.internal.util.h_2.a(arrayOf<Any?>(pathValue), 1, format, "")
                    val httpMethod = OrigoApiEndpoint.HttpMethod.GET
                    client.enqueue(ApiRequest(url, httpMethod, headers), g_2(provider, sensor))
                    val step = OrigoDataProvider.g + 101
                    OrigoDataProvider.f = step % 128
                    if (step % 2 != 0) {
                        val trap = 21 / 0
                    }
                    flowState = (flowStateNext + 59) % 128
                    return null
                }
                6 -> {
                    val sensor = args[0] as NativeSensor
                    sensor.active = false
                    flowState = (flowStateNext + 81) % 128
                    return null
                }
                7 -> {
                    args[0] as NativeSensor
                    val step = flowStateNext + 65
                    flowState = step % 128
                    val keyName: Any?
                    if (step % 2 != 0) {
                        val nameLength = -TextUtils.lastIndexOf("", '!', 1)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("",
                                nameLength, nameOut)
                        keyName = nameOut[0]
                    } else {
                        val nameLength = -TextUtils.lastIndexOf("", '0', 0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("",
                                nameLength, nameOut)
                        keyName = nameOut[0]
                    }
                    val set = e_2.c_2.i((keyName as String).intern())!!
                    flowStateNext = (flowState + 59) % 128
                    return set
                }
                8 -> {
                    flowState = (flowStateNext + 119) % 128
                    flowStateNext = (flowState + 77) % 128
                    val nameLength = -TextUtils.indexOf("", '0', 0)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString("",
                            nameLength, nameOut)
                    val interval = e_2.c_2.c(30000L, (nameOut[0] as String).intern())
                    flowState = (flowStateNext + 21) % 128
                    val step = flowState + 99
                    flowStateNext = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return interval
                }
                9 -> {
                    val sensor = args[0] as NativeSensor
                    val value = (args[1] as Number).toInt()
                    val step = flowStateNext + 119
                    var next = step % 128
                    flowState = next
                    val parity = step % 2
                    sensor.budget = value
                    if (parity != 0) {
                        throw NullPointerException()
                    }
                    next += 47
                    flowStateNext = next % 128
                    return null
                }
                10 -> {
                    val sensor = args[0] as NativeSensor
                    flowState = (flowStateNext + 9) % 128
                    val context = sensor.job.plus(Dispatchers.IO)
                    val step = flowState + 83
                    flowStateNext = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return context
                }
                11 -> {
                    args[0] as NativeSensor
                    val text = args[1] as String
                    val step = flowStateNext + 1
                    flowState = step % 128
                    val parity = step % 2
                    val entries: List<ParsedEntry> = parseEntries(text)
                    if (parity != 0) {
                        val trap = 35 / 0
                    }
                    return entries
                }
                12 -> {
                    val sensor = args[0] as NativeSensor
                    flowState = (flowStateNext + 39) % 128
                    val now = sensor.currentTime()
                    val keyShort = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val keyOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 11
                    val keySeed = 1775639858 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val keyByte = (66 - Color.green(0)).toByte()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val keyMask = 1550729769 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val nameOut = arrayOfNulls<Any>(1)
                    buildDecodedString(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                    // A stored timestamp older than 60 days starts a background task.
                    if (now > e_2.c_2.g((nameOut[0] as String).intern()) + 5184000000L) {
                        sensor.launch(block = StaleDataTask(sensor, null))
                        flowState = (flowStateNext + 125) % 128
                        return null
                    }
                }
                13 -> {
                    val sensor = args[0] as NativeSensor
                    if (sensor.budget >= sensor.requiredBudget) {
                        var step = (flowState + 71) % 128
                        flowStateNext = step
                        if (sensor.initialized && !sensor.active) {
                            val next = step + 93
                            val nextState = next % 128
                            flowState = nextState
                            if (next % 2 != 0) {
                                val isEnabled = sensor.enabled
                                val trap = 25 / 0
                                if (!isEnabled) {
                                    return null
                                }
                            } else if (!sensor.enabled) {
                                return null
                            }
                            step += 99
                            flowState = step % 128
                            if (sensor.timeoutPending) {
                                flowState = nextState
                                sensor.timeoutPending = false
                                sensor.timeoutCancelled = true
                                sensor.handler.removeCallbacks(sensor.timeoutRunnable())
                            }
                            sensor.triggerUpdate()
                            val after = flowState + 3
                            flowStateNext = after % 128
                            if (after % 2 == 0) {
                                val trap = 44 / 0
                            }
                        }
                    }
                    return null
                }
                14 -> {
                    val sensor = args[0] as NativeSensor
                    val step = flowStateNext + 101
                    flowState = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    val listener = sensor.locationListener
                    if (listener != null) {
                        listener.g()
                        flowState = (flowStateNext + 7) % 128
                        return null
                    }
                }
                else -> {
                    flowStateNext = (flowState + 33) % 128
                    val keyShort = Drawable.resolveOpacity(0, 0).toShort()
                    val keyOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 9
                    val keySeed = 1775639917 - Process.getGidForName("")
                    val keyByte = (-118 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                    val keyMask = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1550729727
                    val nameOut = arrayOfNulls<Any>(1)
                    buildDecodedString(keyByte, keyOffset, keyShort, keySeed, keyMask, nameOut)
                    val value = e_2.c_2.k(3, (nameOut[0] as String).intern())
                    val step = flowState + 101
                    var next = step % 128
                    flowStateNext = next
                    if (step % 2 == 0) {
                        val trap = 17 / 0
                    }
                    next += 37
                    flowState = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return value
                }
            }
            return null
        }
    }
}
