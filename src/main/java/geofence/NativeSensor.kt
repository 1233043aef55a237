package geofence

import android.content.Context
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.OrigoSdsDatabase
import com.selbevia.origo.api.sds.internal.SdsClient
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.provider.NetworkStateProvider
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.shield.runtime.CharDecoder
import com.shield.runtime.reflect.ReflectCache
import app.internal.codec.SyncListeners
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.LocationEventListener
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import java.lang.reflect.Method

class NativeSensor(context : Context, mobileKeys: OrigoMobileKeysImpl) : SyncListeners.LocationCallbackSource,
    OrigoDataProvider.DataProviderListener, NetworkStateProvider.NetworkStateListener,
    CoroutineScope {

    private var connected: Boolean = false
    private var cancelPending: Boolean = false
    private var counter2: Int = 0
    private var counter: Int = 0
    private var elapsedMinutes: Int = 0
    private var active: Boolean = false
    private var stopRequested: Boolean = false
    private var locationListener: OrigoLocationListener? = null
    private val mobileKeys: OrigoMobileKeysImpl
    private val logger: Logger

    private var job: CompletableJob

    private val sdsSession: SdsClient


    private var refreshTrigger: Int
    private var active2: Boolean
    private var enabled: Boolean

    private val handler: Handler
    private val handler2: Handler
    private var pendingRequests: List<LocationEventListener>


    private val sessionLazy: Lazy<NativeArrayCallDispatcher>
    private val clientLazy: Lazy<NativeCallDispatcher>

    init {
        val listenerArgs = arrayOfNulls<Any>(1)
        this.mobileKeys = mobileKeys
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        val nameKey = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val loggerName = arrayOfNulls<Any>(1)
        decodeString("", nameKey, loggerName)
        logger = loggerFactory.getLogger((loggerName[0] as String).intern())
        job = Job()
        sdsSession = SdsClient(OrigoSdsDatabase.Companion.getInstance(context).sdsDao())
        refreshTrigger = 125
        active2 = true
        enabled = true

        handler = Handler(Looper.getMainLooper())
        handler2 = Handler(Looper.getMainLooper())
        pendingRequests = listOf()


        updateElapsedMinutes()
        val block = SensorLaunchBlock(this, null)
        listenerArgs[0] = this
        launch(block = block)

        SyncListeners.Registrar.register(-1644430813, 1644430813, System.currentTimeMillis().toInt(), listenerArgs)

        // Decodes the connectivity service name
        val s = (MotionEvent.axisFromString("") + 1).toShort()
        val i1 = TextUtils.getOffsetBefore("", 0) - 14
        val i2 = 1775639832 - (ViewConfiguration.getScrollBarSize() shr 8)
        val b1 = (7 - TextUtils.getOffsetBefore("", 0)).toByte()
        val i3 = 1550729747 - (ViewConfiguration.getScrollBarSize() shr 8)
        val serviceName = arrayOfNulls<Any>(1)
        decodeBlock(b1, i1, s, i2, i3, serviceName)
        (context.getSystemService((serviceName[0] as String).intern()) as ConnectivityManager)
            .registerDefaultNetworkCallback(SyncListeners())


        sessionLazy = lazy { NativeArrayCallDispatcher(this) }
        clientLazy = lazy { NativeCallDispatcher(this) }
    }



    companion object {
        @JvmField
        var EMPTY: ByteArray? = null

        init {
            initEmptyBytes()
        }

        // Control-flow state counters
        @JvmField
        var decodeSeed: Int = 0
        @JvmField
        var decodeStep: Int = 1
        @JvmField
        var flowSeed: Int = 0
        @JvmField
        var flowStep: Int = 1

        @JvmField
        val KEY_SEED: Long = 1187749441380418674L
        @JvmField
        val maxRetries: Int = 1319143451
        @JvmField
        val CODE_B: Int = -662082839
        @JvmField
        val batchSize: Int = 2065224867
        @JvmField
        val keyBytes: ByteArray = byteArrayOf()

            @JvmStatic
            fun getLocationListener(sensor: NativeSensor): OrigoLocationListener? {
                val i = (flowSeed + 33) % 128
                flowStep = i
                val listener = sensor.locationListener
                flowSeed = (i + 103) % 128
                return listener
            }

            @JvmStatic
            fun getCounter(sensor: NativeSensor): Int {
                val i = flowStep
                val counter = sensor.counter
                val i1 = i + 15
                flowSeed = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return counter
            }

            @JvmStatic
            fun initEmptyBytes() {
                EMPTY = byteArrayOf()
            }

            @JvmStatic
            fun newRunnable(sensor: NativeSensor): Runnable {
                val i = flowSeed + 101
                flowStep = i % 128
                if (i % 2 == 0) {
                    sensor.getRunnable()
                    throw NullPointerException()
                }
                return sensor.getRunnable()
            }

            @JvmStatic
            fun stopRunning(sensor: NativeSensor) {
                val i = flowSeed + 119
                flowStep = i % 128
                sensor.connected = false
            }

            @JvmStatic
            fun stopScanning(sensor: NativeSensor) {
                val i = flowSeed + 121
                flowStep = i % 128
                sensor.active = false
            }

            @JvmStatic
            fun prepareStrings() {
                val i = flowSeed + 17
                flowStep = i % 128
                val i1 = i % 2
                logDecodedStrings()
                if (i1 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            @JvmStatic
            fun clearPaused(sensor: NativeSensor) {
                val i = flowStep
                val i1 = i + 31
                flowSeed = i1 % 128
                sensor.active2 = false
                val i3 = i + 105
                flowSeed = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun getTimeout(): Long {
                flowSeed = (flowStep + 111) % 128
                val s = View.combineMeasuredStates(0, 0).toShort()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val i = -11 - packedPosition.compareTo(0L)
                val i1 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1775639903
                val b2 = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 9).toByte()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val i2 = 1550729705 - elapsedRealtime.compareTo(0L)
                val key = arrayOfNulls<Any>(1)
                decodeBlock(b2, i, s, i1, i2, key)
                val timeout = SdsHelper.SdsUtil.getLong(300000L, (key[0] as String).intern())
                val i3 = flowStep + 65
                flowSeed = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
                return timeout
            }

            @JvmStatic
            fun dispatchEvent(sensor: NativeSensor) {
                dispatch(arrayOf<Any?>(sensor), 873753466, -873753465, System.currentTimeMillis().toInt())
            }

            // Decodes eight keys and hands each one to SdsUtil
            @JvmStatic
            fun logDecodedStrings() {
                flowStep = (flowSeed + 1) % 128
                val i = 1 - KeyEvent.keyCodeFromString("")
                val keys = arrayOfNulls<String>(8)
                val os = arrayOfNulls<Any>(1)
                decodeString("", i, os)
                keys[0] = (os[0] as String).intern()
                val i1 = 1 - TextUtils.indexOf("", "", 0, 0)
                val os1 = arrayOfNulls<Any>(1)
                decodeString("", i1, os1)
                keys[1] = (os1[0] as String).intern()
                val i2 = -TextUtils.indexOf("", '0')
                val os2 = arrayOfNulls<Any>(1)
                decodeString("", i2, os2)
                keys[2] = (os2[0] as String).intern()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i3 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
                val os3 = arrayOfNulls<Any>(1)
                decodeString("", i3, os3)
                keys[3] = (os3[0] as String).intern()
                val i4 = View.resolveSize(0, 0) + 1
                val os4 = arrayOfNulls<Any>(1)
                decodeString("", i4, os4)
                keys[4] = (os4[0] as String).intern()
                val i5 = 1 - View.MeasureSpec.getMode(0)
                val os5 = arrayOfNulls<Any>(1)
                decodeString("", i5, os5)
                keys[5] = (os5[0] as String).intern()
                val s = (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()
                val maxVolume = AudioTrack.getMaxVolume()
                val i6 = -9 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val i7 = 1775639934 - elapsedCpuTime.compareTo(0L)
                val b1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 115).toByte()
                val i8 = 1550729764 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val os6 = arrayOfNulls<Any>(1)
                decodeBlock(b1, i6, s, i7, i8, os6)
                keys[6] = (os6[0] as String).intern()
                val i9 = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val os7 = arrayOfNulls<Any>(1)
                decodeString("", i9, os7)
                keys[7] = (os7[0] as String).intern()
                for (key in listOf(*keys)) {
                    flowSeed = (flowStep + 55) % 128
                    SdsHelper.SdsUtil.dispatch(arrayOf<Any?>(key), 2014779040, -2014779040, System.currentTimeMillis().toInt())
                }
                flowStep = (flowSeed + 63) % 128
            }

            @JvmStatic
            fun getWorkerHandler(sensor: NativeSensor): Handler {
                val i = flowStep + 25
                flowSeed = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return sensor.handler2
            }

            // Decodes an encoded string; the result is written to os[0]
            @JvmStatic
            fun decodeString(str: String, xorKey: Int, os: Array<Any?>) {
                val stepKey: Int = -1205371658
                val charKey: Int = -420489294
                val i1 = decodeSeed + 75
                decodeStep = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                val chars = str.toCharArray()
                val decoder = CharDecoder()
                val seed = KEY_SEED
                val decoded = CharDecoder.prepare(-0x086b4d20151d1079L xor seed, chars, xorKey)
                decoder.position = 4
                decodeStep = (decodeSeed + 81) % 128
                while (true) {
                    val keyIndex = decoder.position
                    if (keyIndex >= decoded.size) {
                        break
                    }
                    val charIndex = keyIndex - 4
                    decoder.offset = charIndex
                    val key = (decoded[keyIndex].code xor decoded[keyIndex % 4].code).toLong()
                    val index = charIndex.toLong()
                    val cache = ReflectCache.methods
                    val mangledChar = try {
                        var charMethod = cache[charKey]
                        if (charMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val classKey = (28763 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val classLength = 24 - (ViewConfiguration.getTapTimeout() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val ownerClass = ReflectCache.loadClass(classKey, classLength,
                                270 - elapsedCpuTime.compareTo(0L)) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, (zero + 1).toByte(), methodName)
                            val longType = java.lang.Long.TYPE
                            charMethod = ownerClass.getMethod(methodName[0] as String, longType, longType, longType)
                            cache.put(charKey, charMethod)
                        }
                        (charMethod as Method).invoke(null, key, index, seed) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[keyIndex] = mangledChar
                    try {
                        var stepMethod = cache[stepKey]
                        if (stepMethod == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val classKey = (20473 - elapsedCpuTime.compareTo(0L)).toChar()
                            val classLength = 18 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val ownerClass = ReflectCache.loadClass(classKey, classLength,
                                598 - elapsedRealtime.compareTo(0L)) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero, methodName)
                            stepMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            cache.put(stepKey, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, decoder, decoder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                os[0] = String(decoded, 4, decoded.size - 4)
            }

    }
}
