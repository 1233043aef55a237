/*
 * Wraps a stored Context and reports readiness by passing it to f_2.a.
 */
package analytics.check

import android.content.Context
import com.selbevia.origo.analytics.codec.f_2

class AnalyticsStatusChecker(context: Context) {

    val context = context

    fun isAnalyticsReady(): Boolean {
 return f_2.a(context) } }
