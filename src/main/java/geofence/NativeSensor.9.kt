/*
 * Requests pass data from a remote endpoint and passes location errors on to a registered
 * listener. fetchPasses checks SdsHelper for an entry whose name is decoded at runtime. If the
 * entry exists, it reads the stored key, builds a URL path by decoding characters through a table
 * and helper methods found by reflection, formats the key into that path, and enqueues a GET
 * request through ApiClient. Each reflected Method is stored in ReflectCache.cache under a fixed
 * integer key, so it is looked up only on first use. The companion counters callIndex and
 * callOffset are recomputed modulo 128 when each method starts and finishes, and ErrorCodeMap maps
 * error-code enum ordinals to small integers.
 */
package geofence

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import client.ApiClient
import com.assaabloy.mobilekeys.api.analytics.util.math.Arith
import com.assaabloy.mobilekeys.api.internal.util.StringFormatter
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.ip.OrigoLocationListener
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import com.selbevia.origo.network.provider.NetworkMonitor
import com.selbevia.origo.network.provider.OrigoDataProvider
import com.selbevia.origo.network.provider.ProviderResponseHandler
import com.strings.decoder.DecodeState2
import com.strings.decoder.reflect.ReflectCache
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import location.LocationEvents
import request.ApiRequest

class NativeSensor :
  LocationEvents.LocationCallbackSource,
  OrigoDataProvider.DataProviderListener,
  NetworkMonitor.NetworkStateListener,
  CoroutineScope {
  companion object {
    @JvmField
    var callIndex: Int = 0
    @JvmField
    var callOffset: Int = 0
    @JvmField
    val maxRetries: Int
    @JvmField
    val keyBytes: ByteArray
  }

  @JvmField
  var attemptCount2: Int = 0
  @JvmField
  var active = false
  @JvmField
  var cancelPending = false
  @JvmField
  var locationListener: OrigoLocationListener? = null
  @JvmField
  val mobileKeys: OrigoMobileKeysImpl
  @JvmField
  var enabled2: Boolean = false
  @JvmField
  val sessionLazy: Lazy<*>
  @JvmField
  val clientLazy: Lazy<*>

  fun fetchPasses() {
    // Counter arithmetic stays in 0..127, for example callOffset 125 gives (125 + 5) % 128 = 2.
    callIndex = (callOffset + 5) % 128
    val keyShort = KeyEvent.getDeadChar(0, 0).toShort()
    val keyStart = -10 - (ViewConfiguration.getLongPressTimeout() shr 16)
    val keySeed = (ViewConfiguration.getPressedStateDuration() shr 16) + 1775639933
    val keyByte = (ImageFormat.getBitsPerPixel(0) + 116).toByte()
    val keyMask = View.getDefaultSize(0, 0) + 1550729764
    val keyOut = arrayOfNulls<Any>(1)
    buildDecodedString(keyByte, keyStart, keyShort, keySeed, keyMask, keyOut)
    // The request is built only when this entry exists. Otherwise control skips to the final
    // callOffset update and no request is sent.
    if (SdsHelper.hasEntry((keyOut[0] as String).intern())) {
      val provider = OrigoDataProvider()
      val nameLength = -TextUtils.lastIndexOf("", '0', 0, 0)
      val nameOut = arrayOfNulls<Any>(1)
      decodeString("", nameLength, nameOut)
      // The !! throws a NullPointerException if the entry reads back as null, even though hasEntry
      // returned true.
      val sdsKey = SdsHelper.readEntry((nameOut[0] as String).intern())!!
      val apiClient = ApiClient.getInstance()
      val headers = OrigoDataProvider.buildHeaders()
      // Bytes are signed, so this offset moves them into a non-negative index range.
      // MeasureSpec.getSize(0) is 0, so the offset is 127 and byte -127 maps to table index 0.
      val tableOffset = View.MeasureSpec.getSize(0) + 127
      val charMapKey: Int = -1038436066
      val seed = ApiRequest.stringSeed
      val keyMapKey: Int = 1098213546
      val stepMapKey: Int = -1192437306
      val bytes = "".toByteArray(charset(""))
      val state = DecodeState2()
      var table: CharArray? = ApiRequest.charTable
      val intType = Int::class.java

      // The decoder methods are resolved by reflection once and cached.
      if (table != null) {
        val length = table.size
        val decoded = CharArray(length)
        // Every table character is passed through a reflected single-int method. The results form
        // a new local array, and ApiRequest.charTable itself is left unchanged.
        for (index in 0 until length) {
          val ch = table[index]
          val charValue = try {
            val args = arrayOf<Any?>(ch.code)
            val cache = ReflectCache.cache
            var method = cache[charMapKey]
            // The holder class and method name are resolved only when the cache has no entry under
            // this key, so later calls skip the lookup.
            if (method == null) {
              val nameChar = (5215 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
              val pointLength = PointF.length(0.0f, 0.0f)
              val holder = ReflectCache.loadClass(nameChar,
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 411) as Class<*>
              val nameByte = (seed and 2).toByte()
              val nameStart = (nameByte - 2).toByte()
              val methodName = arrayOfNulls<Any>(1)
              ApiRequest.decodeName(nameStart, nameByte, nameStart, methodName)
              method = holder.getMethod(methodName[0] as String, intType)
              cache[charMapKey] = method
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to make the original exception reach the caller.
            throw e.cause ?: e
          }
          decoded[index] = charValue
        }
        table = decoded
      }
      val charKey = ApiRequest.charKey
      // This value is subtracted from every decoded character further down, so it is resolved once
      // before the loop.
      val keyValue = try {
        val args = arrayOf<Any?>(charKey)
        val cache = ReflectCache.cache
        var method = cache[keyMapKey]
        if (method == null) {
          val nameChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
          val nameSize = 19 - ((Process.getThreadPriority(0) + 20) shr 6)
          val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val holder = ReflectCache.loadClass(nameChar, nameSize,
            635 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)) as Class<*>
          val nameByte = (seed and 3).toByte()
          val nameStart = (nameByte - 3).toByte()
          val methodName = arrayOfNulls<Any>(1)
          ApiRequest.decodeName(nameStart, nameByte, nameStart, methodName)
          method = holder.getMethod(methodName[0] as String, intType)
          cache[keyMapKey] = method
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The URL is built and sent only when the table is ready. Otherwise control falls through to
      // the exception paths below.
      if (ApiRequest.tableReady) {
        val next = (ApiRequest.branchCounter + 97) % 128
        ApiRequest.branchState = next
        // The output array has one slot per source byte, and the index in state starts at zero.
        state.length = bytes.size
        val chars = CharArray(state.length)
        state.index = 0
        ApiRequest.branchCounter = (next + 15) % 128
        while (true) {
          val index = state.index
          var end = state.length
          // Nothing in this loop writes state.index except the reflected step call that receives
          // state, so the loop finishes only if that call advances the index to state.length.
          if (index >= end) {
            val path = String(chars).intern()
            // The decoded path is used as the format pattern and sdsKey is its single argument.
            val url = StringFormatter.format(arrayOf<Any?>(sdsKey), 1, path, "")
            val method = OrigoApiEndpoint.HttpMethod.GET
            // ProviderResponseHandler is built from the provider and this object, so the response
            // is handled asynchronously after fetchPasses returns.
            apiClient.enqueue(ApiRequest(url, method, headers),
              ProviderResponseHandler(provider, this))
            val step = OrigoDataProvider.branchIndex + 19
            OrigoDataProvider.branchState = step % 128
            if (step % 2 == 0) {
              val trap = 86 / 0
            }
            callOffset = (callIndex + 81) % 128
            return
          }
          ApiRequest.branchCounter = (ApiRequest.branchState + 115) % 128
          end--
          chars[index] = (table!![bytes[end - index] + tableOffset].code - keyValue).toChar()
          try {
            val args = arrayOfNulls<Any>(2)
            args[1] = state
            args[0] = state
            val cache = ReflectCache.cache
            var method = cache[stepMapKey]
            if (method == null) {
              val holder = ReflectCache.loadClass(Color.blue(0).toChar(),
                18 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", '0') + 524) as Class<*>
              val nameByte: Byte = 0
              val nameStart = nameByte
              val methodName = arrayOfNulls<Any>(1)
              ApiRequest.decodeName(nameStart, nameByte, nameStart, methodName)
              // Unlike the other two lookups, this method takes two Object parameters, and both
              // receive the same state instance.
              method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
              cache[stepMapKey] = method
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      if (!ApiRequest.tableFallback) {
        throw NullPointerException()
      }
      val step = ApiRequest.branchCounter + 29
      ApiRequest.branchState = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
    // Reached only when the SdsHelper entry is missing, so it is the exit path for the no-request
    // case.
    callOffset = (callIndex + 81) % 128
  }

  /**
   * The input argument is never read. The listener's onLocationError is called only when a
   * listener is set, and otherwise nothing happens except the counter update.
   */
  fun notifyError(input: String) {
    callOffset = (callIndex + 87) % 128
    val locListener = locationListener
    if (locListener != null) {
      callOffset = (callIndex + 5) % 128
      locListener.onLocationError()
      return
    }
  }

  /**
   * Maps three error codes to 1, 2 and 3 by ordinal. Any code not listed here keeps the default
   * value 0.
   */
  class ErrorCodeMap {
    companion object {
      @JvmField
      var branchIndex: Int = 0
      @JvmField
      var branchState: Int = 0

      // Indexed by OrigoInternalIPApiErrorCodes.ordinal
      @JvmField
      val errorCodeMap: IntArray

      init {
        branchState = 1
        // The array is sized to the enum's length, so any ordinal from the enum indexes within
        // range.
        val mapping = IntArray(OrigoInternalIPApiErrorCodes.values().size)

        // Each entry has its own try block, so a missing enum constant skips only that entry and
        // the others are still filled.
        try {
          mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED.ordinal] = 1
          branchIndex = Arith.sumMod(1 and 0x3a, 1 or 0x3a, 1, 128)
        } catch (e: NoSuchFieldError) {
          // Constant missing from this version of the enum.
        }

        try {
          mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED.ordinal] = 2
          val current = branchState
          val doubled = (current or 0x31) shl 1
          val negated = -((current.inv() and 0x31) or (current and 0x31.inv()))
          // The branchIndex and branchState values computed in this block never affect the
          // contents of the mapping.
          branchIndex = (((doubled or negated) shl 1) - (negated xor doubled)) % 128
        } catch (e: NoSuchFieldError) {
          // Constant missing from this version of the enum.
        }

        try {
          mapping[OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME.ordinal] = 3
          val current = branchIndex
          val low = current and 0x5b
          val high = (current xor 0x5b) or low
          branchState = (((low or high) shl 1) - (high xor low)) % 128
        } catch (e: NoSuchFieldError) {
          // Constant missing from this version of the enum.
        }

        // The map is published only after all three entries have been attempted.
        errorCodeMap = mapping
        val last = branchIndex
        // This final recomputation of branchState changes only the counter and leaves errorCodeMap
        // untouched.
        val flipped = (last and 0x25.inv()) or (last.inv() and 0x25)
        val carry = -(-((last and 0x25) shl 1))
        branchState = ((flipped xor carry) + ((carry and flipped) shl 1)) % 128
      }
    }
  }
}
