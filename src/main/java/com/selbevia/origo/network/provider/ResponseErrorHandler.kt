/*
 * Turns an API call's result into an error report for a reader location, and keeps a shared pair
 * of step counters moving. When an OkHttp response is present, handleResponse maps the status code
 * through OrigoMobileKeysApiErrorCode, parses the body with Gson and passes both to ErrorReporter.
 * Without a response, it reports the mapped code with the message string. The companion's
 * invokeCached looks up a static method by reflection once, keeps it in ReflectCache under a fixed
 * key, then calls it with a target and two ints.
 */
package com.selbevia.origo.network.provider

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import apiclient.ApiClient.ResponseCallback
import com.google.gson.GsonBuilder
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.ip.internal.OrigoReaderLocationHandle
import com.runtime.reflect.cache.ReflectCache
import java.lang.reflect.Method
import model.PagingItemMapperTwo
import okhttp3.Response

class ResponseErrorHandler(@JvmField val readerLocationHandle : OrigoReaderLocationHandle, @JvmField val dataProvider : OrigoDataProvider ) : ResponseCallback {
  override fun handleResponse(p0: Int, p1: Response?, p2: String?) {
     // Both counters stay in 0..127; for example, flowIndex 10 gives flowStep 23, then step 66
     // sets flowIndex to 66, and since 66 is even no exception is thrown.
     OrigoDataProvider.flowStep = (OrigoDataProvider.flowIndex + 13) % 128
     val step = OrigoDataProvider.flowStep + 43
     OrigoDataProvider.flowIndex = step % 128
     if (step % 2 != 0) {
         throw NullPointerException()
     }

     p1?.let {
         val errCode = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForReaderPSNs(p0)
         // A response with no body fails here with a NullPointerException before anything is
         // reported.
         val body = it.body!!
         // The body stream can be read only once, so this string is the single source for parsing.
         val bodyStr = body.string()
         val responseObj = GsonBuilder().serializeNulls().create().fromJson(bodyStr, PagingItemMapperTwo::class.java)
         OrigoDataProvider.ErrorReporter.report(readerLocationHandle, errCode, responseObj)
         val next = OrigoDataProvider.flowStep + 69
         OrigoDataProvider.flowIndex = next % 128
         if (next % 2 != 0) {
             throw NullPointerException()
         }
     } ?: run {
         val errCode = OrigoMobileKeysApiErrorCode.origoApiErrorCodeForReaderPSNs(p0)
         // On this path the message must not be null, or the report is never made.
         OrigoDataProvider.ErrorReporter.report(readerLocationHandle, errCode, message = p2!!)
     }
     OrigoDataProvider.flowIndex = (OrigoDataProvider.flowStep + 67) % 128
  }

  companion object {
      @JvmField
      val methodNameBytes = byteArrayOf()

      /**
       * Looks up (and caches) a static method by a name built from [methodNameBytes]
       * and invokes it with the given arguments.
       */
      @JvmStatic
      fun invokeCached(target: Any?, first: Int, second: Int) {
          // The key is fixed, so each method cached in the shared ReflectCache.methodCache needs a
          // key of its own.
          val cacheKey: Int = -401999538
          try {
              val args = arrayOf<Any?>(target, first, second)
              var method = ReflectCache.methodCache[cacheKey]
              if (method == null) {
                  val scrollFriction = ViewConfiguration.getScrollFriction()
                  val cls = ReflectCache.loadClass(
                      ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                      Color.red(0) + 20,
                      TextUtils.getTrimmedLength("") + 1106
                  ) as Class<*>
                  val seed: Byte = -1
                  val zero = (seed + 1).toByte()
                  val lastIndex = zero * 3
                  val bytes = methodNameBytes
                  var byteIndex = seed + 4
                  var current = 65 - zero * 3
                  // The name has lastIndex + 1 bytes; each byte after the first is the previous
                  // byte minus one entry of methodNameBytes.
                  val nameBytes = ByteArray(lastIndex + 1)
                  var index = 0
                  while (true) {
                      nameBytes[index] = current.toByte()
                      byteIndex++
                      if (index == lastIndex) {
                          break
                      }
                      index++
                      current += -bytes[byteIndex]
                  }
                  // This String constructor turns each byte into one char whose high byte is 0.
                  @Suppress("DEPRECATION")
                  val name = java.lang.String(nameBytes, 0).toString()
                  // The method must be public and take (Object, int, int); it is invoked with a
                  // null receiver, so it has to be static.
                  method = cls.getMethod(name, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                  ReflectCache.methodCache.put(cacheKey, method)
              }
              (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
              // A reflective failure arrives wrapped, so its cause is rethrown and callers see the
              // exception the method itself raised.
              val cause = e.cause
              if (cause != null) {
                  throw cause
              }
              throw e
          }
      }
  }
}
