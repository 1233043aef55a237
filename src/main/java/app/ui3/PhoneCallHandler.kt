/*
 * Dials the given number through IntentUtils only when the handler was created enabled; otherwise
 * each call does nothing.
 */
package app.ui3

import android.content.Context
import app.util.IntentUtils

class PhoneCallHandler(private val context: Context, private val enabled: Boolean) : Function1<String, Unit> {
  override fun invoke(phoneNumber: String) {
    if (enabled) {
      IntentUtils.dialPhone(context, phoneNumber)
    }
  }
}
