/*
 * Builds one of three message strings on demand, chosen by kind; value must have the type its
 * branch casts to, or invoking it throws ClassCastException.
 */
package app.account

import app.booking.ui.BookingCancellationFragment
import kotlin.jvm.internal.Ref

class DebugMessageSupplier(val value: Any, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> "readCachedUserProfile: cachedUserProfile = ${(value as Ref.ObjectRef<*>).element}"
      1 -> StringBuilder("setupShortcuts: canShareMeetingInvite = ").append(value as Boolean)
        .toString()
      else -> "onCreate: cancelAll = ${(value as BookingCancellationFragment).cancelAll}"
    }
  }
}
