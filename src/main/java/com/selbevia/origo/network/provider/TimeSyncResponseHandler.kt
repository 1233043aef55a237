/*
 * Handles a time-sync response: it compares the server time in a response header with the local
 * clock, then reports a result code to the listener. Header names and store keys come from
 * AlertDialogStyle decode calls, which fill one-element out arrays. A header found outside the
 * allowed deviation sets a store flag, records both times, reports INVALID_DATE_TIME and skips the
 * status handling. Otherwise the code is NO_ERROR for an empty 202, the body's errorCode for any
 * other 202, or the raw status. With no response, the status and message are reported instead.
 */
package com.selbevia.origo.network.provider

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import apiclient.ApiClient.ResponseCallback
import com.google.gson.GsonBuilder
import com.selbevia.origo.api.MobileKeysFactory
import com.selbevia.origo.api.sds.internal.SdsStore
import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes
import java.io.IOException
import java.net.HttpURLConnection
import model.CircularsDetailFragment
import okhttp3.Response
import service.TimeService

class TimeSyncResponseHandler(@JvmField val listener : AlertDialogStyle.Listener) : ResponseCallback {

    @Throws(IOException::class)
    override fun handleResponse(p0: Int, p1: Response?, p2: String?) {

        p1?.let {
            val body = it.body
            var resCode = p0

            run handling@{
                it.headers.forEach { header ->
                    val headerNameOut = arrayOfNulls<Any>(1)
                    AlertDialogStyle.decode("", true, intArrayOf(), headerNameOut)
                    // Header names are matched case-insensitively, as HTTP header names are.
                    if (header.first.equals((headerNameOut[0] as String).intern(), ignoreCase = true)) {
                        val headerValue = TimeService.normalize(header.second)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val parseArgOut = arrayOfNulls<Any>(1)
                        AlertDialogStyle.decodeShifted("", (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1, parseArgOut)
                        val t2 = TimeService.parse(headerValue, (parseArgOut[0] as String).intern())
                        val t1 = TimeService.now()

                        val deviationKeyOut = arrayOfNulls<Any>(1)
                        AlertDialogStyle.decode("", true, intArrayOf(), deviationKeyOut)
                        // The stored deviation falls back to 600000 when the key is absent.
                        val clockActualDeviation = SdsStore.getLong(600_000L, (deviationKeyOut[0] as String).intern()) // 10 min is default

                        // The check passes when t1 and t2 differ by at most the deviation; with a
                        // deviation of 600000 and t2 = 1000000, t1 = 1500000 passes, but t1 =
                        // 1700000 does not.
                        if (t1 <= t2 + clockActualDeviation && t2 - clockActualDeviation <= t1) { // if server time is within the deviation
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val flagKeyOut = arrayOfNulls<Any>(1)
                            AlertDialogStyle.decodeShifted("", (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1, flagKeyOut)
                            SdsStore.setFlag((flagKeyOut[0] as String).intern(), false)
                            // This only ends the current header's lambda, so the loop moves on to
                            // the next header and status handling still runs afterwards.
                            return@forEach
                        }

                        val length = PointF.length(0.0f, 0.0f)
                        val flagKeyOut = arrayOfNulls<Any>(1)
                        AlertDialogStyle.decodeShifted("", if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, flagKeyOut)
                        // A clock out of range sets the flag, and the in-range branch above clears
                        // it again.
                        SdsStore.setFlag((flagKeyOut[0] as String).intern(), true)
                        val mobileKeys = MobileKeysFactory.getInstance()
                        val builder = StringBuilder(64)
                        val prefixOut = arrayOfNulls<Any>(1)
                        AlertDialogStyle.decodeShifted("", TextUtils.lastIndexOf("", '0', 0, 0) + 1, prefixOut)
                        builder.append((prefixOut[0] as String).intern()).append(t2)
                        val separatorOut = arrayOfNulls<Any>(1)
                        AlertDialogStyle.decodeShifted("", Color.argb(0, 0, 0, 0), separatorOut)
                        // The record is the decoded prefix, the server time, the decoded separator
                        // and then the local time.
                        mobileKeys.record(builder.append((separatorOut[0] as String).intern()).append(t1).toString())
                        listener.report(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME)
                        // Leaving the handling block skips the status-code reports below, so the
                        // listener gets only INVALID_DATE_TIME.
                        return@handling
                    }
                }

                if (p0 == HttpURLConnection.HTTP_ACCEPTED && body != null) {
                    // With flowCounter 0, this gives (71 + 55) % 128 = 126.
                    AlertDialogStyle.flowCounter = ((AlertDialogStyle.flowCounter + 71) % 128 + 55) % 128
                    // OkHttp returns -1 when the length is unknown, so only an explicit zero
                    // length counts as empty; an unknown length goes on to parsing.
                    if (body.contentLength().toInt() == 0) {
                        listener.report(OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR)
                        return@handling
                    }
                }
                if (p0 == HttpURLConnection.HTTP_ACCEPTED) {
                    val gson = GsonBuilder().serializeNulls().create()
                    val bodyStr = gson.fromJson(body!!.string(), CircularsDetailFragment::class.java)
                    // For a 202 with content, the code found in the parsed body replaces the HTTP
                    // status.
                    resCode = bodyStr.errorCode()
                }
                listener.report(OrigoInternalIPApiErrorCodes.from(arrayOf<Any>(resCode)))
            }

        } ?: run {
            val error = OrigoInternalIPApiErrorCodes.from(arrayOf<Any>(p0))
            // The message must not be null when no response arrived.
            listener.report(error, p2!!)
        }

        // Since 111 is odd, this throws whenever flowCounter is even.
        if ((AlertDialogStyle.flowCounter + 111) % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
